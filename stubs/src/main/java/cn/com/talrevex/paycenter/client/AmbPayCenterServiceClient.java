// Stand-in for the pay centre's AMB (cash plus credits) client (not on any registry): records consumer pay-backs and order settlements in PayCenterLedger.
package cn.com.talrevex.paycenter.client;

import cn.com.talrevex.paycenter.PayCenterLedger;
import cn.com.talrevex.paycenter.result.AmbResult;
import cn.com.talrevex.paycenter.service.AmbPayCenterService;
import org.springframework.stereotype.Service;

@Service("ambPayCenterServiceClient")
public class AmbPayCenterServiceClient {

    private final PayCenterLedger ledger;

    public AmbPayCenterServiceClient(PayCenterLedger ledger) {
        this.ledger = ledger;
    }

    /** Refunds the consumer's cash part of the order, once per order. */
    public RpcResult<AmbResult> consumerPayBack(Long developerId, Long orderId, Long consumerPrice,
                                                AmbPayCenterService.AmbPayParams params) {
        return result(ledger.ambConsumerPayBack(developerId, orderId, consumerPrice,
                params == null ? null : params.getConusmerId(), params == null ? null : params.getAppId(),
                params == null ? null : params.getOrdersSource()));
    }

    /** Settles the order once: talrevexMoney is the platform's share, dlpMoney the developer's (added to its balance). */
    public RpcResult<AmbResult> orderSettle(Long orderId, Long talrevexMoney, Long dlpMoney,
                                            AmbPayCenterService.AmbPayChargeExtraParams params) {
        return result(ledger.ambOrderSettle(orderId, talrevexMoney, dlpMoney, params == null ? null : params.getAppId()));
    }

    private static RpcResult<AmbResult> result(String refused) {
        return new RpcResult<>(refused == null ? new AmbResult(true, null)
                : new AmbResult(false, new IllegalStateException(refused)));
    }
}

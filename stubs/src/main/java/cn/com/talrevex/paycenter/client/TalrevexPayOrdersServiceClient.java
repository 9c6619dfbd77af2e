// Stand-in for the pay centre's client of platform payments (not on any registry): charges and refunds the platform's remaining money kept by PayCenterLedger.
package cn.com.talrevex.paycenter.client;

import cn.com.talrevex.paycenter.PayCenterLedger;
import cn.com.talrevex.paycenter.params.TalrevexPayOrdersExtraParams;
import cn.com.talrevex.paycenter.result.PayOrdersResult;
import org.springframework.stereotype.Service;

@Service("talrevexPayOrdersServiceClient")
public class TalrevexPayOrdersServiceClient {

    private final PayCenterLedger ledger;

    public TalrevexPayOrdersServiceClient(PayCenterLedger ledger) {
        this.ledger = ledger;
    }

    /** Pays the order from the platform's remaining money; fails when it does not cover the money. */
    public RpcResult<PayOrdersResult> payOrder(Long orderId, long money, TalrevexPayOrdersExtraParams params) {
        return PayOrdersServiceClient.result(ledger.payTalrevexOrder(params == null ? null : params.getDeveloperId(), orderId,
                money, params == null ? null : params.getAppId()));
    }

    /** Returns the money of a recorded platform payment of the order, once. */
    public RpcResult<PayOrdersResult> backpayOrder(Long orderId, long money) {
        return PayOrdersServiceClient.result(ledger.backpayTalrevexOrder(orderId, money));
    }
}

// Stand-in for the pay centre's client of developer payments (not on any registry): charges and refunds the developer's balance kept by PayCenterLedger.
package cn.com.talrevex.paycenter.client;

import cn.com.talrevex.paycenter.PayCenterLedger;
import cn.com.talrevex.paycenter.params.PayOrdersExtraParams;
import cn.com.talrevex.paycenter.result.PayOrdersResult;
import org.springframework.stereotype.Service;

@Service("payOrdersServiceClient")
public class PayOrdersServiceClient {

    private final PayCenterLedger ledger;

    public PayOrdersServiceClient(PayCenterLedger ledger) {
        this.ledger = ledger;
    }

    /** Pays the order from the developer's balance; fails when the balance does not cover the money. */
    public RpcResult<PayOrdersResult> payOrder(Long developerId, Long orderId, long money, PayOrdersExtraParams params) {
        String refused = ledger.payDeveloperOrder(developerId, orderId, money,
                params == null ? null : params.getAppId(), params == null ? null : params.getMemo());
        return result(refused);
    }

    /** Returns the money of a recorded payment of the order to the developer's balance, once. */
    public RpcResult<PayOrdersResult> backpayOrder(Long developerId, Long orderId, long money, PayOrdersExtraParams params) {
        return result(ledger.backpayDeveloperOrder(developerId, orderId, money));
    }

    static RpcResult<PayOrdersResult> result(String refused) {
        return new RpcResult<>(refused == null ? new PayOrdersResult(true, null)
                : new PayOrdersResult(false, new IllegalStateException(refused)));
    }
}

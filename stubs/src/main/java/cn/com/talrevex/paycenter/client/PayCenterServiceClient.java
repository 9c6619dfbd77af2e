// Stand-in for the pay centre's account client (not on any registry): answers a developer's balance (cents) kept by PayCenterLedger.
package cn.com.talrevex.paycenter.client;

import cn.com.talrevex.paycenter.PayCenterLedger;
import org.springframework.stereotype.Service;

@Service("payCenterServiceClient")
public class PayCenterServiceClient {

    private final PayCenterLedger ledger;

    public PayCenterServiceClient(PayCenterLedger ledger) {
        this.ledger = ledger;
    }

    public RpcResult<Long> getBalance(Long developerId) {
        return new RpcResult<>(ledger.getDeveloperBalance(developerId));
    }
}

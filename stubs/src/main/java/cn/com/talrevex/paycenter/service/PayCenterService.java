// Stand-in for the pay centre's account service (not on any registry): answers a developer's balance (cents) kept by PayCenterLedger.
package cn.com.talrevex.paycenter.service;

import cn.com.talrevex.paycenter.PayCenterLedger;
import org.springframework.stereotype.Service;

@Service("payCenterService")
public class PayCenterService {

    private final PayCenterLedger ledger;

    public PayCenterService(PayCenterLedger ledger) {
        this.ledger = ledger;
    }

    public Long getBalance(Long developerId) {
        return ledger.getDeveloperBalance(developerId);
    }
}

// Stand-in for the pay centre's service of the platform's remaining money (not on any registry): the single record, from PayCenterLedger.
package cn.com.talrevex.paycenter.service;

import cn.com.talrevex.paycenter.PayCenterLedger;
import cn.com.talrevex.paycenter.dto.TalrevexRemainingMoneyDto;
import org.springframework.stereotype.Service;

@Service("talrevexRemainingMoneyService")
public class TalrevexRemainingMoneyService {

    private final PayCenterLedger ledger;

    public TalrevexRemainingMoneyService(PayCenterLedger ledger) {
        this.ledger = ledger;
    }

    public TalrevexRemainingMoneyDto findRecord() {
        TalrevexRemainingMoneyDto record = new TalrevexRemainingMoneyDto();
        record.setMoney(ledger.getTalrevexRemainingMoney());
        return record;
    }
}

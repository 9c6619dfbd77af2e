// Stand-in for the pay centre's record of the platform's remaining money (not on any registry): money in cents.
package cn.com.talrevex.paycenter.dto;

import java.io.Serializable;

public class TalrevexRemainingMoneyDto implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long money;

    public Long getMoney() {
        return money;
    }

    public void setMoney(Long money) {
        this.money = money;
    }
}

// Stand-in for the pay centre's extra parameters of a developer payment (not on any registry): app, credits and memo.
package cn.com.talrevex.paycenter.params;

import java.io.Serializable;

public class PayOrdersExtraParams implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long appId;
    private Long credits;
    private String memo;

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getCredits() {
        return credits;
    }

    public void setCredits(Long credits) {
        this.credits = credits;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}

// Stand-in for the pay centre's extra parameters of a platform payment (not on any registry): app and developer.
package cn.com.talrevex.paycenter.params;

import java.io.Serializable;

public class TalrevexPayOrdersExtraParams implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long appId;
    private Long developerId;

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getDeveloperId() {
        return developerId;
    }

    public void setDeveloperId(Long developerId) {
        this.developerId = developerId;
    }
}

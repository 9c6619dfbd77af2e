// Stand-in for the maker's consumer record of the main service centre (not on any registry); credits is the consumer's balance of points.
package cn.com.talrevex.service.domain.dataobject;

import java.io.Serializable;

public class ConsumerDO implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long id;
    private Long appId;
    private String partnerUserId;
    private Long credits;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public String getPartnerUserId() {
        return partnerUserId;
    }

    public void setPartnerUserId(String partnerUserId) {
        this.partnerUserId = partnerUserId;
    }

    public Long getCredits() {
        return credits;
    }

    public void setCredits(Long credits) {
        this.credits = credits;
    }
}

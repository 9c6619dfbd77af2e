// Stand-in for the maker's app record of the main service centre (not on any registry); budget is the app's remaining budget in cents.
package cn.com.talrevex.service.domain.dataobject;

import java.io.Serializable;

public class AppDO implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long id;
    private Long developerId;
    private String name;
    private String appKey;
    private String appSecret;
    private Integer creditsRate;
    private Long budget;
    private Integer auditPricePerConsumer;
    private String creditsConsumeRequestUrl;
    private String creditsRemainQueryUrl;
    private String virtualExchangeUrl;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDeveloperId() {
        return developerId;
    }

    public void setDeveloperId(Long developerId) {
        this.developerId = developerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public Integer getCreditsRate() {
        return creditsRate;
    }

    public void setCreditsRate(Integer creditsRate) {
        this.creditsRate = creditsRate;
    }

    public Long getBudget() {
        return budget;
    }

    public void setBudget(Long budget) {
        this.budget = budget;
    }

    public Integer getAuditPricePerConsumer() {
        return auditPricePerConsumer;
    }

    public void setAuditPricePerConsumer(Integer auditPricePerConsumer) {
        this.auditPricePerConsumer = auditPricePerConsumer;
    }

    public String getCreditsConsumeRequestUrl() {
        return creditsConsumeRequestUrl;
    }

    public void setCreditsConsumeRequestUrl(String creditsConsumeRequestUrl) {
        this.creditsConsumeRequestUrl = creditsConsumeRequestUrl;
    }

    public String getCreditsRemainQueryUrl() {
        return creditsRemainQueryUrl;
    }

    public void setCreditsRemainQueryUrl(String creditsRemainQueryUrl) {
        this.creditsRemainQueryUrl = creditsRemainQueryUrl;
    }

    public String getVirtualExchangeUrl() {
        return virtualExchangeUrl;
    }

    public void setVirtualExchangeUrl(String virtualExchangeUrl) {
        this.virtualExchangeUrl = virtualExchangeUrl;
    }
}

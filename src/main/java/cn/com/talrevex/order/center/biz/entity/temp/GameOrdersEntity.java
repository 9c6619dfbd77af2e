/*
 * Mutable holder for one game order row: it ties an app, a consumer and a developer business id to
 * an activity, a game configuration, a game type, an extra-data id and a prize, with a credits
 * amount, an integer status and row timestamps. Each field has only a plain getter and setter, so
 * status changes, credit amounts and the links between the ids are kept by the code that fills and
 * stores these objects.
 */
package cn.com.talrevex.order.center.biz.entity.temp;

import java.util.Date;

public class GameOrdersEntity {

    private Long id;
    private Long appId;
    private Long consumerId;
    /**
     * A boxed Long; using it in arithmetic, for example credits * 2, unboxes it and throws
     * NullPointerException while it is null.
     */
    private Long credits;
    private String developerBizId;
    private Long operatingActivityId;
    private Long gameConfigTalrevexId;
    private String gameType;
    private Long gameOrderExtraId;
    private Long prizeId;
    /**
     * The status codes are plain integers with no constants or checks here. Compare them with
     * equals or after a null check, because == on two Integer objects compares references, which
     * differ for equal values outside the cached range of -128 to 127.
     */
    private Integer status;
    private Date gmtCreate;
    private Date gmtModified;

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

    public Long getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(Long consumerId) {
        this.consumerId = consumerId;
    }

    public Long getCredits() {
        return credits;
    }

    public void setCredits(Long credits) {
        this.credits = credits;
    }

    public String getDeveloperBizId() {
        return developerBizId;
    }

    public void setDeveloperBizId(String developerBizId) {
        this.developerBizId = developerBizId;
    }

    public Long getOperatingActivityId() {
        return operatingActivityId;
    }

    public void setOperatingActivityId(Long operatingActivityId) {
        this.operatingActivityId = operatingActivityId;
    }

    public Long getGameConfigTalrevexId() {
        return gameConfigTalrevexId;
    }

    public void setGameConfigTalrevexId(Long gameConfigTalrevexId) {
        this.gameConfigTalrevexId = gameConfigTalrevexId;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public Long getGameOrderExtraId() {
        return gameOrderExtraId;
    }

    public void setGameOrderExtraId(Long gameOrderExtraId) {
        this.gameOrderExtraId = gameOrderExtraId;
    }

    public Long getPrizeId() {
        return prizeId;
    }

    public void setPrizeId(Long prizeId) {
        this.prizeId = prizeId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }
}

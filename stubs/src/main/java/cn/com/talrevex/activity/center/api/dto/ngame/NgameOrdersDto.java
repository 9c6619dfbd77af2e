// Stand-in for the activity centre's new-game (ngame) order (not on any registry): one consumer's game.
package cn.com.talrevex.activity.center.api.dto.ngame;

import java.io.Serializable;

public class NgameOrdersDto implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long id;
    private Long appId;
    private Long consumerId;
    private Long credits;
    private Long operatingActivityId;
    private String developerBizId;
    private Long talrevexNgameId;
    private Integer orderStatus;
    private Long prizeId;
    private Long gameOrderExtraId;
    private Long mainOrderId;
    private String mainOrderNum;

    /** Order number of an activity order: "ngame-" + id. */
    public static String generateOrderNum(Long id) {
        return "ngame-" + id;
    }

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

    public Long getOperatingActivityId() {
        return operatingActivityId;
    }

    public void setOperatingActivityId(Long operatingActivityId) {
        this.operatingActivityId = operatingActivityId;
    }

    public String getDeveloperBizId() {
        return developerBizId;
    }

    public void setDeveloperBizId(String developerBizId) {
        this.developerBizId = developerBizId;
    }

    public Long getTalrevexNgameId() {
        return talrevexNgameId;
    }

    public void setTalrevexNgameId(Long talrevexNgameId) {
        this.talrevexNgameId = talrevexNgameId;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Long getPrizeId() {
        return prizeId;
    }

    public void setPrizeId(Long prizeId) {
        this.prizeId = prizeId;
    }

    public Long getGameOrderExtraId() {
        return gameOrderExtraId;
    }

    public void setGameOrderExtraId(Long gameOrderExtraId) {
        this.gameOrderExtraId = gameOrderExtraId;
    }

    public Long getMainOrderId() {
        return mainOrderId;
    }

    public void setMainOrderId(Long mainOrderId) {
        this.mainOrderId = mainOrderId;
    }

    public String getMainOrderNum() {
        return mainOrderNum;
    }

    public void setMainOrderNum(String mainOrderNum) {
        this.mainOrderNum = mainOrderNum;
    }
}

// Stand-in for the activity centre's single-lottery order (not on any registry): one consumer's draw; orderId is the main order it led to.
package cn.com.talrevex.activity.center.api.dto.singlelottery;

import java.io.Serializable;

public class SingleLotteryOrderDto implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long id;
    private Long appId;
    private Long consumerId;
    private Long credits;
    private Long operatingActivityId;
    private String developerBizId;
    private Long orderId;
    private Integer optionType;
    private Integer prizeType;
    private Integer status;

    /** Order number of an activity order: "singlelottery-" + id. */
    public static String generateOrderNum(Long id) {
        return "singlelottery-" + id;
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

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Integer getOptionType() {
        return optionType;
    }

    public void setOptionType(Integer optionType) {
        this.optionType = optionType;
    }

    public Integer getPrizeType() {
        return prizeType;
    }

    public void setPrizeType(Integer prizeType) {
        this.prizeType = prizeType;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}

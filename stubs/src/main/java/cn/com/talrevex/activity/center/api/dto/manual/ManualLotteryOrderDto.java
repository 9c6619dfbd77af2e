// Stand-in for the activity centre's manual-lottery order (not on any registry): a won prize waiting to be sent.
package cn.com.talrevex.activity.center.api.dto.manual;

import java.io.Serializable;
import java.util.Date;

public class ManualLotteryOrderDto implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long id;
    private Long appId;
    private Long consumerId;
    private Long credits;
    private Long operatingActivityId;
    private String developerBizId;
    private Long orderId;
    private Integer status;
    private String phone;
    private String addressInfo;
    private String ip;
    private Date winDate;
    private Date shipDate;
    private Date gmtModified;

    public ManualLotteryOrderDto() {
    }

    /** Update object: the id of the order to change, gmtModified now. */
    public ManualLotteryOrderDto(Long id) {
        this.id = id;
        this.gmtModified = new Date();
    }

    /** Order number of an activity order: "manuallottery-" + id. */
    public static String generateOrderNum(Long id) {
        return "manuallottery-" + id;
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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(String addressInfo) {
        this.addressInfo = addressInfo;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public Date getWinDate() {
        return winDate;
    }

    public void setWinDate(Date winDate) {
        this.winDate = winDate;
    }

    public Date getShipDate() {
        return shipDate;
    }

    public void setShipDate(Date shipDate) {
        this.shipDate = shipDate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }
}

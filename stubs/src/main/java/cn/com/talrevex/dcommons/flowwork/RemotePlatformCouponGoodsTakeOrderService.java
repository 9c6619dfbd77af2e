package cn.com.talrevex.dcommons.flowwork;

import java.io.Serializable;
import java.util.Date;

/**
 * Stand-in for the maker's platform-coupon-goods service contract (not on any registry). No method of it is called
 * here; its nested parameter and result types travel through the order center's API.
 */
public interface RemotePlatformCouponGoodsTakeOrderService {

    class PcgOrderParam implements Serializable {
        private static final long serialVersionUID = 1L;
        private Long appId;
        private Long consumerId;
        private Long pcgId;
        private Long couponId;
        private Long credits;
        private Integer facePrice;
        private String orderNum;
        private String brief;
        private String ip;
        private String userAgent;
        private String cookies;
        private Date overDue;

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

        public Long getPcgId() {
            return pcgId;
        }

        public void setPcgId(Long pcgId) {
            this.pcgId = pcgId;
        }

        public Long getCouponId() {
            return couponId;
        }

        public void setCouponId(Long couponId) {
            this.couponId = couponId;
        }

        public Long getCredits() {
            return credits;
        }

        public void setCredits(Long credits) {
            this.credits = credits;
        }

        public Integer getFacePrice() {
            return facePrice;
        }

        public void setFacePrice(Integer facePrice) {
            this.facePrice = facePrice;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getBrief() {
            return brief;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public String getUserAgent() {
            return userAgent;
        }

        public void setUserAgent(String userAgent) {
            this.userAgent = userAgent;
        }

        public String getCookies() {
            return cookies;
        }

        public void setCookies(String cookies) {
            this.cookies = cookies;
        }

        public Date getOverDue() {
            return overDue;
        }

        public void setOverDue(Date overDue) {
            this.overDue = overDue;
        }
    }

    class TakeOrderResult implements Serializable {
        private static final long serialVersionUID = 1L;
        private Long orderId;
        private String orderNum;

        public Long getOrderId() {
            return orderId;
        }

        public void setOrderId(Long orderId) {
            this.orderId = orderId;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }
    }
}

// Stand-in for the maker's credits SDK parameters of a "consume credits" call to a developer (not on any registry).
package cn.com.talrevex.credits.sdk;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CreditConsumeParams {
    private String appKey;
    private String uid;
    private Long credits;
    private String orderNum;
    private String type;
    private String ip;
    private String description;
    private Integer facePrice;
    private Integer actualPrice;
    private Date timestamp;
    private boolean waitAudit;
    private String itemCode;
    private String transfer;
    private String phone;
    private String qq;
    private String alipay;
    private String params;

    /** The request parameters (nulls left out), signed with the app secret; the secret itself is not among them. */
    public Map<String, String> toRequestMap(String appSecret) {
        Map<String, String> map = new HashMap<>();
        put(map, "appKey", appKey);
        put(map, "uid", uid);
        put(map, "credits", credits);
        put(map, "orderNum", orderNum);
        put(map, "type", type);
        put(map, "ip", ip);
        put(map, "description", description);
        put(map, "facePrice", facePrice);
        put(map, "actualPrice", actualPrice);
        put(map, "timestamp", timestamp == null ? null : timestamp.getTime());
        put(map, "waitAudit", waitAudit);
        put(map, "itemCode", itemCode);
        put(map, "transfer", transfer);
        put(map, "phone", phone);
        put(map, "qq", qq);
        put(map, "alipay", alipay);
        put(map, "params", params);
        map.put("appSecret", appSecret);
        map.put("sign", SignTool.sign(map));
        map.remove("appSecret");
        return map;
    }

    private static void put(Map<String, String> map, String key, Object value) {
        if (value != null) {
            map.put(key, String.valueOf(value));
        }
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Long getCredits() {
        return credits;
    }

    public void setCredits(Long credits) {
        this.credits = credits;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getFacePrice() {
        return facePrice;
    }

    public void setFacePrice(Integer facePrice) {
        this.facePrice = facePrice;
    }

    public Integer getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(Integer actualPrice) {
        this.actualPrice = actualPrice;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isWaitAudit() {
        return waitAudit;
    }

    public void setWaitAudit(boolean waitAudit) {
        this.waitAudit = waitAudit;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getTransfer() {
        return transfer;
    }

    public void setTransfer(String transfer) {
        this.transfer = transfer;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}

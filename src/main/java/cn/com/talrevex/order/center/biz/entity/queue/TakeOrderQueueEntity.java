/*
 * Mutable record grouping a batch id, app, consumer, item and app item ids, the client's ip, user
 * agent and cookies text, and two timestamps. Every field is nullable and independent, with no
 * validation or defaults.
 */
package cn.com.talrevex.order.center.biz.entity.queue;

import java.util.Date;

public class TakeOrderQueueEntity {

    private Long id;
    /**
     * batchId is free text; this class enforces no format or uniqueness on it.
     */
    private String batchId;
    private Long appId;
    private Long consumerId;
    private Long itemId;
    /**
     * itemId and appItemId are stored separately, and either may be null while the other is set.
     */
    private Long appItemId;
    private String ip;
    private String userAgent;
    /**
     * cookies is held as one String; this class neither splits nor parses it.
     */
    private String cookies;
    private Date gmtCreate;
    private Date gmtModified;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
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

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public Long getAppItemId() {
        return appItemId;
    }

    public void setAppItemId(Long appItemId) {
        this.appItemId = appItemId;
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

    /**
     * Returns the stored Date reference, so mutating it alters this record's creation time.
     */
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

/*
 * Mutable bean for a post-sale record. It holds ids for the order, amb sub-order, post-sale order,
 * app and consumer, together with text copies of the order number, developer business id, partner
 * user id, item title, source and post-sale status. Every field is boxed and null until set, and
 * nothing here keeps the copies in step with the records they came from.
 */
package cn.com.talrevex.order.center.biz.entity.amb;

import java.util.Date;

public class AmbPostsaleOrderFasterEntity {

    private Long id;
    private Long orderId;
    private Long ambSubOrderId;
    private Long ambPostsaleOrderId;
    private Long appId;
    private String orderNum;
    /**
     * A String id, unlike the Long ids beside it, so it is compared as text.
     */
    private String developerBizId;
    /**
     * A separate Date from gmtCreate: it holds the sub-order's creation time, not this row's.
     */
    private Date subOrderGmtCreate;
    private String ordersSource;
    /**
     * consumerId and partnerUserId are both kept, and the accessors never check one against the
     * other.
     */
    private Long consumerId;
    private String partnerUserId;
    /**
     * itemTitle is stored text. A later change to the item does not reach it.
     */
    private String itemTitle;
    /**
     * A free String, accepted as given, including null.
     */
    private String postsaleStatus;
    private Date gmtCreate;
    private Date gmtModified;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Long getAmbSubOrderId() {
        return ambSubOrderId;
    }

    public void setAmbSubOrderId(Long ambSubOrderId) {
        this.ambSubOrderId = ambSubOrderId;
    }

    public Long getAmbPostsaleOrderId() {
        return ambPostsaleOrderId;
    }

    public void setAmbPostsaleOrderId(Long ambPostsaleOrderId) {
        this.ambPostsaleOrderId = ambPostsaleOrderId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getDeveloperBizId() {
        return developerBizId;
    }

    public void setDeveloperBizId(String developerBizId) {
        this.developerBizId = developerBizId;
    }

    public Date getSubOrderGmtCreate() {
        return subOrderGmtCreate;
    }

    public void setSubOrderGmtCreate(Date subOrderGmtCreate) {
        this.subOrderGmtCreate = subOrderGmtCreate;
    }

    public String getOrdersSource() {
        return ordersSource;
    }

    public void setOrdersSource(String ordersSource) {
        this.ordersSource = ordersSource;
    }

    public Long getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(Long consumerId) {
        this.consumerId = consumerId;
    }

    public String getPartnerUserId() {
        return partnerUserId;
    }

    public void setPartnerUserId(String partnerUserId) {
        this.partnerUserId = partnerUserId;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getPostsaleStatus() {
        return postsaleStatus;
    }

    public void setPostsaleStatus(String postsaleStatus) {
        this.postsaleStatus = postsaleStatus;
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

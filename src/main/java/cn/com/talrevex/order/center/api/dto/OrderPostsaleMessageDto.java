/*
 * Serializable bean holding a postsale order id, an operating app id and an integer type, read and
 * written only through plain getters and setters that do no validation.
 */
package cn.com.talrevex.order.center.api.dto;

import java.io.Serializable;

public class OrderPostsaleMessageDto implements Serializable {
    private static final long serialVersionUID = -7229485044914195852L;
    public static final int TYPE_MNG = 1;
    public static final int TYPE_DLP = 2;

    private Long postsaleOrderId;
    private Long operateAppId;
    /**
     * A boxed Integer, so it can be null, and setType does not limit it to TYPE_MNG or TYPE_DLP.
     */
    private Integer type;

    public Long getPostsaleOrderId() {
        return postsaleOrderId;
    }

    public void setPostsaleOrderId(Long postsaleOrderId) {
        this.postsaleOrderId = postsaleOrderId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getOperateAppId() {
        return operateAppId;
    }

    public void setOperateAppId(Long operateAppId) {
        this.operateAppId = operateAppId;
    }
}

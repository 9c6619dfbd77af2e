// Stand-in for the maker's single exchange footprint (one past exchange of a consumer) of the main service centre (not on any registry).
package cn.com.talrevex.service.domain.dataobject;

import java.io.Serializable;

public class FootprintDO implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Most footprints kept per item type. */
    public static final int MAX_NUM = 100;
    /** Tag of footprints of quantity-limited items (never trimmed). */
    public static final String TAG_LIMIT = "limit";

    private Long orderId;
    private Long itemId;
    private Long appItemId;
    private String degree;
    private String relationId;
    private String tag;
    private Long gmtCreate;

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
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

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }
}

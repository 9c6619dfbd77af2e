// Stand-in for the maker's daily quantity-limit row (one per order of a quantity-limited item) of the item centre (not on any registry).
package cn.com.talrevex.service.item.domain.dataobject;

import java.io.Serializable;
import java.util.Date;

public class ItemLimitDO implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final String SourceTypeOrder = "order";

    private Long id;
    private Long consumerId;
    private Long appId;
    private Long appItemId;
    private Long itemId;
    private String itemKey;
    private Long sourceId;
    private String sourceType;
    private Date gmtCreate;

    /** The limit key of an item, an app item, or an app item backed by an item. */
    public static String getItemKey(Long itemId, Long appItemId) {
        StringBuilder key = new StringBuilder();
        if (itemId != null) {
            key.append("i").append(itemId);
        }
        if (appItemId != null) {
            if (key.length() > 0) {
                key.append('_');
            }
            key.append("a").append(appItemId);
        }
        return key.toString();
    }

    public void setItemKey(Long itemId, Long appItemId) {
        this.itemKey = getItemKey(itemId, appItemId);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(Long consumerId) {
        this.consumerId = consumerId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getAppItemId() {
        return appItemId;
    }

    public void setAppItemId(Long appItemId) {
        this.appItemId = appItemId;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public String getItemKey() {
        return itemKey;
    }

    public void setItemKey(String itemKey) {
        this.itemKey = itemKey;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }
}

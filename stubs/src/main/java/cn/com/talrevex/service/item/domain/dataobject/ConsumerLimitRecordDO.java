// Stand-in for the maker's per-consumer exchange-limit record of the item centre (not on any registry).
package cn.com.talrevex.service.item.domain.dataobject;

import java.io.Serializable;
import java.util.Date;

public class ConsumerLimitRecordDO implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final String SourceTypeOrder = "order";

    private Long id;
    private Long consumerId;
    private Long appItemId;
    private Long itemId;
    private String itemKey;
    private String subKey;
    private Long sourceId;
    private String sourceType;
    private Date gmtCreate;
    private Date gmtModified;

    public ConsumerLimitRecordDO() {
    }

    public ConsumerLimitRecordDO(boolean init4insert) {
        if (init4insert) {
            Date now = new Date();
            this.gmtCreate = now;
            this.gmtModified = now;
        }
    }

    public void setItemKey(Long itemId, Long appItemId) {
        this.itemKey = ItemLimitDO.getItemKey(itemId, appItemId);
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

    public String getSubKey() {
        return subKey;
    }

    public void setSubKey(String subKey) {
        this.subKey = subKey;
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

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }
}

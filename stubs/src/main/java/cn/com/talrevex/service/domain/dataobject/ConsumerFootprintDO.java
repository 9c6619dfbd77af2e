// Stand-in for the maker's per-consumer exchange footprint record of the main service centre (not on any registry): one JSON column of footprints per item-type group.
package cn.com.talrevex.service.domain.dataobject;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConsumerFootprintDO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long consumerId;
    private Date gmtCreate;
    private Date gmtModified;
    /** column name -> JSON array of footprints */
    private Map<String, String> columns = new HashMap<>();

    public ConsumerFootprintDO() {
    }

    public ConsumerFootprintDO(boolean init4insert) {
        if (init4insert) {
            Date now = new Date();
            this.gmtCreate = now;
            this.gmtModified = now;
        }
    }

    /** The column that keeps the footprints of an item type. */
    public static String getColumnByType(String itemType) {
        if (itemType == null) {
            return "other_footprint";
        }
        switch (itemType) {
            case "object":
            case "coupon":
            case "virtual":
            case "phoneflow":
            case "qb":
                return itemType + "_footprint";
            case "phonebill":
            case "phonebillDingzhi":
                return "phonebill_footprint";
            case "alipay":
            case "alipayfast":
            case "alipaycode":
                return "alipay_footprint";
            default:
                return "other_footprint";
        }
    }

    /** A new mutable list of the footprints of the item type's column (empty when none). */
    public List<FootprintDO> getColumnDataByType(String itemType) {
        String json = columns == null ? null : columns.get(getColumnByType(itemType));
        List<FootprintDO> list = json == null ? null : JSON.parseArray(json, FootprintDO.class);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public void setColumnByType(String itemType, List<FootprintDO> footprints) {
        if (columns == null) {
            columns = new HashMap<>();
        }
        columns.put(getColumnByType(itemType), JSON.toJSONString(footprints == null ? new ArrayList<>() : footprints));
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

    public Map<String, String> getColumns() {
        return columns;
    }

    public void setColumns(Map<String, String> columns) {
        this.columns = columns;
    }
}

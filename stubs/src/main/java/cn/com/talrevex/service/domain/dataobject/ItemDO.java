// Stand-in for the maker's platform item record of the main service centre (not on any registry); remaining is its stock.
package cn.com.talrevex.service.domain.dataobject;

import java.io.Serializable;

public class ItemDO implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long id;
    private String name;
    private String type;
    private Integer facePrice;
    private Integer actualPrice;
    private Long salePrice;
    private Long expressPrice;
    private Long expressTemplateId;
    private String expressType;
    private String customPrice;
    private Long batchId;
    private Integer limitCount;
    private Integer limitEverydayQuantity;
    private String limitScope;
    private String limitTimeBetween;
    private Integer sourceType;
    private Long sourceRelationId;
    private Boolean autoRecommend;
    private Boolean deleted;
    private Boolean enable;
    private Long opType;
    private Long remaining;

    /** Whether bit {@code bit} of the operation flags is set. */
    public boolean isOpTypeItem(int bit) {
        return opType != null && (opType >> bit & 1L) == 1L;
    }

    /** Whether the item is sold in degrees (face values) listed in its custom price. */
    public boolean isDegree() {
        return customPrice != null && !customPrice.trim().isEmpty();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public Long getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(Long salePrice) {
        this.salePrice = salePrice;
    }

    public Long getExpressPrice() {
        return expressPrice;
    }

    public void setExpressPrice(Long expressPrice) {
        this.expressPrice = expressPrice;
    }

    public Long getExpressTemplateId() {
        return expressTemplateId;
    }

    public void setExpressTemplateId(Long expressTemplateId) {
        this.expressTemplateId = expressTemplateId;
    }

    public String getExpressType() {
        return expressType;
    }

    public void setExpressType(String expressType) {
        this.expressType = expressType;
    }

    public String getCustomPrice() {
        return customPrice;
    }

    public void setCustomPrice(String customPrice) {
        this.customPrice = customPrice;
    }

    public Long getBatchId() {
        return batchId;
    }

    public void setBatchId(Long batchId) {
        this.batchId = batchId;
    }

    public Integer getLimitCount() {
        return limitCount;
    }

    public void setLimitCount(Integer limitCount) {
        this.limitCount = limitCount;
    }

    public Integer getLimitEverydayQuantity() {
        return limitEverydayQuantity;
    }

    public void setLimitEverydayQuantity(Integer limitEverydayQuantity) {
        this.limitEverydayQuantity = limitEverydayQuantity;
    }

    public String getLimitScope() {
        return limitScope;
    }

    public void setLimitScope(String limitScope) {
        this.limitScope = limitScope;
    }

    public String getLimitTimeBetween() {
        return limitTimeBetween;
    }

    public void setLimitTimeBetween(String limitTimeBetween) {
        this.limitTimeBetween = limitTimeBetween;
    }

    public Integer getSourceType() {
        return sourceType;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public Long getSourceRelationId() {
        return sourceRelationId;
    }

    public void setSourceRelationId(Long sourceRelationId) {
        this.sourceRelationId = sourceRelationId;
    }

    public Boolean getAutoRecommend() {
        return autoRecommend;
    }

    public void setAutoRecommend(Boolean autoRecommend) {
        this.autoRecommend = autoRecommend;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public Long getOpType() {
        return opType;
    }

    public void setOpType(Long opType) {
        this.opType = opType;
    }

    public Long getRemaining() {
        return remaining;
    }

    public void setRemaining(Long remaining) {
        this.remaining = remaining;
    }
}

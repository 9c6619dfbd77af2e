// Stand-in for the maker's app item record of the main service centre (not on any registry): a developer's item, own or backed by a platform item (itemId); remaining is its stock.
package cn.com.talrevex.service.domain.dataobject;

import java.io.Serializable;

public class AppItemDO implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final int SourceTypeSingleLottery = 1;
    public static final int SourceTypeOperatingActivity = 2;
    public static final int SourceTypeManualLottery = 3;
    public static final int SourceTypeAppShakeLottery = 4;
    public static final int SourceTypeHdtoolTiger = 5;
    public static final int SourceTypeHdtoolTurntable = 6;
    public static final int SourceTypeGameSanta = 7;
    public static final int SourceTypeGameYearAward = 8;
    public static final int SourceTypeGameGirl = 9;
    public static final int SourceTypeGameJiong = 10;
    public static final int SourceTypeTalrevexQuestionAnswer = 11;
    public static final int SourceTypeTalrevexQuizz = 12;
    public static final int SourceTypeNgame = 13;
    public static final int SourceTypeGuess = 14;
    public static final int SourceTypeTalrevexActivityItem = 15;
    public static final int SourceTypeTalrevexActivitySingleLottery = 16;

    private Long id;
    private Long appId;
    private Long itemId;
    private String type;
    private String title;
    private String subtitle;
    private String logo;
    private String smallImage;
    private String whiteImage;
    private String bannerImage;
    private Long credits;
    private Integer facePrice;
    private Long salePrice;
    private Long expressPrice;
    private Long expressTemplateId;
    private String expressType;
    private String customPrice;
    private String devCustomCode;
    private Long batchId;
    private Integer limitCount;
    private Integer limitEverydayQuantity;
    private String limitScope;
    private String limitTimeBetween;
    private Integer sourceType;
    private Long sourceRelationId;
    private Boolean deleted;
    private Boolean isOwner;
    private String status;
    private String subStatus;
    private Long opType;
    private Long remaining;

    public AppItemDO() {
    }

    public AppItemDO(Long id) {
        this.id = id;
    }

    /** Whether bit {@code bit} of the operation flags is set. */
    public boolean isOpTypeAppItem(int bit) {
        return opType != null && (opType >> bit & 1L) == 1L;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getSmallImage() {
        return smallImage;
    }

    public void setSmallImage(String smallImage) {
        this.smallImage = smallImage;
    }

    public String getWhiteImage() {
        return whiteImage;
    }

    public void setWhiteImage(String whiteImage) {
        this.whiteImage = whiteImage;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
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

    public String getDevCustomCode() {
        return devCustomCode;
    }

    public void setDevCustomCode(String devCustomCode) {
        this.devCustomCode = devCustomCode;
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

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public Boolean getIsOwner() {
        return isOwner;
    }

    public void setIsOwner(Boolean isOwner) {
        this.isOwner = isOwner;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSubStatus() {
        return subStatus;
    }

    public void setSubStatus(String subStatus) {
        this.subStatus = subStatus;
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

// Stand-in for the activity centre's platform single lottery (not on any registry): its display fields, price and operation-type bits.
package cn.com.talrevex.activity.center.api.dto.singlelottery;

import java.io.Serializable;

public class TalrevexSingleLotteryDto implements Serializable {
    private static final long serialVersionUID = 1L;
    public static final int STATUS_STARTUP = 1;
    public static final int OP_TYPE_ACTIVITY = 0;

    private Long id;
    private Integer status;
    private String title;
    private String subtitle;
    private String logo;
    private String smallImage;
    private String whiteImage;
    private String bannerImage;
    private Long creditsPrice;
    private Integer opType;

    /** Whether bit {@code type} of opType is set. */
    public boolean isOpTypeItem(int type) {
        return opType != null && (opType >> type & 1) == 1;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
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

    public Long getCreditsPrice() {
        return creditsPrice;
    }

    public void setCreditsPrice(Long creditsPrice) {
        this.creditsPrice = creditsPrice;
    }

    public Integer getOpType() {
        return opType;
    }

    public void setOpType(Integer opType) {
        this.opType = opType;
    }
}

// Stand-in for the goods centre's phone-bill price row (not on any registry): the prices (cents) of one face value in one province, public and per supplier.
package cn.com.talrevex.goods.center.api.remoteservice.dto;

import java.io.Serializable;

public class PhonebillListDto implements Serializable {
    private static final long serialVersionUID = 1L;
    private String province;
    private Integer publicPrice;
    private Integer gyjxPrice;
    private Integer sududaPrice;
    private Integer oufeiPrice;
    private Integer lianlianPrice;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public Integer getPublicPrice() {
        return publicPrice;
    }

    public void setPublicPrice(Integer publicPrice) {
        this.publicPrice = publicPrice;
    }

    public Integer getGyjxPrice() {
        return gyjxPrice;
    }

    public void setGyjxPrice(Integer gyjxPrice) {
        this.gyjxPrice = gyjxPrice;
    }

    public Integer getSududaPrice() {
        return sududaPrice;
    }

    public void setSududaPrice(Integer sududaPrice) {
        this.sududaPrice = sududaPrice;
    }

    public Integer getOufeiPrice() {
        return oufeiPrice;
    }

    public void setOufeiPrice(Integer oufeiPrice) {
        this.oufeiPrice = oufeiPrice;
    }

    public Integer getLianlianPrice() {
        return lianlianPrice;
    }

    public void setLianlianPrice(Integer lianlianPrice) {
        this.lianlianPrice = lianlianPrice;
    }
}

/*
 * Holds sales figures for one app item (its ID, units sold and total price) as a serializable
 * holder with plain accessors.
 */
package cn.com.talrevex.order.center.api.dto;

import java.io.Serializable;

public class TalrevexLiveItemDetailDTO implements Serializable {

	private static final long serialVersionUID = 5331585355744752824L;

	private Long appItemId;
	private Integer saleNum;
	private String totalPrice;

	public String getTotalPrice() {
		return totalPrice;
	}

	/**
	 * The total price is a String, so callers must parse it before doing arithmetic, for example
	 * with new BigDecimal("12.50").
	 */
	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	public Long getAppItemId() {
		return appItemId;
	}

	public void setAppItemId(Long appItemId) {
		this.appItemId = appItemId;
	}

	public Integer getSaleNum() {
		return saleNum;
	}

	public void setSaleNum(Integer saleNum) {
		this.saleNum = saleNum;
	}

}

/*
 * Holds two Long values, countInt and maxId, as a serializable pair with plain accessors; both
 * start as null until set.
 */
package cn.com.talrevex.order.center.api.dto;

import java.io.Serializable;

public class WaitSettleOrderCountDto implements Serializable {
	private static final long serialVersionUID = 4873048883941660466L;

	private Long countInt;
	private Long maxId;

	public Long getCountInt() {
		return countInt;
	}

	public void setCountInt(Long countInt) {
		this.countInt = countInt;
	}

	public Long getMaxId() {
		return maxId;
	}

	public void setMaxId(Long maxId) {
		this.maxId = maxId;
	}

}

/*
 * Defines the string keys for supplier-facing data: an account and real name, delivery address
 * fields, and recharge fields such as phone and QQ. There is no instance state, and each static
 * getter returns its constant, so callers may use either the getter or the constant.
 */
package cn.com.talrevex.order.center.api.dto.flowwork;

import java.io.Serializable;

/**
 * 供应商流转的dto
 *
 *
 */
public class SupplierConnectorDto implements Serializable{
    private static final long serialVersionUID = 7033533008502741018L;
    /**
     * The account key's text is "alipay" rather than "account", so lookups must go through this
     * constant or getAccount, not a guessed literal.
     */
    public static final String ACCOUNT = "alipay";
    public static final String REALNAME = "realname";

    //地址信息
    public static final String ADDR_NAME = "addrName";
    public static final String ADDR_PROVINCE = "addrProvince";
    public static final String ADDR_CITY = "addrCity";
    public static final String ADDR_AREA = "addrArea";
    public static final String ADDR_DETAIL = "addrDetail";
    public static final String ADDR_PHONE = "addrPhone";
    
    public static String getAccount() {
		return ACCOUNT;
	}

	public static String getRealname() {
		return REALNAME;
	}

	public static String getAddrName() {
		return ADDR_NAME;
	}

	public static String getAddrProvince() {
		return ADDR_PROVINCE;
	}

	public static String getAddrCity() {
		return ADDR_CITY;
	}

	public static String getAddrArea() {
		return ADDR_AREA;
	}

	public static String getAddrDetail() {
		return ADDR_DETAIL;
	}

	public static String getAddrPhone() {
		return ADDR_PHONE;
	}

	/**
	 * These getters return recharge constants declared further down, which is legal because a
	 * method body may refer to a static field declared later in the class.
	 */
	public static String getPhone() {
		return PHONE;
	}

	public static String getMobile() {
		return MOBILE;
	}

	public static String getProvince() {
		return PROVINCE;
	}

	public static String getQq() {
		return QQ;
	}

	//充值信息
    public static final String PHONE = "phone";
    public static final String MOBILE = "mobile";
    public static final String PROVINCE = "province";
    public static final String QQ = "qq";

}

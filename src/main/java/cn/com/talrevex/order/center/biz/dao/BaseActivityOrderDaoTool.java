/*
 * Derives four-digit table suffixes for activity orders, either from a numeric id taken modulo
 * 1024 or from the last four characters of an order number.
 */
package cn.com.talrevex.order.center.biz.dao;

public class BaseActivityOrderDaoTool {
	public static String getTableSuffix(Long id) {
		// Example: id 2050 gives 2050 % 1024 = 2, which is padded to "0002".
		Long tbInt = id % 1024;
		String tb = tbInt + "";
		if (tbInt < 10) {
			tb = "000" + tbInt;
		} else if (tbInt < 100) {
			tb = "00" + tbInt;
		} else if (tbInt < 1000) {
			tb = "0" + tbInt;
		}
		return tb;
	}
	
	public static String getTableSuffixByOrderNum(String orderNum){
		// The order number must have at least four characters, or substring throws.
		return orderNum.substring(orderNum.length()-4, orderNum.length());
	}
}

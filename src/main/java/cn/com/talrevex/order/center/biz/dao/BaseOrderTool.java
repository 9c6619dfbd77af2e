/*
 * Builds orders_ table names either from a consumer id (the id modulo 1024, padded to four digits)
 * or from a ready-made suffix. It also derives suffixes from order ids and truncates strings to a
 * maximum length.
 */
package cn.com.talrevex.order.center.biz.dao;

public class BaseOrderTool {

	public static String getTableNameStr(long consumerId) {
		String tableName = "orders_" + getTableSuffix(consumerId);
		return tableName;
	}
	
	
	public static String getTableNameBySuffix(String suffix){
		String tableName = "orders_" + suffix;
		return tableName;
	}

	public static String getTableSuffix(long consumerId) {
		long tbInt = consumerId % 1024;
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

	public static String getTableSuffixByOrderId(Long orderId){
		// Ids up to 10000000000 get an empty suffix. Larger ids use their last four decimal
		// digits, which are parsed and then re-padded, so 12345678900042 gives 42 and then "0042".
		// A null orderId throws on unboxing.
		if(orderId <= 10000000000L){
			return "";
		}
		String orderIdStr = orderId.toString();
		Integer tbInt = Integer.valueOf(orderIdStr.substring(orderIdStr.length()-4));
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

	/**
	 * 处理字符串长度超过maxLen 截取
	 * @param str
	 * @param maxLen
	 * @return
	 */
	public static String subString(String str, int maxLen) {

		if (str == null) {
			return null;
		}

		// A null string passes through as null, but maxLen must not be negative, because substring
		// throws on a negative end index.
		if (str.length() > maxLen) {
			return str.substring(0, maxLen);
		} else {
			return str;
		}
	}

}

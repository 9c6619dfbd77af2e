/*
 * Maps a consumer id to one of 1024 consumer_exchange_record tables by taking the id modulo 1024
 * and zero-padding the result to four digits.
 */
package cn.com.talrevex.order.center.biz.dao;

public class BaseConsumerRecordTool {

	public static String get1024TableName(Long consumerId) {
		String tableName = "consumer_exchange_record_" + get1024TableSuffix(consumerId);
		return tableName;
	}

	private static String get1024TableSuffix(Long consumerId) {
		// Example: consumerId 1500 gives 1500 % 1024 = 476, padded to "0476", so the table name is
		// consumer_exchange_record_0476.
		long index = consumerId % 1024;
		String suffix = String.valueOf(index);
		if (index < 10) {
			suffix = "000" + index;
		} else if (index < 100) {
			suffix = "00" + index;
		} else if (index < 1000) {
			suffix = "0" + index;
		}
		return suffix;
	}
}

/*
 * Holds process-wide deployment settings in static fields: the environment name, place, server URL
 * prefix, alarm recipient lists and a JUnit flag. Setters overwrite shared state for every caller,
 * and the environment checks compare case-insensitively against the constants.
 */
package cn.com.talrevex.order.center.biz.constant;

public class Environment {
	
	public static final String ONLINE = "online";
	
	public static final String PREPUB = "prepub";
	
	public static final String DAILY = "daily";
	
	public static final String PlaceBaiduyun = "baiduyun";
	
	public static final String PlaceAliyun = "aliyun";
	
	private static String timeoutOrderAlarmList;
	
	private static String balanceAlarmList;
	
	private static String consumeFailAlarmList ;
	
	/**
	 * Place and URL prefix start as empty strings, so their getters return "" instead of null
	 * before any setter runs.
	 */
	private static String place ="";
	
	private static String baiduAlarmList;
	
	private static String serverUrlPrefix="";
	
	public static boolean isJunitEnv() {
		return junitEnv;
	}

	/**
	 * This setter is an instance method, so it needs an Environment object even though it writes
	 * the shared static flag.
	 */
	public void setJunitEnv(boolean junitEnv) {
		Environment.junitEnv = junitEnv;
	}

	private static boolean junitEnv=false;
	
	
	public static void setServerUrlPrefix(String serverUrl) {
		serverUrlPrefix = serverUrl;
	}

	public static String getServerUrlPrefix() {
		return serverUrlPrefix;
	}

	private static String env;

	public static void setEnv(String e) {
		env = e;
	}

	public static void setPlace(String p) {
		place = p;
	}


	public static void setTimeoutOrderAlarmList(String list) {
		timeoutOrderAlarmList = list;
	}

	public static void setBalanceAlarmList(String list) {
		Environment.balanceAlarmList = list;
	}

	/**
	 * With env still null, this and the other two checks all return false, since
	 * equalsIgnoreCase(null) is false.
	 */
	public static boolean isDaily() {
		if (DAILY.equalsIgnoreCase(env)) {
			return true;
		}
		return false;
	}

	public static boolean isPrepub() {
		if (PREPUB.equalsIgnoreCase(env)) {
			return true;
		}
		return false;
	}

	public static boolean isOnline() {
		if (ONLINE.equalsIgnoreCase(env)) {
			return true;
		}
		return false;
	}


	public static String getPlace() {
		return place;
	}

	public static String getTimeoutOrderAlarmList() {
		return timeoutOrderAlarmList;
	}

	public static String getBalanceAlarmList() {
		return balanceAlarmList;
	}

	public static String getConsumeFailAlarmList() {
		return consumeFailAlarmList;
	}

	public static void setConsumeFailAlarmList(String consumeFailAlarmList) {
		Environment.consumeFailAlarmList = consumeFailAlarmList;
	}

	public static String getBaiduAlarmList() {
		return baiduAlarmList;
	}



	public static void setBaiduAlarmList(String baiduAlarmList) {
		Environment.baiduAlarmList = baiduAlarmList;
	}

	

}

/*
 * Holds process-wide settings in static fields: the deployment environment name, a place, a server
 * URL prefix, several alarm recipient lists and a unit-test flag. Setters store values for every
 * caller to read through the static getters. Checks that run before the setters give defaults, so
 * they read the unset state.
 */
package cn.com.talrevex.order.center.biz.support;

public class Environment {
	public static final String ONLINE = "online";
	public static final String PREPUB = "prepub";
	public static final String DAILY = "daily";
	public static final String PlaceBaiduyun = "baiduyun";
	public static final String PlaceAliyun = "aliyun";

	//是否单元测试环境 true |false
	private static boolean junitEnv = false;

	public static boolean isJunitEnv(){
		return junitEnv;
	}

	/**
	 * An instance method that writes a static field, so it needs an object to call it, and the new
	 * value applies to all readers.
	 */
	public void setJunitEnv(boolean yes) {
		junitEnv = yes;
	}
	
	/**
	 * Starts as an empty string, not null, as does serverUrlPrefix; env and the alarm lists start
	 * as null until set.
	 */
	private static String place = "";
	
	private static String serverUrlPrefix = "";

	private static String env;
	private static String timeoutOrderAlarmList;
	private static String balanceAlarmList;
	private static String consumeFailAlarmList;
	private static String baiduAlarmList;

	public static void setServerUrlPrefix(String ssru) {
		serverUrlPrefix = ssru;
	}

	public static String getServerUrlPrefix() {
		return serverUrlPrefix;
	}

	public static void setEnv(String ienv) {
		env = ienv;
	}

	public static void setPlace(String p) {
		place = p;
	}

	public static void setTimeoutOrderAlarmList(String list) {
		timeoutOrderAlarmList = list;
	}

	public static void setBalanceAlarmList(String list) {
		balanceAlarmList = list;
	}

	/**
	 * The constant is the receiver of equalsIgnoreCase, so a null env gives false rather than an
	 * exception, and "Daily" or "DAILY" also match; isPrepub and isOnline work the same way.
	 */
	public static boolean isDaily() {
		if (DAILY.equalsIgnoreCase(env)) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean isPrepub() {
		if (Environment.PREPUB.equalsIgnoreCase(env)) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean isOnline() {
		if (ONLINE.equalsIgnoreCase(env)) {
			return true;
		} else {
			return false;
		}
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

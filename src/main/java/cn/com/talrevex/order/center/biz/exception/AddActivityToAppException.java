/*
 * Signals that an activity could not be added to an app, carrying a numeric code and a Chinese
 * message. Codes 1 to 4 map to fixed messages; the String constructor sets code 5 with the
 * caller's text.
 */
package cn.com.talrevex.order.center.biz.exception;

public class AddActivityToAppException extends Exception {
	private static final long serialVersionUID = -1774554042610049356L;
	/**
	 * 特殊错误码映射
	 */
	public static final int CODE_DELETED = 1; //活动不存在或已经删除 
	public static final int CODE_DISABLED = 2; //活动未开启
	public static final int CODE_NOT_SPECIFIED = 3; //点击链接中未指定活动id或者定向型活动未传id
	public static final int CODE_DEV_BLACKLIST = 4; //已加入活动黑名单
	public static final int CODE_OTHERS = 5;
	private int code;
	private String errorMsg;
	/**
	 * For codes other than 1 to 4, including 5, initErrorMsg sets nothing, so getMessage returns
	 * null.
	 */
	public AddActivityToAppException(int code) {
		this.code = code;
		initErrorMsg(code);
	}
	public AddActivityToAppException(String errorMsg) {
		this.code = CODE_OTHERS;
		this.errorMsg = errorMsg;
	}

	@Override
	public String getMessage() {
		return errorMsg;
	}
	private void initErrorMsg(int code) {
		if (code == CODE_DELETED) {
			errorMsg = "活动已删除";
		} else if (code == CODE_DISABLED) {
			errorMsg = "活动未开启";
		} else if (code == CODE_NOT_SPECIFIED) {
			errorMsg = "未定向活动";
		} else if (code == CODE_DEV_BLACKLIST) {
			errorMsg = "活动黑名单";
		}
	}
	public int getCode() {
		return code;
	}
}

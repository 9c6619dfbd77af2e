/*
 * A process-wide on/off flag for taking orders, shared through one eagerly created instance.
 */
package cn.com.talrevex.order.center.biz.tool;

public class TakeOrderSwitch {
	private static TakeOrderSwitch instance = new TakeOrderSwitch();
	
	public static TakeOrderSwitch get(){
		return instance;
	}
	
	/**
	 * Volatile so that a change made by one thread is seen by others; it starts enabled.
	 */
	private volatile boolean enable = true;
	private TakeOrderSwitch(){}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}
}

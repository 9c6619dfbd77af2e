/*
 * Declares one int-returning accessor, getMaxBodyBytes, for message implementations.
 */
package cn.com.talrevex.order.center.biz.service.message;

public interface Message {
	public int getMaxBodyBytes();
}

/*
 * Stores the app.pay.orders.exception.emails property in a static field through a Spring-injected
 * instance setter. getEmailList splits that value on commas and trims each part, so "a, b" gives
 * [a, b]. It depends on the setter having run first.
 */
package cn.com.talrevex.order.center.biz.service.email;

import com.google.common.base.Splitter;

import java.util.List;

import org.springframework.beans.factory.annotation.Value;

/**
 * 配置项的常量
 */
public class ConfigurationItemConstant {

	private static String call_pay_center_email;

	public String getCall_pay_center_email() {
		return call_pay_center_email;
	}
	@Value("${app.pay.orders.exception.emails}")
	public void setCall_pay_center_email(String call_pay_center_email) {
		ConfigurationItemConstant.call_pay_center_email = call_pay_center_email;
	}
	
	public static List<String> getEmailList(){
		return Splitter.on(",").trimResults().splitToList(call_pay_center_email);
	}
}

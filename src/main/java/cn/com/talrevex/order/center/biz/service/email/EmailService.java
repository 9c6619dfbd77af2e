/*
 * Declares email sending to one address, a list or an array, plus a blind-copy variant and a
 * pay-center alert that takes only a title and a body.
 */
package cn.com.talrevex.order.center.biz.service.email;

import java.util.List;

public interface EmailService {
	/**
	 * 发送邮件
	 */
	public void sendEmail(String to, String subject, String content,boolean html) throws Exception;
	/**
	 * Every send method except the pay-center alert declares a checked Exception.
	 */
	public void sendEmail(List<String> toList, String subject, String content,boolean html) throws Exception;
	public void sendEmail(String[] toList, String subject, String content,boolean html) throws Exception;
	
	/**
	 * 密送
	 * @param toList
	 * @param subject
	 * @param content
	 * @param html
	 */
	public void sendEmailBcc(List<String> toList, String subject, String content,boolean html) throws Exception;
	
	/**
	 * 发送call pay center 邮件
	 */
	public void sendSeriousEmail4PayCenter(String title, String body);
}

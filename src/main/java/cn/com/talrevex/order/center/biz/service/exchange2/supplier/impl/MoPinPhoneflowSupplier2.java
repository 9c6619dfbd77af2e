/*
 * Sends mobile data top-up orders to an upstream supplier and tracks how they end. asyncSubmit
 * loads the order, its supplier order and the product, records a uniqueness entry so the same
 * order cannot be sent twice, then builds an AES-encrypted JSON payload with a digest and
 * signature. It publishes that request as a message instead of calling the supplier itself.
 * supplierCallback takes the supplier's reply, parses it, marks the supplier order as sent and
 * reports finish or exception to the flow worker. queryOrderStatus polls the supplier over HTTP
 * GET, and callbackParse reads the supplier's notice after checking where it came from.
 */
package cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl;

import cn.com.talrevex.order.center.api.dto.flowwork.SupplierResponse;
import cn.com.talrevex.order.center.api.dto.log.HttpRequestLogDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierOrderDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierProductDto;
import cn.com.talrevex.order.center.api.dto.unique_check.UniqueSupplierCheckDto;
import cn.com.talrevex.order.center.biz.constant.Environment;
import cn.com.talrevex.order.center.biz.support.TopicConstant;
import cn.com.talrevex.order.center.biz.service.exchange.supplier.BaseSupplierExchangeResponse;
import cn.com.talrevex.order.center.biz.service.exchange.supplier.BaseSupplierOrderStatus;
import cn.com.talrevex.order.center.biz.service.exchange.supplier.Supplier;
import cn.com.talrevex.order.center.biz.service.exchange.supplier.SupplierData;
import cn.com.talrevex.order.center.biz.service.exchange.supplier.SupplierFailException;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.BaseSupplier2;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.SupplierRequest;
import cn.com.talrevex.order.center.biz.service.log.StatHttpRequestLog;
import cn.com.talrevex.order.center.biz.service.message.MessageService;
import cn.com.talrevex.order.center.biz.service.orders.flowwork.impl.SupplierExchangeFlowWorker;
import cn.com.talrevex.order.center.biz.service.unique_check.UniqueSupplierCheckService;
import cn.com.talrevex.order.center.biz.tool.AESUtils;
import cn.com.talrevex.order.center.biz.tool.RequestTool;
import cn.com.talrevex.order.center.biz.tool.SignatureUtils;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Configuration strings are filled through the setters below and must be set before any submit,
 * query or callback.
 */
public class MoPinPhoneflowSupplier2 extends BaseSupplier2 {

	private static Logger logger = LoggerFactory
			.getLogger(MoPinPhoneflowSupplier2.class);

	/**
	 * Used as the AES key that encrypts the JSON payload in asyncSubmit.
	 */
	private String cpApiKey;
	/**
	 * Combined with cpUser, the digest and the millisecond timestamp to compute the request
	 * signature.
	 */
	private String cpSecretKey;
	/**
	 * Sent inside the encrypted payload as the address the supplier should notify.
	 */
	private String notifyUrl;
	private String cpUser; // 商户在平台注册的用户名
	/**
	 * Base URL for submitting orders; a trailing "?" is added when it is missing.
	 */
	private String buyProduct;
	private String queryUrl; // 查询地址
	/**
	 * Outside the daily environment, callbackParse accepts a notice only when its remote address
	 * equals this value.
	 */
	private String ip;

	/**
	 * Its insert acts as the duplicate guard in asyncSubmit; an insert that throws stops the
	 * submit.
	 */
	@Autowired
	private UniqueSupplierCheckService uniqueSupplierCheckService;

	@Autowired
	private MessageService messageService;

	@Autowired
	private TopicConstant topicConstant;

	@Autowired
	private SupplierExchangeFlowWorker supplierExchangeFlowWorker;

	/**
	 * Pairs a supplier product with an order number in the request type defined at the bottom of
	 * this class.
	 */
	public static MoPinPhoneflowRequest buildRequestData(
			SupplierProductDto sp, String orderNum) {
		MoPinPhoneflowRequest req = new MoPinPhoneflowRequest();
		req.setOrderNum(orderNum);
		req.setSupplierProduct(sp);
		return req;
	}

	/**
	 * Returns an empty response without contacting the supplier; orders go out through asyncSubmit
	 * instead.
	 */
	@Deprecated
	@Override
	public SupplierData.SupplierExchangeResponse submit(SupplierData.SupplierExchangeRequest req,
			Long orderId, Long consumerId) throws SupplierFailException,
			Exception {
		MoPinPhoneflowResponse resp = new MoPinPhoneflowResponse();
		return resp;
	}

	@Override
	public void asyncSubmit(SupplierData.SupplierExchangeRequest request, final Long orderId,
			final Long consumerId, final Supplier.SupplierCallback callback,ExecutorService es) {
		// The lookups chain from order to supplier order to product, and the product's supplier
		// tag decides whether this class may handle the order.
		final OrdersDto order = orderReadManagerBo.find(orderId, consumerId);
		SupplierOrderDto so = supplierOrdersService.find(order
				.getSupplierOrderId());
		SupplierProductDto sp = supplierProductsService.find(so
				.getSupplierProductId());

		// A foreign order is rejected through the callback on the given executor, and nothing is
		// recorded or sent.
		if (!sp.getSupplier().equals("phoneflow-mopin")) {
			es.submit(new Runnable() {
				@Override
				public void run() {
					callback.onException(new Exception("此订单不是魔品手机流量充值订单"));
				}
			});
			return;
		}

		// The uniqueness entry is keyed by order number, supplier order number, supplier and order
		// type, and is written before any request is built, so a second call for the same order
		// ends at the catch below. That path only logs and returns.
		UniqueSupplierCheckDto supplierCheck = new UniqueSupplierCheckDto(true);
		supplierCheck.setOrderNum(order.getOrderNum());
		supplierCheck.setSupplierOrderNum(so.getTalrevexOrderNum());
		supplierCheck.setSupplier(sp.getSupplier());
		supplierCheck.setType(order.getType());
		try {
			uniqueSupplierCheckService.insert(supplierCheck);
		} catch (Exception e) {
			logger.error("向上游重复请求:orderNum=" + order.getOrderNum()
					+ " ,supplierOrderNum=" + so.getTalrevexOrderNum() + " ,error:"
					+ e.getMessage());
			return;
		}

		// The query parameters are appended directly, so the base must end in "?"; a base ending
		// in "/buy" becomes "/buy?", while "/buy?" is left as is.
		String url = this.buyProduct;
		if (!this.buyProduct.endsWith("?")) {
			url += "?";
		}
		String ciphertext = "", digest = "", signature = "";
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		String spTime = sdf.format(new Date());
		JSONObject content = new JSONObject();
		// The product id doubles as the top-up amount and goes through Long.valueOf, so it must be
		// a numeric string or a NumberFormatException is thrown.
		String cardid = sp.getProductId();
		String sporder_id = so.getTalrevexOrderNum();
		// The mobile number is the first colon-separated part of the business params, so "A:B"
		// yields "A".
		String mobilenum = order.getBizParams().split(":")[0];

		// The same millisecond value feeds the signature and the "t" parameter, so the two must
		// match.
		long millis = System.currentTimeMillis();

		content.put("cpUser", this.cpUser);
		content.put("channelOrderId", sporder_id);
		content.put("createTime", spTime);
		content.put("type", 1);
		content.put("amount", Long.valueOf(cardid));
		content.put("range", 0);
		content.put("mobile", mobilenum);
		content.put("notifyUrl", this.notifyUrl);

		try {
			ciphertext = AESUtils.encrypt(content.toJSONString(), this.cpApiKey);
		} catch (Exception e1) {
			logger.error("AESUtils加密失败");
		}
		// The digest covers the ciphertext, and the signature covers the user, secret key, digest
		// and timestamp. The URL carries them as a, d, t and s, while the ciphertext itself
		// travels in the params map.
		digest = SignatureUtils.digest(ciphertext);
		signature = SignatureUtils.signature(this.cpUser, this.cpSecretKey,
				digest, millis);
		String postUrl = url + "a=" + this.cpUser + "&d=" + digest + "&t="
				+ millis + "&s=" + signature;
		// In the daily environment only, the channel order id is also appended to the URL in plain
		// text.
		if(Environment.isDaily()){
			postUrl += "&channelOrderId="+sporder_id;	
		}
		final String completeUrl = postUrl;

		// The supplier is not called here: the request, with the URL, ids and signed params, is
		// serialized to JSON and published on the phoneflow request topic.
		SupplierRequest srequest = new SupplierRequest();

		srequest.setHttpUrl(completeUrl);
		srequest.setAppId(String.valueOf(order.getAppId()));
		srequest.setConsumerId(String.valueOf(order.getConsumerId()));
		srequest.setOrderId(String.valueOf(order.getId()));
		srequest.setSupplierOrderId(String.valueOf(order.getSupplierOrderId()));
		srequest.setSupplierName("phoneflow-mopin");

		Map<String, String> params = new HashMap<String, String>();
		params.put("digest", digest);
		params.put("signature", signature);
		params.put("ciphertext", ciphertext);
		srequest.setParams(params);

		// If publishing fails, the flow worker receives the exception for this order directly,
		// because no message is in flight.
		try {
			messageService.sendMsg(topicConstant.getPhoneflowRequest(),
					JSONObject.toJSONString(srequest));
		} catch (Exception e) {
			supplierExchangeFlowWorker.onException(orderId, consumerId,
					new Exception("发送消息失败"));
			logger.error("SupplierPhoneflowMoPin sendMsg:", e);
		}
	}

	/**
	 * Polls the supplier with orderId and cpUser as query parameters and maps the plain-text body
	 * to a status. "1" means success, "0" failure and "2" processing; any other body is thrown as
	 * the exception message.
	 */
	@Override
	public SupplierData.SupplierOrderStatus queryOrderStatus(String orderNum,
			String supplierOrderId) throws Exception {
		BaseSupplierOrderStatus status = new BaseSupplierOrderStatus();
		status.setOrderNum(orderNum);
		status.setSupplierOrderId(supplierOrderId);

		String orderQuery = this.queryUrl;

		if (!orderQuery.endsWith("?")) {
			orderQuery += "?";
		}
		String queryUrl = orderQuery + "orderId=" + orderNum + "&cpUser="
				+ this.cpUser;

		// A new client is built for each query, and both the response and the client are closed in
		// finally blocks, even when reading the body fails.
		CloseableHttpClient client = HttpClientBuilder.create().build();
		String body;
		try {
			HttpGet get = new HttpGet(queryUrl);
			CloseableHttpResponse response = client.execute(get);
			try {
				body = EntityUtils.toString(response.getEntity());
			} finally {
				response.close();
			}
		} finally {
			client.close();
		}
		status.setResponse(body);

		if ("1".equals(body)) {
			status.setSuccess(true);
		} else if ("0".equals(body)) {
			status.setFail(true);
		} else if ("2".equals(body)) {
			status.setProcessing(true);
		} else {
			throw new Exception(body);
		}
		return status;
	}

	/**
	 * A balance query is not provided by this class; it returns null.
	 */
	@Override
	public BigDecimal queryBalance() throws Exception {
		return null;
	}

	/**
	 * Reads the channel order id and status from request attributes and maps them to a status. A
	 * notice is processed only in the daily environment or when its source address equals the
	 * configured ip; otherwise an exception is thrown.
	 */
	@Override
	public SupplierData.SupplierOrderStatus callbackParse(HttpServletRequest request)
			throws Exception {
		BaseSupplierOrderStatus ret = new BaseSupplierOrderStatus();

		String orderNum = request.getAttribute("channelOrderId") != null ? String
				.valueOf(request.getAttribute("channelOrderId"))
				: null;
		String status = request.getAttribute("status") != null ? String
				.valueOf(request.getAttribute("status")) : null;

		if (Environment.isDaily() || ip.equals(RequestTool.getIpAddr(request))) {
			OrdersDto order = null;
			SupplierOrderDto so = null;

			// Ids starting with "talrevex" are supplier order numbers and are looked up directly;
			// any other id is treated as an order number and resolved through its order.
			if (orderNum.startsWith("talrevex")) {
				so = supplierOrdersService.findByTalrevexOrderNum(orderNum);
			} else {
				order = orderReadManagerBo.findByOrderNum(orderNum);
				so = supplierOrdersService.find(order.getSupplierOrderId());
			}

			SupplierProductDto sp = supplierProductsService.find(so
					.getSupplierProductId());
			// Flags are set only when the product belongs to this supplier tag: "1" sets success
			// and "0" sets failure. Any other status leaves all flags unset.
			if ("phoneflow-mopin".equals(sp.getSupplier())) {
				if ("1".equals(status)) {
					ret.setSuccess(true);
				} else if ("0".equals(status)) {
					ret.setFail(true);
				}
			}
		} else {
			throw new Exception("异步通知来源错误");
		}
		return ret;
	}

	/**
	 * This name becomes the tag on the HTTP log written in finallyBlock.
	 */
	@Override
	public String getSupplierName() {
		return "mopin-phoneflow";
	}

	/**
	 * MD5编码
	 * 
	 * @param content
	 *            需要加密的字符串
	 * @return 加密后的字符串
	 * @throws Exception
	 *             加密的公用异常
	 */
	public static String md5(String content) throws Exception {
		// Hashes the UTF-8 bytes with MD5 and returns them as a 32-character lowercase hex string.
		return toHexValue(encryptMD5(content.getBytes((Charset.forName("utf-8")))));
	}

	/**
	 * MD5加密
	 * 
	 * @param data
	 *            需要加密的内容
	 * @return 加密后的字节数据
	 * @throws Exception
	 *             加密的公用异常
	 */
	private static byte[] encryptMD5(byte[] data) throws Exception {
		MessageDigest md5 = MessageDigest.getInstance("MD5");
		md5.update(data);
		return md5.digest();
	}

	/**
	 * 把二进制转换成十六进制
	 * 
	 * @param messageDigest
	 *            加密摘要
	 * @return 十六进制字符串
	 */
	private static String toHexValue(byte[] messageDigest) {
		if (null == messageDigest) {
			return "";
		}
		StringBuilder hexValue = new StringBuilder();
		for (byte aMessageDigest : messageDigest) {
			// Masking turns the signed byte into 0 to 255, so -1 becomes 255 and prints as "ff".
			int val = aMessageDigest & 0xff;
			// Single-digit values are zero-padded so each byte takes two characters; 10 prints as
			// "0a" rather than "a".
			if (val < 16) {
				hexValue.append("0");
			}
			hexValue.append(Integer.toHexString(val));
		}
		return hexValue.toString();
	}
	
	/**
	 * Holds the product and order number for one exchange request; only the order number is part
	 * of the interface contract.
	 */
	public static class MoPinPhoneflowRequest implements
			SupplierData.SupplierExchangeRequest {
		private SupplierProductDto supplierProduct;
		private String orderNum;

		@Override
		public String getOrderNum() {
			return orderNum;
		}

		public void setOrderNum(String orderNum) {
			this.orderNum = orderNum;
		}

		public SupplierProductDto getSupplierProduct() {
			return supplierProduct;
		}

		public void setSupplierProduct(SupplierProductDto supplierProduct) {
			this.supplierProduct = supplierProduct;
		}
	}

	/**
	 * Adds nothing to the base response; the deprecated submit returns an empty instance.
	 */
	public static class MoPinPhoneflowResponse extends
			BaseSupplierExchangeResponse {
	}


	/**
	 * The getters and setters that follow expose the configuration fields for injection.
	 */
	public String getBuyProduct() {
		return buyProduct;
	}

	public void setBuyProduct(String buyProduct) {
		this.buyProduct = buyProduct;
	}

	public String getNotifyUrl() {
		return notifyUrl;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public String getCpApiKey() {
		return cpApiKey;
	}

	public void setCpApiKey(String cpApiKey) {
		this.cpApiKey = cpApiKey;
	}

	public String getCpSecretKey() {
		return cpSecretKey;
	}

	public void setCpSecretKey(String cpSecretKey) {
		this.cpSecretKey = cpSecretKey;
	}

	public String getCpUser() {
		return cpUser;
	}

	public void setCpUser(String cpUser) {
		this.cpUser = cpUser;
	}

	public String getQueryUrl() {
		return queryUrl;
	}

	public void setQueryUrl(String queryUrl) {
		this.queryUrl = queryUrl;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}
	
	/**
	 * Maps a business status code from the response's data.status field to readable text; an
	 * unknown code returns null.
	 */
	public static String getDataCodeMessage(String code) {
		if ("1000".equals(code)) {
			return "订单提交失败，充值失败";
		}
		if ("1001".equals(code)) {
			return "订单提交失败，充值的手机号码为空";
		}
		if ("1002".equals(code)) {
			return "订单提交失败，充值的手机号码不正确或不支持";
		}
		if ("1003".equals(code)) {
			return "订单提交失败，订单号为空";
		}
		if ("1004".equals(code)) {
			return "订单提交失败，订单号超出最大长度（30位）";
		}
		if ("1005".equals(code)) {
			return "订单提交失败，回调地址为空";
		}
		if ("1006".equals(code)) {
			return "订单提交失败，充值面值格式不正确";
		}
		if ("1007".equals(code)) {
			return "订单提交失败，充值类型不正确";
		}
		if ("1008".equals(code)) {
			return "订单提交失败，订单重复";
		}
		if ("1009".equals(code)) {
			return "订单提交失败，无法创建订单";
		}
		if ("1010".equals(code)) {
			return "订单提交失败，手机号码查询区域为空";
		}
		if ("1011".equals(code)) {
			return "订单提交失败，账户余额不足";
		}
		if ("1012".equals(code)) {
			return "订单提交失败，扣款失败";
		}
		if ("1013".equals(code)) {
			return "订单提交失败，退款失败";
		}
		if ("1014".equals(code)) {
			return "订单提交失败，退款成功";
		}
		if ("1015".equals(code)) {
			return "订单提交失败，所充值的产品不存在";
		}
		if ("1016".equals(code)) {
			return "订单提交失败，所充值的产品没有报价信息";
		}
		if ("1017".equals(code)) {
			return "订单提交失败，请求参数不完整";
		}
		if ("1018".equals(code)) {
			return "订单提交失败，充值渠道暂不可用";
		}
		if ("1019".equals(code)) {
			return "订单提交失败，流量包可充值范围为空";
		}
		if ("1020".equals(code)) {
			return "订单提交失败，没有可与充值范围匹配的流量包";
		}
		if ("----".equals(code)) {
			return "订单提交失败，原因不明";
		}

		return null;
	}
	
	/**
	 * Maps a top-level statusCode from the response to readable text; an unknown code returns
	 * null.
	 */
	public static String getCodeMessage(String code) {

		if ("500".equals(code)) {
			return "请求失败，原因不明确";
		}
		if ("406".equals(code)) {
			return "系统当前处于维护中，请求拒绝";
		}
		if ("900".equals(code)) {
			return "没有权限";
		}
		if ("3000".equals(code)) {
			return "非法请求";
		}
		if ("3001".equals(code)) {
			return "请求内容为空";
		}
		if ("3002".equals(code)) {
			return "非法的token";
		}
		if ("3003".equals(code)) {
			return "非法的请求参数";
		}
		if ("3004".equals(code)) {
			return "非法的数字签名";
		}
		if ("3005".equals(code)) {
			return "非法的摘要";
		}
		if ("3006".equals(code)) {
			return "非法的开发者密钥";
		}
		if ("3007".equals(code)) {
			return "非法的数字签名密钥";
		}
		if ("3008".equals(code)) {
			return "商户被禁用";
		}
		if ("3009".equals(code)) {
			return "黑名单用户";
		}

		return null;
	}

	/**
	 * Dispatches on the callback type. Only "completed", "failed" and "cancelled" are handled, and
	 * any other type is ignored. Every handled type runs finallyBlock before the flow worker is
	 * told the outcome.
	 */
	@Override
	public void supplierCallback(SupplierResponse response) {
		Long orderId = Long.valueOf(response.getOrderId());
		Long consumerId = Long.valueOf(response.getConsumerId());
		if (response.getCallbackType().equals("completed")) {
			Exception exception = null;
			// A rejected order does not throw here: successBlock fills the error fields and the
			// worker still gets onFinish. Only an exception raised while parsing reaches
			// onException.
			try {
				successBlock(response);
			} catch (Exception e) {
				exception = e;
			} finally {
				finallyBlock(response);
			}
			if (exception == null) {
				supplierExchangeFlowWorker
						.onFinish(orderId, consumerId, response);
			} else {
				supplierExchangeFlowWorker.onException(orderId, consumerId,
						exception);
			}
		} else if (response.getCallbackType().equals("failed")) {
			finallyBlock(response);
			supplierExchangeFlowWorker.onException(orderId, consumerId,
					new Exception(response.getErrorMessage()));
		} else if (response.getCallbackType().equals("cancelled")) {
			finallyBlock(response);
			supplierExchangeFlowWorker.onException(orderId, consumerId,
					new Exception("请求被取消"));
		}
	}
	


	/**
	 * Success requires statusCode "200", a non-blank data.orderId and data.status "0000". The
	 * supplier's order id is then kept as the supplier business id, and anything else sets the
	 * admin, developer and consumer error texts.
	 */
	private void successBlock(SupplierResponse resp) throws Exception {
		JSONObject json = JSONObject.parseObject(resp.getBody());
		JSONObject json2 = JSONObject.parseObject(String.valueOf(json.get("data")));
		if("200".equals(String.valueOf(json.get("statusCode"))) && !StringUtils.isBlank(String.valueOf(json2.get("orderId"))) 
				&& "0000".equals(json2.get("status"))){
			resp.setSupplierBizId(String.valueOf(json2.get("orderId")));
		}else{
			// A non-blank top-level message wins. Otherwise a non-blank data.status is translated
			// with getDataCodeMessage, and failing that the statusCode with getCodeMessage. For
			// example, no message and data.status "1011" gives the insufficient-balance text.
			String msg=StringUtils.isBlank(String.valueOf(json.get("message")==null ? "" : json.get("message"))) ? 
					( StringUtils.isBlank(String.valueOf(json2.get("status"))) ? getCodeMessage(String.valueOf(json.get("statusCode")))
							: getDataCodeMessage(String.valueOf(json2.get("status"))) ):String.valueOf(json.get("message"));
			resp.setError4Admin("魔品流量上游响应异常："+msg);
			resp.setError4Developer("上游充值失败。");
			resp.setError4Consumer("充值失败，请稍后重试。");
		}

	}


	/**
	 * Moves a supplier order from "create" to "send" and leaves other statuses alone, always
	 * stamps the send time, and writes the HTTP log when that is enabled.
	 */
	private void finallyBlock(SupplierResponse resp) {
		SupplierOrderDto so = supplierOrdersService.find(Long.valueOf(resp
				.getSupplierOrderId()));

		if ("create".equals(so.getStatus())) {
			so.setStatus("send");
		}

		so.setSendTime(new Date());
		// The update object carries only the id, send time and status.
		SupplierOrderDto so4u = new SupplierOrderDto(so.getId());
		so4u.setSendTime(so.getSendTime());
		so4u.setStatus(so.getStatus());
		supplierOrdersService.update(so4u);

		if (isHttpLogEnable()) {
			HttpRequestLogDto log = new HttpRequestLogDto(true);
			log.setType("ToSupplier");
			log.setTag(getSupplierName());
			log.setAppId(Long.valueOf(resp.getAppId()));
			log.setOrderId(Long.valueOf(resp.getOrderId()));
			log.setResp(resp.getBody());
			log.setConsumerId(Long.valueOf(resp.getConsumerId()));
			log.setUrl(resp.getUrl());
			log.setResp(resp.getBody());
			StatHttpRequestLog.log(log);
		}
	}

}

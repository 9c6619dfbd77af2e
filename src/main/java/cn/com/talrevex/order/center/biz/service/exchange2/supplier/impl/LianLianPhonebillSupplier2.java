/*
 * Places mobile top-up orders with an upstream HTTP supplier, queries their status and parses the
 * supplier's notifications. submit does the whole exchange synchronously, while asyncSubmit only
 * signs the request and publishes it to a message topic. supplierCallback then takes a response
 * for that exchange, records it and passes the outcome to the shared flow worker. Each outgoing
 * call builds a query string from the configured credentials and order data, plus a double MD5
 * signature made with md5. Both submit and each handled callback type write the supplier order
 * back as "send" with the raw body and, when HTTP logging is on, record a request log.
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
import cn.com.talrevex.order.center.biz.tool.RequestTool;

import com.alibaba.fastjson.JSONObject;
import com.lianlian.platform.Encryption;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;

import javax.servlet.http.HttpServletRequest;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 连连话费
 *
 */
public class LianLianPhonebillSupplier2 extends BaseSupplier2 {

	private static Logger logger = LoggerFactory.getLogger(LianLianPhonebillSupplier2.class);

	/**
	 * Address that callbackParse requires notifications to come from, except in the daily
	 * environment.
	 */
	private String ip;

	
	/**
	 * Credentials used in every signed request; payPassword is only ever sent after encryption
	 * with key, and key also closes the outer signature hash.
	 */
	private String terminalId;
	private String username;
	private String payPassword;
	private String key;
	/**
	 * Base endpoints for the synchronous buy, the asynchronous buy and the status query; a '?' is
	 * appended when missing before parameters are added.
	 */
	private String buyProduct;
	private String asyncBuyProduct;


	private String buyQuery;
	/**
	 * Sent in async purchases and included in their signature.
	 */
	private String notifyUrl;


	/**
	 * Its insert serves as a once-only guard in asyncSubmit.
	 */
	@Autowired
	private UniqueSupplierCheckService uniqueSupplierCheckService;

	/**
	 * Publishes async purchase requests to the topic supplied by topicConstant.
	 */
	@Autowired
	private MessageService messageService;
	@Autowired
	private TopicConstant topicConstant;
	
	
	/**
	 * Receives the final outcome of async exchanges, and reports a failure to publish one.
	 */
	@Autowired
	private SupplierExchangeFlowWorker supplierExchangeFlowWorker;
	
	/**
	 * Loads the order, its supplier order and product, signs and sends a GET, then maps the JSON
	 * reply onto the response. Fail is set when the reply code is not the success code, or when
	 * the trade status contains FAILED or TIMEOUT; otherwise the supplier's stream number is kept.
	 * Network and parse exceptions propagate to the caller, but the finally block still runs.
	 */
	@Override
	@Deprecated
	public SupplierData.SupplierExchangeResponse submit(
			SupplierData.SupplierExchangeRequest supplierExchangeRequest, Long orderId,
			Long consumerId) throws SupplierFailException, Exception {
		OrdersDto order = orderReadManagerBo.find(orderId, consumerId);
		SupplierOrderDto so = supplierOrdersService.find(order
				.getSupplierOrderId());
		SupplierProductDto sp = supplierProductsService.find(so
				.getSupplierProductId());
		// Orders whose product belongs to another supplier are rejected before anything is sent.
		if(!sp.getSupplier().equals("phonebill-lianlian-new")){
			throw new Exception("此订单不是连连话费充值订单");
		}
		BaseSupplierExchangeResponse resp=new BaseSupplierExchangeResponse();
		SimpleDateFormat format=new SimpleDateFormat("yyyyMMddHHmmss");

		String prodId = sp.getProductId();
		String orderid = order.getOrderNum();
		// Uses the order's creation time, whereas asyncSubmit stamps the current time.
		String partnerSystemTime = format.format(order.getGmtCreate());
		// Integer division drops any fraction: a face price of 5000 gives "50", and 5050 also
		// gives "50".
		String opMoney=sp.getFacePrice().intValue()/(100)+"";
		// The phone number is the part of bizParams before the first colon: "A:B" yields "A", and
		// a value with no colon is used whole.
		String mobilenum=order.getBizParams().split(":")[0];
		// This local shadows the field, so from here on payPassword is the encrypted value, used
		// in both the signature and the URL.
		String payPassword=Encryption.encrypt(key, this.payPassword);
		// MD5 of the '|'-joined values in query-string order, lowercased, then MD5 of that hex
		// plus '|' plus key. The signature covers the same values as the URL, so a change to any
		// sent value must be mirrored here.
		String sign=md5( md5(username+"|"+terminalId+"|"+ orderid+"|"+  partnerSystemTime+"|"+180+"|"+prodId+"|"+
				mobilenum+"|"+opMoney+"|"+payPassword).toLowerCase() +"|"+key).toLowerCase();
		String url=buyProduct;
		if(!buyProduct.endsWith("?")){
			url+="?";
		}
		url+="partnerId="+username+"&terminalId="+terminalId+"&partnerStreamNumber="+orderid+
				"&partnerSystemTime="+partnerSystemTime+"&timeLimit="+180+"&productId="+
				prodId+"&customerPhone="+mobilenum+"&opMoney="+opMoney+"&payPassword="+payPassword+"&sign="+sign;
		// Kept for the request log written in the finally block.
		String tempUrl=url;
		try {
			String body;
			// A new client per call; try-with-resources closes both client and response even when
			// reading the body fails.
			try (CloseableHttpClient client = HttpClientBuilder.create().build()) {
				HttpGet get = new HttpGet(url);
				get.setConfig(this.getTimeoutConfig());
				try (CloseableHttpResponse response = client.execute(get)) {
					body=EntityUtils.toString(response.getEntity());
				}
			}
			// Stored on the loaded supplier order so the finally block persists it.
			so.setSupplierInfo(body);
			resp.setSupplierBody(body);
			JSONObject json=JSONObject.parseObject(body);
			// 90000000 is the success code, per getCodeMessage; only then is buyProductResult
			// parsed.
			if ("90000000".equals(json.get("rtnCode"))) {
				resp.setSupplierBody(body);
				
				// The nested result is re-parsed from its string form; a missing stream number
				// becomes the text "null".
				JSONObject json2=JSONObject.parseObject(json.get("buyProductResult")+"");
				resp.setSupplierBizId(json2.get("streamNumber")+"");
				// An accepted call whose trade failed or timed out still counts as a failure; any
				// other status, such as one still processing, leaves fail unset.
				if (String.valueOf(json2.get("tradeStatus")).contains("FAILED")||String.valueOf(json2.get("tradeStatus")).contains("TIMEOUT")) {
					String msg =String.valueOf(json2.get("tradeMessage"));
					resp.setError4Admin("连连话费上游响应异常："+msg);
					resp.setError4Developer("上游充值失败。");
					resp.setError4Consumer("充值失败，请稍后重试。");
					resp.setFail(true);
					
				}
			} else {
				resp.setSupplierBody(body);
				String msg =String.valueOf(json.get("rtnMsg"));
				resp.setError4Admin("连连话费上游响应异常："+msg);
				resp.setError4Developer("上游充值失败。");
				resp.setError4Consumer("充值失败，请稍后重试。");
				resp.setFail(true);

			}
		} finally {
			// Runs whether or not the call succeeded. If the request threw before a body arrived,
			// supplierInfo keeps whatever it already held.
			so.setStatus("send");
			so.setSendTime(new Date());

			// A fresh DTO holding only the id and the three changed fields is passed to update.
			SupplierOrderDto so4u = new SupplierOrderDto(so.getId());
			so4u.setStatus(so.getStatus());
			so4u.setSendTime(so.getSendTime());
			so4u.setSupplierInfo(so.getSupplierInfo());
			supplierOrdersService.update(so4u);
			if (isHttpLogEnable()) {
				HttpRequestLogDto log = new HttpRequestLogDto(true);
				log.setType("ToSupplier");
				log.setTag(getSupplierName());
				log.setResp(resp.getSupplierBody());
				log.setAppId(order.getAppId());
				log.setOrderId(order.getId());
				log.setConsumerId(order.getConsumerId());
				log.setDeveloperId(order.getDeveloperId());
				log.setUrl(tempUrl);
				log.setGmtCreate(new Date());
				log.setGmtModified(new Date());
				// A log entry's success means only that a body was received, not that the top-up
				// worked.
				if (log.getResp() != null) {
					log.setSuccess(true);
				}
				StatHttpRequestLog.log(log);
			}
		}
		return resp;
	}


	
	
	
	/**
	 * Validates the supplier, claims the order once, signs the request and publishes it as a
	 * SupplierRequest message instead of calling the supplier here. A supplier mismatch reaches
	 * callback through es, and a publish failure goes to the flow worker. The duplicate and
	 * signing-failure paths just log and return.
	 */
	@Override
	public void asyncSubmit(SupplierData.SupplierExchangeRequest supplierExchangeRequest, final Long orderId,
			Long consumerId, final Supplier.SupplierCallback callback, ExecutorService es) {
		final OrdersDto order = orderReadManagerBo.find(orderId, consumerId);
		SupplierOrderDto so = supplierOrdersService.find(order.getSupplierOrderId());
		SupplierProductDto sp = supplierProductsService.find(so.getSupplierProductId());
		if(!sp.getSupplier().equals("phonebill-lianlian-new")){
			// Reported on the executor rather than thrown, so the caller learns of it through the
			// callback.
			es.submit(new Runnable(){
				@Override
				public void run() {
					callback.onException(new Exception("此订单不是连连话费充值订单"));
				}
			});
			
			return;
		}
		// Inserting the order and supplier-order pair claims the order; if the insert throws, the
		// request is taken as a repeat, logged and dropped.
		UniqueSupplierCheckDto supplierCheck=new UniqueSupplierCheckDto(true);
		supplierCheck.setOrderNum(order.getOrderNum());
		supplierCheck.setSupplierOrderNum(so.getTalrevexOrderNum());
		supplierCheck.setSupplier(sp.getSupplier());
		supplierCheck.setType(order.getType());
		try{
			uniqueSupplierCheckService.insert(supplierCheck);
		}catch(Exception e){
			logger.error("向上游重复请求:orderNum="+order.getOrderNum()+" ,supplierOrderNum="+so.getTalrevexOrderNum()+" ,error:"+e.getMessage());
			return;
		}
		
		
		SimpleDateFormat format=new SimpleDateFormat("yyyyMMddHHmmss");

		String prodId = sp.getProductId();
		String orderid = order.getOrderNum();
		// Signed with the current time rather than the order's creation time.
		String partnerSystemTime = format.format(new Date());
		String opMoney=sp.getFacePrice().intValue()/(100)+"";
		String mobilenum=order.getBizParams().split(":")[0];
		String payPassword=Encryption.encrypt(key, this.payPassword);
		String sign;
		try {
			// Same scheme as submit, with notifyUrl appended to the inner string to match the
			// extra notifyUrl parameter.
			sign = md5( md5(username+"|"+terminalId+"|"+ orderid+"|"+  partnerSystemTime+"|"+180+"|"+prodId+"|"+
					mobilenum+"|"+opMoney+"|"+payPassword+"|"+notifyUrl).toLowerCase() +"|"+key).toLowerCase();
		} catch (Exception e1) {
			logger.error("md5加密失败");
			return;
		}
		
		String url=asyncBuyProduct;
		if(!asyncBuyProduct.endsWith("?")){
			url+="?";
		}
		url+="partnerId="+username+"&terminalId="+terminalId+"&partnerStreamNumber="+orderid+
				"&partnerSystemTime="+partnerSystemTime+"&timeLimit="+180+"&productId="+
				prodId+"&customerPhone="+mobilenum+"&opMoney="+opMoney+"&payPassword="+payPassword+"&notifyUrl="+notifyUrl+"&sign="+sign;
		final String urlTemp=url;
		// All ids go into the message as strings, together with the fully signed URL and the
		// supplier code checked above.
		SupplierRequest srequest=new SupplierRequest();
		srequest.setHttpUrl(urlTemp); 
		srequest.setAppId(String.valueOf(order.getAppId()));
		srequest.setConsumerId(String.valueOf(order.getConsumerId()));
		srequest.setOrderId(String.valueOf(order.getId()));
		srequest.setSupplierOrderId(String.valueOf(order.getSupplierOrderId()));
		srequest.setSupplierName("phonebill-lianlian-new");
		try{
			messageService.sendMsg(topicConstant.getPhonebillRequest(), JSONObject.toJSONString(srequest));
		}catch(Exception e){
			// The publish failure is reported straight to the flow worker as an exception for this
			// order.
			this.supplierExchangeFlowWorker.onException(orderId, consumerId, new Exception("发送消息失败"));
			logger.error("SupplierPhonebillLianlian sendMsg:", e);
		}
		
		
	}

	/**
	 * Looks up one purchase by its platform order number over a fixed time window and maps
	 * buyRecord.tradeStatus onto the status flags. tradeNum is only copied into the result, never
	 * sent.
	 */
	@Override
	public SupplierData.SupplierOrderStatus queryOrderStatus(String orderNum,String tradeNum) throws Exception {
		
		BaseSupplierOrderStatus status=new BaseSupplierOrderStatus();
		status.setOrderNum(orderNum);
		status.setSupplierOrderId(tradeNum);
		
		// Signs the credentials, the order number and the fixed start and end times, the same
		// values the query carries.
		String sign = md5( md5(username+"|"+terminalId+"|"+ orderNum+"|"+  "20150827000000"+"|"+"20500827000000").toLowerCase() +"|"+key).toLowerCase();
	
		String url=buyQuery;
	
		if(!buyQuery.endsWith("?")){
			url+="?";
		}
		url = url+"partnerId="+username+"&terminalId="+terminalId+"&partnerStreamNumber="+orderNum+
				"&startTime="+"20150827000000"+"&endTime="+"20500827000000"+"&sign="+sign;
		String body;
		try (CloseableHttpClient client = HttpClientBuilder.create().build()) {
			HttpGet get = new HttpGet(url);
			get.setConfig(this.getTimeoutConfig());
			try (CloseableHttpResponse resp = client.execute(get)) {
				body=EntityUtils.toString(resp.getEntity());
			}
		}
		status.setResponse(body);
		String returnStatus="";
		JSONObject json=JSONObject.parseObject(body);
		
		
		
		
		// buyRecord is re-parsed from its string form. Flags are then chosen by substring match in
		// the order SUCCESS, FAILED, TIMEOUT, PROCESS, so TIMEOUT also counts as failure.
		JSONObject json2=JSONObject.parseObject(json.get("buyRecord")+"");
		if (String.valueOf(json2.get("tradeStatus")).contains("FAILED")||String.valueOf(json2.get("tradeStatus")).contains("TIMEOUT")) {
			String msg =String.valueOf(json2.get("tradeMessage"));
		}
		
		//SUCCESS(成功),FAILED(失败),PROCESS(处理中),TIMEOUT(超时)
		
		if(String.valueOf(json2.get("tradeStatus")).contains("SUCCESS"))
		{
			status.setSuccess(true);
		}
		else if(String.valueOf(json2.get("tradeStatus")).contains("FAILED"))
		{
			status.setFail(true);
		}
		else if(String.valueOf(json2.get("tradeStatus")).contains("TIMEOUT"))
		{
			status.setFail(true);
		}
		else if(String.valueOf(json2.get("tradeStatus")).contains("PROCESS"))
		{
			status.setProcessing(true);
		}
		
		// When tradeStatus matches none of the four words, including a missing value read as
		// "null", every flag stays false.
		return status;
	}

	@Override
	public BigDecimal queryBalance() throws Exception {
		// Balance lookup is not offered, so callers must expect UnsupportedOperationException.
		throw new UnsupportedOperationException();
	}

	/**
	 * Reads the notification parameters and returns a status with success set for SUCCESS or fail
	 * set for FAILED. Any other status, or a product of another supplier, yields a status with no
	 * flag set. Outside the daily environment, a request from any address other than ip is
	 * rejected with an exception.
	 */
	@Override
	public SupplierData.SupplierOrderStatus callbackParse(HttpServletRequest request)
			throws Exception {
		BaseSupplierOrderStatus ret = new BaseSupplierOrderStatus();
		String orderNum = request.getParameter("partnerStreamNumber");
		String status = request.getParameter("status");
		// Outside daily, ip must be configured, or equals throws NullPointerException.
		if (Environment.isDaily() || ip.equals(RequestTool.getIpAddr(request))) {
			OrdersDto order = null;
			SupplierOrderDto so = null;
			// Numbers with this prefix are supplier-order numbers and are looked up directly;
			// others are platform order numbers resolved through their order. A missing
			// partnerStreamNumber throws NullPointerException here.
			if (orderNum.startsWith("talrevex")) {
				so = supplierOrdersService.findByTalrevexOrderNum(orderNum);

			} else {
				order = orderReadManagerBo.findByOrderNum(orderNum);
				so = supplierOrdersService.find(order.getSupplierOrderId());
			}

			SupplierProductDto sp = supplierProductsService.find(so.getSupplierProductId());

			// Comparing from the literal side means a null supplier counts as a mismatch, not an
			// exception.
			if ((!"phonebill-lianlian-new".equals(sp.getSupplier()))) {
			} else {

				if ("SUCCESS".equals(status)) {
					ret.setSuccess(true);
				} else if ("FAILED".equals(status)) {
					ret.setFail(true);
				}
			}

			return ret;
		}else {
			throw new Exception("异步通知来源错误");
		}
	}

	@Override
	public String getSupplierName() {
		// Used as the tag on request logs.
		return "lianlian";
	}

	
	
	static public String md5(String content) throws Exception{
		// Returns the lowercase hex MD5 of the string's UTF-8 bytes, 32 characters long.
		return toHexValue(encryptMD5(content.getBytes(Charset.forName("utf-8"))));
	}
	private static byte[] encryptMD5(byte[] data) throws Exception {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(data);
        return md5.digest();
    }
	
	private static String toHexValue(byte[] messageDigest) {  
		// A null digest yields an empty string.
		if(messageDigest == null){
			return "";
		}
		StringBuilder hexValue = new StringBuilder();  
		for (byte aMessageDigest : messageDigest) {  
		    // Masking maps the signed byte into 0 to 255, so -1 becomes 255, "ff".
		    int val = aMessageDigest & 0xff;  
		    // Pads single digits so each byte gives two characters: 10 becomes "0a".
		    if (val < 16) {  
		        hexValue.append("0");  
		    }  
		    hexValue.append(Integer.toHexString(val));  
		}  
		return hexValue.toString();  
	}
	
	/**
	 * 以字符串为单位生成消息摘要
	 */
	public static String getKeyedDigest(String strSrc, String key) {
		// One MD5 pass over strSrc followed by key, since digest(key) feeds key before finishing.
		// Any exception is printed, and null is returned.
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.update(strSrc.getBytes("UTF8"));

			String result = "";
			byte[] temp;
			temp = md5.digest(key.getBytes("UTF8"));
				for (int i = 0; i < temp.length; i++) {
					result +=java.lang.Long.toHexString(0xff & temp[i] | 0xffffff00).substring(6);
				}
			return result;
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/** 错误代码对应信息  */
	public static String getCodeMessage( String code ) {  
		// 成功  
		if( "90000000".equals( code ) ) {  
			return "操作成功";  
		}  
		// 缺少必需参数  
		else if( "90000001".equals( code ) ) {  
			return "缺少必需参数";  
		}  
		// 签名验证失败  
		else if( "90000002".equals( code ) ) {  
			return "签名验证失败";  
		}  
		// 商品不存在  
		else if( "90000003".equals( code ) ) {         
			return "商品不存在";  
		}  
		// 无效的商户系统时间  
		else if( "90000004".equals( code ) ) {  
			return "无效的商户系统时间";  
		}  
		// 非法的ip地址  
		else if( "90000005".equals( code ) ) {  
			return "非法的ip地址";  
		}  
		// 订单不存在  
		else if( "90000006".equals( code ) ) {  
			return "订单不存在";  
		}  
		// 下单失败的具体原因  
		else if( "90000007".equals( code ) ) {  
			return "下单失败的具体原因";  
		}  
		// 时间格式错误  
		else if( "90000008".equals( code ) ) {          
			return "时间格式错误";  
		}  
		// 无此号段信息  
		else if( "90000009".equals( code ) ) {  
			return "无此号段信息";  
		}  
		// 服务未开通  
		else if( "90000010".equals( code ) ) {  
			return "服务未开通";  
		}  
		// 当日重复的商户流水号  
		else if( "90000011".equals( code ) ) {  
			return "当日重复的商户流水号";  
		}  
		// 无效的短信类型代码  
		else if( "90000012".equals( code ) ) {  
			return "无效的短信类型代码";  
		}  
		// 未知  
		else {  
			// Any code not listed, including null, returns null.
			return null;  
		}  
	}

	/**
	 * Plain holder pairing a supplier product with an order number; buildRequestData fills it.
	 */
	public static class PhonebillExchangeRequest implements SupplierData.SupplierExchangeRequest {
		private SupplierProductDto sp;
		private String orderNum;

		@Override
		public String getOrderNum() {
			return orderNum;
		}

		public void setOrderNum(String orderNum) {
			this.orderNum = orderNum;
		}

		public SupplierProductDto getSupplierProduct() {
			return sp;
		}

		public void setSupplierProduct(SupplierProductDto sp) {
			this.sp = sp;
		}
	}

	/**
	 * Stores both arguments as given, without checks.
	 */
	static public SupplierData.SupplierExchangeRequest buildRequestData(SupplierProductDto sp, String orderNum) {
		PhonebillExchangeRequest req = new PhonebillExchangeRequest();
		req.setOrderNum(orderNum);
		req.setSupplierProduct(sp);
		return req;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPayPassword() {
		return payPassword;
	}

	public void setPayPassword(String payPassword) {
		this.payPassword = payPassword;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getBuyProduct() {
		return buyProduct;
	}

	public void setBuyProduct(String buyProduct) {
		this.buyProduct = buyProduct;
	}

	public String getAsyncBuyProduct() {
		return asyncBuyProduct;
	}

	public void setAsyncBuyProduct(String asyncBuyProduct) {
		this.asyncBuyProduct = asyncBuyProduct;
	}

	public String getBuyQuery() {
		return buyQuery;
	}

	public void setBuyQuery(String buyQuery) {
		this.buyQuery = buyQuery;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getNotifyUrl() {
		return notifyUrl;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}


	public String getTerminalId() {
		return terminalId;
	}

	public void setTerminalId(String terminalId) {
		this.terminalId = terminalId;
	}

	
	/**
	 * Dispatches on callbackType. Every handled type runs finallyBlock to persist the supplier
	 * order and log before the flow worker is told. Failure and cancellation become onException.
	 * Unknown types do nothing, and a null type throws NullPointerException.
	 */
	@Override
	public  void supplierCallback(SupplierResponse response) {
		// Ids arrive as strings; a non-numeric one throws NumberFormatException before anything is
		// recorded.
		Long orderId = Long.valueOf(response.getOrderId());
		Long consumerId = Long.valueOf(response.getConsumerId());
		if (response.getCallbackType().equals("completed")) {
			// 成功
			Exception exception = null;
			try {
				successBlock(response);
			} catch (Exception e) {
				exception = e;
			} finally {
				// Runs even when parsing failed, so the body is always stored before the flow
				// worker is notified.
				finallyBlock(response);
			}

			if (exception == null) {
				// successBlock does not throw on a non-success reply code, so such a reply still
				// reaches onFinish, with its error fields filled.
				supplierExchangeFlowWorker.onFinish(orderId, consumerId, response);
			} else {
				supplierExchangeFlowWorker.onException(orderId, consumerId, exception);
			}
			
		} else if (response.getCallbackType().equals("failed")) {
			// 失败
			finallyBlock(response);
			supplierExchangeFlowWorker.onException(orderId, consumerId, new Exception(response.getErrorMessage()));
			
		} else if (response.getCallbackType().equals("cancelled")) {
			// 取消
			finallyBlock(response);
			supplierExchangeFlowWorker.onException(orderId, consumerId, new Exception("请求被取消"));
		}
	}
	
	/**
	 * 请求上游成功之后，解析响应的数据然后填充到responsedata中
	 */
	private void successBlock(SupplierResponse resp) throws Exception {
		// Any exception here, such as from a body that is not JSON, is caught by supplierCallback
		// and reported through onException.
		String body = resp.getBody();
		JSONObject json=JSONObject.parseObject(body);
		// Only the reply code is checked here; unlike submit, tradeStatus in buyProductResult is
		// not inspected.
		if ("90000000".equals(json.get("rtnCode"))) {
			JSONObject json2=JSONObject.parseObject(json.get("buyProductResult")+"");
			resp.setSupplierBizId(json2.get("streamNumber")+"");
		} else {
			String msg =String.valueOf(json.get("rtnMsg"));
			resp.setError4Admin("连连话费上游响应异常："+msg);
			resp.setError4Developer("上游充值失败。");
			resp.setError4Consumer("充值失败，请稍后重试。");
		}
	}
	
	private void finallyBlock(SupplierResponse resp) {
		// The supplier order id must be numeric; as in submit, the row is marked sent with the raw
		// body.
		SupplierOrderDto so4u = new SupplierOrderDto(Long.valueOf(resp.getSupplierOrderId()));
		so4u.setStatus("send");
		so4u.setSendTime(new Date());
		so4u.setSupplierInfo(resp.getBody());
		supplierOrdersService.update(so4u);

		// Unlike the log in submit, this entry gets no timestamps, developer id or success flag
		// here.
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

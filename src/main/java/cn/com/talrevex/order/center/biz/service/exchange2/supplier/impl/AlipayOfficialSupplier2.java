/*
 * Pays out Alipay orders through Alipay's batch transfer without password, using a request that
 * holds the order number, payee account, real name, quantity and memo. The deprecated submit hands
 * the request to a batch executor. asyncSubmit first stores a uniqueness check record, then
 * publishes the request as JSON to a message topic. Both paths then mark the supplier order "send"
 * and write a request log. generateRequestUrl, getResponseBody and fetchErrorInResponseBody build
 * the signed GET URL, fetch it and read the XML verdict, and submitRetryTask repeats that call on
 * a shared scheduler while Alipay answers MAX_VISIT_LIMIT. Status queries, balance and callback
 * parsing are not supported.
 */
package cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl;

import cn.com.talrevex.order.center.api.dto.flowwork.SupplierResponse;
import cn.com.talrevex.order.center.api.dto.log.HttpRequestLogDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierOrderDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierProductDto;
import cn.com.talrevex.order.center.api.dto.unique_check.UniqueSupplierCheckDto;
import cn.com.talrevex.order.center.biz.support.TopicConstant;
import cn.com.talrevex.order.center.biz.service.exchange.supplier.BaseSupplierExchangeResponse;
import cn.com.talrevex.order.center.biz.service.exchange.supplier.Supplier;
import cn.com.talrevex.order.center.biz.service.exchange.supplier.SupplierData;
import cn.com.talrevex.order.center.biz.service.exchange.supplier.SupplierFailException;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.AlipayBatchExecutor;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.BaseSupplier2;
import cn.com.talrevex.order.center.biz.service.log.StatHttpRequestLog;
import cn.com.talrevex.order.center.biz.service.message.MessageService;
import cn.com.talrevex.order.center.biz.service.orders.consumer.OrdersTextChangeService;
import cn.com.talrevex.order.center.biz.service.orders.flowwork.impl.SupplierExchangeFlowWorker;
import cn.com.talrevex.order.center.biz.service.unique_check.UniqueSupplierCheckService;
import cn.com.talrevex.order.center.biz.tool.AlipayUtil;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.StringReader;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.servlet.http.HttpServletRequest;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.util.EntityUtils;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.xml.sax.InputSource;

public class AlipayOfficialSupplier2 extends BaseSupplier2 {

	private static Logger logger = LoggerFactory.getLogger(AlipayOfficialSupplier2.class);

    /**
     * Gateway base address; generateRequestUrl adds a "?" when it is missing and then appends the
     * signed parameters, so it must be set before any URL is built.
     */
    private String url;
    /**
     * Paying account, sent to Alipay as the "email" parameter.
     */
    private String account;
    /**
     * Merchant partner id, sent as "partner" and covered by the signature.
     */
    private String partner;
    /**
     * Key handed to AlipayUtil.buildRequestPara to sign the parameter map.
     */
    private String md5Key;
    /**
     * Address sent as "notify_url" in every signed request.
     */
    private String notifyUrl;

    /**
     * Used only by the deprecated submit, which queues requests here instead of publishing a
     * message.
     */
    @Autowired
    private AlipayBatchExecutor alipayBatchExecutor;
    @Autowired
    private OrdersTextChangeService ordersTextChangeService;
    
    /**
     * Its insert acts as a guard in asyncSubmit: when it throws, the order is not sent again.
     */
    @Autowired
    private UniqueSupplierCheckService uniqueSupplierCheckService;
    /**
     * Together with topicConstant, carries the JSON request that asyncSubmit publishes.
     */
    @Autowired
    private MessageService messageService;
    @Autowired
    private TopicConstant topicConstant;
    /**
     * Told about a failed message send directly, because asyncSubmit returns in that case without
     * using the callback.
     */
    @Autowired
    private SupplierExchangeFlowWorker supplierExchangeFlowWorker;
    
    /**
     * Wraps the constructor so callers can build a request without naming the nested class.
     */
    public static AlipayOfficialRequest buildRequestData(String orderNum,
                                                         String alipay,
                                                         String realname,
                                                         Integer quantity,
                                                         String memo) {
        AlipayOfficialRequest req = new AlipayOfficialRequest(orderNum, alipay, realname, quantity, memo);
        return req;
    }

    /**
     * Synchronous path: checks that the product belongs to this supplier and that the request is
     * an AlipayOfficialRequest, queues it, marks the supplier order sent and returns an empty
     * response. It does not check for repeats or publish a message.
     */
    @Override
    @Deprecated
    public SupplierData.SupplierExchangeResponse submit(SupplierData.SupplierExchangeRequest req,
                                                        Long orderId,
                                                        Long consumerId) throws SupplierFailException, Exception {
        // Order, supplier order and supplier product are loaded in a chain, so a missing link
        // fails with a NullPointerException on the next getter.
        OrdersDto order = orderReadManagerBo.find(orderId, consumerId);
        SupplierOrderDto so = supplierOrdersService.find(order.getSupplierOrderId());
        SupplierProductDto sp = supplierProductsService.find(so.getSupplierProductId());
        // The string must equal getSupplierName(), or the order is rejected before anything is
        // queued.
        if (!sp.getSupplier().equals("alipay-official")) {
            throw new Exception("此订单不是官方支付宝订单");
        }
        AlipayOfficialRequest request = null;
        if (req instanceof AlipayOfficialRequest) {
            request = (AlipayOfficialRequest) req;
        } else {
            throw new Exception("req 请求参数不正确");
        }
        // Queued before the status change, so if this throws the supplier order keeps its old
        // status and no log is written.
        alipayBatchExecutor.addAlipayOrder(request);
        AlipayOfficialResponse resp = new AlipayOfficialResponse();
        so.setStatus("send");
        so.setSendTime(new Date());
        
        //修改订单数据
        SupplierOrderDto so4u = new SupplierOrderDto(so.getId());
		// Only the id, status and send time go into a fresh DTO for update, not the loaded record.
		so4u.setStatus(so.getStatus());
		so4u.setSendTime(so.getSendTime());
        supplierOrdersService.update(so4u);
        
        //写入日志
        HttpRequestLogDto log = new HttpRequestLogDto(true);
        log.setConsumerId(order.getConsumerId());
        log.setAppId(order.getAppId());
        log.setOrderId(order.getId());
        // Marks the log entry as a queue hand-off, since no HTTP call is made at this point.
        log.setUrl("submit in queue");
        log.setResp(resp.getSupplierBody());
        log.setTag(getSupplierName());
        log.setType("ToSupplier");
        StatHttpRequestLog.log(log);
        
        return resp;
    }

    /**
	 * 异步方法
	 */
	@Override
	public void asyncSubmit(SupplierData.SupplierExchangeRequest req, Long orderId, Long consumerId,
				final Supplier.SupplierCallback callback, ExecutorService es) {
			// Same checks as submit, but errors are reported by posting callback.onException to
			// es, so the callback always runs on an executor thread and never on the caller's.
			OrdersDto order = orderReadManagerBo.find(orderId, consumerId);
			SupplierOrderDto so = supplierOrdersService.find(order.getSupplierOrderId());
			SupplierProductDto sp = supplierProductsService.find(so.getSupplierProductId());
			if (!sp.getSupplier().equals("alipay-official")) {
				es.submit(new Runnable() {
					public void run() {
						callback.onException(new Exception("此订单不是官方支付宝订单"));
					}
				});
				return;
	        }
	        AlipayOfficialRequest request = null;
	        if (req instanceof AlipayOfficialRequest) {
	            request = (AlipayOfficialRequest) req;
	        } else {
				es.submit(new Runnable() {
					public void run() {
						callback.onException(new Exception("req 请求参数不正确"));
					}
				});
				return;
	        }
			//向上游重复请求检查
			UniqueSupplierCheckDto supplierCheck = new UniqueSupplierCheckDto(true);
			// The check is keyed by our order number, the supplier order number, the supplier and
			// the order type.
			supplierCheck.setOrderNum(order.getOrderNum());
			supplierCheck.setSupplierOrderNum(so.getTalrevexOrderNum());
			supplierCheck.setSupplier(sp.getSupplier());
			supplierCheck.setType(order.getType());
			try {
				uniqueSupplierCheckService.insert(supplierCheck);
			} catch (Exception e) {
				// On failure the method only logs and returns: no callback runs and the status is
				// left unchanged.
				logger.error("向上游重复请求:orderNum=" + order.getOrderNum() + " ,supplierOrderNum=" + so.getTalrevexOrderNum() + " ,error:" + e.getMessage());
				return;
			}
			//发送消息
			try {
				// fastjson serializes the request's getters, including memo, which may still be
				// null here.
				messageService.sendMsg(topicConstant.getAlipayRequest(), JSONObject.toJSONString(request));
			} catch (Exception e) {
				// The check record inserted above is not removed here, so a later call for the
				// same order stops at the insert.
				supplierExchangeFlowWorker.onException(orderId, consumerId , new Exception("发送消息失败"));
				return;
			}
			
	        // Final so that the callback runnable below can capture it.
	        final AlipayOfficialResponse resp = new AlipayOfficialResponse();
	        so.setStatus("send");
	        so.setSendTime(new Date());

	        //修改订单数据
	        SupplierOrderDto so4u = new SupplierOrderDto(so.getId());
			so4u.setStatus(so.getStatus());
			so4u.setSendTime(so.getSendTime());
	        // The status is written only after the message has been published, so an order marked
	        // "send" always has a message behind it.
	        supplierOrdersService.update(so4u);

	        //写入日志
	        HttpRequestLogDto log = new HttpRequestLogDto(true);
	        log.setConsumerId(order.getConsumerId());
	        log.setAppId(order.getAppId());
	        log.setOrderId(order.getId());
	        log.setUrl("submit in queue");
	        log.setResp(resp.getSupplierBody());
	        log.setTag(getSupplierName());
	        log.setType("ToSupplier");
	        StatHttpRequestLog.log(log);

	        //执行回调
	        es.submit(new Runnable() {
				public void run() {
					// Runs after the status update and log, so the callback sees the supplier
					// order already marked "send".
					callback.onFinish(resp);
				}
			});
	}

    @Override
    public SupplierData.SupplierOrderStatus queryOrderStatus(String orderNum,
                                                             String supplierOrderId) {
        // Unsupported, like queryBalance and callbackParse; supplierCallback below does nothing.
        throw new UnsupportedOperationException();
    }

    @Override
    public BigDecimal queryBalance() throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public void supplierCallback(SupplierResponse response) {
    }

    @Override
    public SupplierData.SupplierOrderStatus callbackParse(HttpServletRequest request) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getSupplierName() {
        // The same literal that submit and asyncSubmit compare the product's supplier against.
        return "alipay-official";
    }

    /**
     * Builds a signed GET URL for one transfer. It fills in a missing memo, converts the face
     * price from fen to yuan, signs the parameter map and appends each pair URL-encoded in UTF-8.
     */
    protected String generateRequestUrl(SupplierData.SupplierExchangeRequest req, OrdersDto order) throws Exception {
        //准备url
        String url = this.url;
        if (!url.endsWith("?")) {
            url = url + "?";
        }
        AlipayOfficialRequest request = null;
        if (req instanceof AlipayOfficialRequest) {
            request = (AlipayOfficialRequest) req;
        } else {
            throw new Exception("req 请求参数不正确");
        }
        //补全请求参数的memo字段
        if (request.getMemo() == null) {
            // A missing memo becomes the third ":" segment of the order's bizParams; for example
            // "a:b:c" gives "c". Fewer than three segments throws ArrayIndexOutOfBoundsException.
            // The request object is changed in place.
            request.setMemo(order.getBizParams().split(":")[2]);
        }

        // pay_date is today's date as yyyyMMdd in the JVM's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        // intValue drops any fraction of the face price before dividing, then "#.##" trims
        // trailing zeros: 2910 gives "29.1", 2900 gives "29" and 5 gives "0.05".
        String price = new DecimalFormat("#.##").format(order.getFacePrice().intValue() / 100.0);//分转化成元，如29.1
        //把请求参数打包
        Map<String, String> sParaTemp = new HashMap<String, String>();
        // Fixed service name for the no-password batch transfer.
        sParaTemp.put("service", "batch_trans_notify_no_pwd");
        sParaTemp.put("partner", partner);
        sParaTemp.put("_input_charset", "utf-8");
        sParaTemp.put("notify_url", notifyUrl);
        //付款账户信息
        sParaTemp.put("email", account);
        sParaTemp.put("account_name", "示例商户");
        sParaTemp.put("pay_date", sdf.format(new Date()));
        //付款信息
        sParaTemp.put("batch_no", request.getOrderNum());
        //详细数据
        sParaTemp.put("batch_fee", price);
        // One batch carries exactly one detail row, so batch_fee equals that row's amount.
        sParaTemp.put("batch_num", "1");
        // Fields are joined with "^" as serial^account^name^amount^memo, so a "^" inside any value
        // would shift the fields after it.
        sParaTemp.put("detail_data", request.getOrderNum() + "^" + request.getAlipay() + "^" + request.getRealname() + "^" + price + "^" + request.getMemo());
        //生成签名结果,即sign等参数
        Map<String, String> sPara = AlipayUtil.buildRequestPara(sParaTemp, md5Key);
        // Every pair ends with "&", so the URL keeps a trailing "&". HashMap iteration order
        // decides the parameter order.
        for (String key : sPara.keySet()) {
            url += key + "=" + URLEncoder.encode(sPara.get(key), "utf-8") + "&";
        }
        return url;
    }

    /**
     * A new client is built for each call, and both the response and the client are closed in
     * finally even when reading fails. EntityUtils falls back to ISO-8859-1 when the response
     * declares no charset.
     */
    protected String getResponseBody(String completeUrl) throws Exception {
        CloseableHttpClient client = HttpClientBuilder.create().build();
        try {
            HttpGet get = new HttpGet(completeUrl);
            get.setConfig(getTimeoutConfig());
            CloseableHttpResponse response = client.execute(get);
            try {
                String body = EntityUtils.toString(response.getEntity());
                return body;
            } finally {
                response.close();
            }
        } finally {
            client.close();
        }
    }

    /**
     * Returns null only when is_success is "T" and error is "SUCCESS" (case ignored); otherwise it
     * returns the error text. A missing is_success or error element throws NullPointerException.
     */
    protected String fetchErrorInResponseBody(String body) throws JDOMException, IOException {
        StringReader xmlReader = new StringReader(body);
        InputSource xmlSource = new InputSource(xmlReader);
        SAXBuilder builder = new SAXBuilder();
        //禁止DOCTYPE，防止外部实体注入
        builder.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        Document doc = builder.build(xmlSource);
        Element root = doc.getRootElement();
        if (root.getChild("is_success").getValue().equalsIgnoreCase("T") && root.getChild("error").getValue().equalsIgnoreCase("SUCCESS")) {
            return null;
        } else if (root.getChild("is_success").getValue().equalsIgnoreCase("F")) {
            String error = root.getChild("error").getValue();
            return error;
        } else {
            // Values other than T or F for is_success also return the error text, just as the "F"
            // branch does.
            return root.getChild("error").getValue();
        }
    }

    //延迟重试相关
    private static ScheduledExecutorService delayRetrySchedule = Executors.newSingleThreadScheduledExecutor();
    /**
     * Alipay error codes; of these, only MAX_VISIT_LIMIT is compared in the retry task, and any
     * other code is stored as an error message.
     */
    public final static String MAX_VISIT_LIMIT = "MAX_VISIT_LIMIT";
    public final static String RECEIVE_USER_NOT_EXIST = "RECEIVE_USER_NOT_EXIST";
    public final static String ACCOUN_NAME_NOT_MATCH = "ACCOUN_NAME_NOT_MATCH";
    public final static String ILLEGAL_USER_STATUS = "ILLEGAL_USER_STATUS";
    public final static String ERROR_OTHER_NOT_REALNAMED = "ERROR_OTHER_NOT_REALNAMED";

    /**
     * The scheduler is static and single-threaded, so retries from all instances run one after
     * another on one thread; synchronized guards the lazy creation.
     */
    protected synchronized static ScheduledExecutorService getScheduledExecutorService() {
        if (delayRetrySchedule == null) {
            delayRetrySchedule = Executors.newSingleThreadScheduledExecutor();
        }
        return delayRetrySchedule;
    }

    /**
     * Each attempt runs 10 seconds after it is scheduled, and maxTryTimes counts attempts. With 3,
     * the first MAX_VISIT_LIMIT gives 2 and reschedules, the second gives 1 and reschedules, the
     * third gives 0 and stops: three calls about 10, 20 and 30 seconds out. A value of 1 or less
     * still makes one call.
     */
    protected void submitRetryTask(final Long orderId, final String url, final int maxTryTimes) {
        getScheduledExecutorService().schedule(new Callable<Void>() {

            @Override
            public Void call() throws Exception {
                // The log record is filled in before the call but written only at the end, so if
                // the HTTP call or XML parsing throws, the exception stays in the scheduled future
                // and nothing is logged.
                HttpRequestLogDto hrl = new HttpRequestLogDto(true);
                hrl.setOrderId(orderId);
                hrl.setUrl(url);
                hrl.setType("ToSupplier");
                hrl.setTag("ALIPAY_RETRY");
                String body = getResponseBody(url);
                String error = fetchErrorInResponseBody(body);
                if (error != null) {
                    //处理重试逻辑
                    if (MAX_VISIT_LIMIT.equals(error)) {
                        int newMaxTryTimes = maxTryTimes - 1;
                        if (newMaxTryTimes > 0) {
                            //继续重试
                            submitRetryTask(orderId, url, newMaxTryTimes);
                        }
                    } else {
                        //记录错误信息
                        OrdersDto order = new OrdersDto(orderId);
                        // Errors other than MAX_VISIT_LIMIT are mapped into three texts, for
                        // admins, developers and consumers, and saved with null for both fail-type
                        // arguments.
                        order.setError4Admin(AlipayUtil.errorCodeMapping(error));
                        order.setError4Developer(AlipayUtil.errorCodeMapping4Dev(error));
                        order.setError4Consumer(AlipayUtil.errorCodeMapping4Consumer(error));
                        ordersTextChangeService.updateErrorMessageAndFailType(
                                order.getId(), order.getConsumerId(), null, null, order.getError4Consumer(), order.getError4Developer(), order.getError4Admin());
                    }
                }
                // The raw body is logged for every attempt that completes, whether it succeeded or
                // failed.
                hrl.setResp(body);
                StatHttpRequestLog.log(hrl);
                return null;
            }
        }, 10, TimeUnit.SECONDS);
    }

    /**
     * Schedules ten tasks 10 seconds out that print the elapsed milliseconds; the scheduler's
     * non-daemon thread keeps the JVM alive afterwards.
     */
    public static void main(String[] args) {
        final Date date = new Date();
        Callable<Void> c = new Callable<Void>() {

            @Override
            public Void call() throws Exception {
                System.out.println(new Date().getTime() - date.getTime());
                return null;
            }
        };
        for (int i = 0; i < 10; i++) {
            getScheduledExecutorService().schedule(c, 10, TimeUnit.SECONDS);
        }
    }

    //////////////////////////////////////////////////////////需要的get/set方法
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getMd5Key() {
        return md5Key;
    }

    public void setMd5Key(String md5Key) {
        this.md5Key = md5Key;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }
    ///////////////////////////////////////////////////////////需要的get/set方法

    ///////////////////////////////////////////////////////////自定义的request和response
    public static class AlipayOfficialRequest implements SupplierData.SupplierExchangeRequest {
        private String orderNum;
        private String alipay;
        private String realname;
        private Integer quantity;
        private String memo;

        /**
         * orderNum becomes batch_no and the detail serial, alipay the payee account, and realname
         * and memo go into detail_data.
         */
        public AlipayOfficialRequest(String orderNum, String alipay, String realname, Integer quantity, String memo) {
            this.orderNum = orderNum;
            this.alipay = alipay;
            this.realname = realname;
            this.quantity = quantity;
            this.memo = memo;
        }

        public Integer getQuantity() {
            return quantity;
        }

        public void setQuantity(Integer quantity) {
            this.quantity = quantity;
        }

        public String getAlipay() {
            return alipay;
        }

        public void setAlipay(String alipay) {
            this.alipay = alipay;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        @Override
        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }
    }

    /**
     * Adds no members; asyncSubmit logs its supplier body and passes it to onFinish as is.
     */
    public static class AlipayOfficialResponse extends BaseSupplierExchangeResponse {
    }

    ///////////////////////////////////////////////////////////自定义的request和response
}

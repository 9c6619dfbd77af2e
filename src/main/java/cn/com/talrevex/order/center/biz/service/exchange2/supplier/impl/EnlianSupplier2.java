/*
 * Exchanges recharge orders with one upstream supplier over signed HTTP GET query strings: it
 * submits recharges, queries order status and account balance, and parses the supplier's
 * callbacks. Every request builds a parameter map, signs it with the static sign method (secretKey
 * included), then appends every parameter except secretKey plus the sign to the configured base
 * URL. The deprecated submit calls the supplier directly, while asyncSubmit only records a
 * uniqueness check and publishes the prepared URL as a message. supplierCallback then handles a
 * SupplierResponse by callback type, using the same body parsing as submit and reporting the
 * outcome to SupplierExchangeFlowWorker.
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
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.BaseSupplier2;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.SupplierRequest;
import cn.com.talrevex.order.center.biz.service.log.StatHttpRequestLog;
import cn.com.talrevex.order.center.biz.service.message.MessageService;
import cn.com.talrevex.order.center.biz.service.orders.flowwork.impl.SupplierExchangeFlowWorker;
import cn.com.talrevex.order.center.biz.service.unique_check.UniqueSupplierCheckService;
import cn.com.talrevex.order.center.biz.tool.Coder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
import org.springframework.stereotype.Component;

/**
 * The URL and credential fields have no injection annotations and get values only through the
 * public setters, so they must be set before any request method runs; a null apiUrl, queryUrl or
 * balanceUrl fails at the endsWith check.
 */
@Component
public class EnlianSupplier2 extends BaseSupplier2 implements Supplier{
    private static Logger logger = LoggerFactory.getLogger(EnlianSupplier2.class);

    /**
     * asyncSubmit inserts a record here before publishing; any exception from the insert is
     * treated as a repeat request for the same order.
     */
    @Autowired
    private UniqueSupplierCheckService uniqueSupplierCheckService;

    /**
     * Publishes the prepared supplier request to the topic from topicConstant; asyncSubmit makes
     * no HTTP call itself.
     */
    @Autowired
    private MessageService messageService;

    @Autowired
    private TopicConstant topicConstant;

    /**
     * Receives the final outcome (onFinish or onException) from supplierCallback, and from
     * asyncSubmit when publishing fails.
     */
    @Autowired
    private SupplierExchangeFlowWorker supplierExchangeFlowWorker;

    // 接口URL
    private String apiUrl;
    // 合作方账号
    private String appKey;
    // 密钥
    private String secretKey;
    // 版本号
    private String version;
    // 充值回调URL
    private String callbackUrl;
    // 余额地址
    private String balanceUrl;

    // 恩联查询地址
    private String queryUrl;

    /**
     * @param orderNum :订单号
     * @param qq       :qq 号
     * @param quantity :数量
     */
    public static SupplierData.SupplierExchangeRequest buildRequestData(String orderNum, String qq, Integer quantity) {
        // submit and asyncSubmit accept only this concrete type and reject any other
        // SupplierExchangeRequest.
        EnlianRequest req = new EnlianRequest(orderNum, qq, quantity);
        return req;
    }

    /**
     * Synchronous path: order, then supplier order, then supplier product are loaded in that
     * chain. Errors before the HTTP try block are thrown without updating the supplier order. Once
     * the try block is entered, the finally block marks it sent and logs the URL, even if the call
     * or the parsing throws.
     */
    @Override
    @Deprecated
    public SupplierData.SupplierExchangeResponse submit(SupplierData.SupplierExchangeRequest req, Long orderId, Long consumerId) throws Exception {
        OrdersDto order = this.orderReadManagerBo.find(orderId, consumerId);
        SupplierOrderDto so = this.supplierOrdersService.find(order.getSupplierOrderId());
        SupplierProductDto sp = this.supplierProductsService.find(so.getSupplierProductId());
        // A null supplier on the product throws NullPointerException here rather than the mismatch
        // exception.
        if (!sp.getSupplier().equals("qb-enlian")) {
            throw new Exception("此订单不是Qb兑换订单");
        }

        String url = this.apiUrl;
        // Ensures parameters can be appended directly, e.g. a base ending in /recharge becomes
        // /recharge? and is left unchanged if it already ends with ?.
        if (!url.endsWith("?")) {
            url = url + "?";
        }

        EnlianRequest request = null;
        if (req instanceof EnlianRequest) {
            request = (EnlianRequest) req;
        } else {
            throw new Exception("req 请求参数不正确");
        }

        String ip = order.getIp();
        Map<String, String> params = new HashMap<String, String>();
        params.put("appKey", this.appKey);
        params.put("secretKey", this.secretKey);
        params.put("version", this.version);
        // The fixed itemId and gameType values are signed along with the other parameters, so they
        // must match what the supplier expects for the signature to verify.
        params.put("itemId", "0");
        params.put("merOrderId", request.getOrderNum()); // 我方订单号
        params.put("number", request.getQq());
        // The quantity is sent as itemPrice; a null quantity turns into the text "null" through
        // string concatenation.
        params.put("itemPrice", request.getQuantity() + "");
        params.put("callBackUrl", this.callbackUrl);
        params.put("gameType", "QB");

        // ip is added, and therefore signed, only when present and non-empty.
        if (ip != null && ip.length() > 0) {
            params.put("ip", ip);
        }

        // The signature must be computed while secretKey is still in the map; the loop below then
        // leaves secretKey out of the URL.
        String sign = this.sign(params);

        // HashMap iteration order is arbitrary, which is harmless because sign sorts the keys
        // itself; each pair ends with & so the sign can be appended last.
        for (String s : params.keySet()) {
            if (!s.equals("secretKey")) {
                url += s + "=" + params.get(s) + "&";
            }
        }

        // Closes the query, e.g. "...version=1&" becomes "...version=1&sign=<hex>".
        url += "sign=" + sign;

        System.out.println(url);

        // Captured separately so the finally block can log the exact URL that was requested.
        String completeUrl = url;

        EnlianResponse resp;
        String body = null;
        try {
            // A new client is built and closed for every call, with timeouts from
            // getTimeoutConfig.
            try (CloseableHttpClient client = HttpClientBuilder.create().build()) {
                HttpGet get = new HttpGet(url);
                get.setConfig(this.getTimeoutConfig());
                try (CloseableHttpResponse response = client.execute(get)) {
                    body = EntityUtils.toString(response.getEntity());
                }
            }
            JSONObject json = JSON.parseObject(body);
            // A body without success yields null, and unboxing it in the if throws; the finally
            // block still runs.
            Boolean success = json.getBoolean("success");

            resp = new EnlianResponse();
            resp.setSupplierBody(body);

            if (success) {
                // The supplier's own order id sits at data.orderDetail.orderId.
                resp.setSupplierBizId(json.getJSONObject("data").getJSONObject("orderDetail").getString("orderId"));
            } else {
                resp.setError4Admin("QB充值异常：" + json.getString("errorMsg"));
                resp.setError4Developer("QB上游充值异常");

                // Only codes accepted by isFailSure set fail; any other error code leaves fail
                // unset, so the response carries only the error texts.
                String code = json.getString("errorCode");
                // 判断所有的返回码
                if (this.isFailSure(code)) {
                    resp.setError4Consumer("充值异常");
                    resp.setFail(true);
                }
            }

            return resp;
        } finally {
            // 更新发送时间
            SupplierOrderDto soUpdate = new SupplierOrderDto(so.getId());
            // Runs on both the normal and the exception path: status send with the current time.
            soUpdate.setStatus("send");
            soUpdate.setSendTime(new Date());
            this.supplierOrdersService.update(soUpdate);

            // 记录http请求记录
            HttpRequestLogDto log = new HttpRequestLogDto(true);
            // The logged URL holds every parameter except secretKey, plus the sign.
            log.setType("ToSupplier");
            log.setTag(this.getSupplierName());
            log.setAppId(order.getAppId());
            log.setOrderId(orderId);
            log.setConsumerId(order.getConsumerId());
            log.setUrl(completeUrl);
            StatHttpRequestLog.log(log);
        }
    }

    @Override
    public void asyncSubmit(SupplierData.SupplierExchangeRequest req, Long orderId, Long consumerId, final SupplierCallback callback, ExecutorService es) {
        OrdersDto order = this.orderReadManagerBo.find(orderId, consumerId);
        final SupplierOrderDto so = this.supplierOrdersService.find(order.getSupplierOrderId());
        final SupplierProductDto sp = this.supplierProductsService.find(so.getSupplierProductId());
        if (!sp.getSupplier().equals("qb-enlian")) {
            // The callback is invoked on an es thread, so the caller hears of the failure
            // asynchronously, as it would for a real response.
            es.submit(new Runnable() {
                @Override
                public void run() {
                    callback.onException(new Exception("此订单不是Qb兑换订单"));
                }
            });
            return;
        }

        String url = this.apiUrl;
        if (!url.endsWith("?")) {
            url = url + "?";
        }

        EnlianRequest request = null;
        if (req instanceof EnlianRequest) {
            request = (EnlianRequest) req;
        } else {
            final String error = "req 请求参数不正确";
            es.submit(new Runnable() {
                @Override
                public void run() {
                    callback.onException(new Exception(error));
                }
            });
            return;
        }

        // Keyed by order number, supplier order number, supplier and order type; the insert is
        // expected to fail when an identical record already exists.
        UniqueSupplierCheckDto supplierCheck = new UniqueSupplierCheckDto(true);
        supplierCheck.setOrderNum(order.getOrderNum());
        supplierCheck.setSupplierOrderNum(so.getTalrevexOrderNum());
        supplierCheck.setSupplier(sp.getSupplier());
        supplierCheck.setType(order.getType());

        try {
            // Any insert failure is logged as a duplicate and the method returns without calling
            // callback or the flow worker, so nothing is sent upstream a second time.
            this.uniqueSupplierCheckService.insert(supplierCheck);
        } catch (Exception e) {
            // 当做重复订单来处理
            logger.error("向上游重复请求:orderNum=" + order.getOrderNum() + " ,supplierOrderNum=" + so.getTalrevexOrderNum() + " ,error:" + e.getMessage());
            return;
        }

        String ip = order.getIp();
        Map<String, String> params = new HashMap<String, String>();
        params.put("appKey", this.appKey);
        params.put("secretKey", this.secretKey);
        params.put("version", this.version);
        params.put("itemId", "0");
        params.put("merOrderId", request.getOrderNum()); // 我方订单号
        params.put("number", request.getQq());
        params.put("itemPrice", request.getQuantity() + "");
        params.put("callBackUrl", this.callbackUrl);
        params.put("gameType", "QB");

        if (ip != null && ip.length() > 0) {
            params.put("ip", ip);
        }

        String sign = this.sign(params);

        for (String s : params.keySet()) {
            if (!s.equals("secretKey")) {
                url += s + "=" + params.get(s) + "&";
            }
        }

        url += "sign=" + sign;

        // This finished, signed URL is what the message carries; the consumer of the topic is
        // expected to perform the GET.
        final String completeUrl = url;

        // The ids are sent as strings. supplierName is the product supplier value "qb-enlian", not
        // the "enlian" returned by getSupplierName.
        SupplierRequest srequest = new SupplierRequest();
        srequest.setHttpUrl(completeUrl);
        srequest.setAppId(String.valueOf(order.getAppId()));
        srequest.setConsumerId(String.valueOf(order.getConsumerId()));
        srequest.setOrderId(String.valueOf(order.getId()));
        srequest.setSupplierOrderId(String.valueOf(order.getSupplierOrderId()));
        srequest.setSupplierName("qb-enlian");
        try {
            this.messageService.sendMsg(topicConstant.getQbRequest(), JSONObject.toJSONString(srequest));
        } catch (Exception e) {
            // A publish failure is reported to the flow worker, not to the callback passed in; the
            // uniqueness record inserted above stays in place.
            this.supplierExchangeFlowWorker.onException(orderId, consumerId, new Exception("发送消息失败"));
            logger.error("SupplierQBEnlian sendMsg:", e);
        }
    }

    /**
     * Returns true only for an exact string match from "2000" to "2027"; null, "2028" or any other
     * code gives false. For example, "2015" is true and "2028" is false.
     */
    private boolean isFailSure(String code) {
        // 充值失败的明确返回码
        List<String> codes = Arrays.asList("2000", "2001", "2002", "2003", "2004", "2005", "2006", "2007", "2008", "2009", "2010", "2011", "2012", "2013", "2014", "2015", "2016", "2017", "2018", "2019", "2020", "2021", "2022", "2023", "2024", "2025", "2026", "2027");
        if (codes.contains(code)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Signs appKey, secretKey, merOrderId and version, sends a GET to queryUrl, and maps
     * data.orderDetail.orderStatus to one flag on the status object.
     */
    @Override
    public SupplierData.SupplierOrderStatus queryOrderStatus(String orderNum, String supplierOrderId) throws Exception {
        BaseSupplierOrderStatus status = new BaseSupplierOrderStatus();
        status.setOrderNum(orderNum);
        status.setSupplierOrderId(supplierOrderId);

        Map<String, String> params = new HashMap<String, String>();
        params.put("appKey", this.appKey);
        params.put("secretKey", this.secretKey);
        params.put("merOrderId", orderNum);
        params.put("version", this.version);

        // 参数排序，签名运算 生成签名
        String sign = this.sign(params);

        String url = this.queryUrl;

        if (!url.endsWith("?")) {
            url = url + "?";
        }

        for (String s : params.keySet()) {
            if (!s.equals("secretKey")) {
                url += s + "=" + params.get(s) + "&";
            }
        }

        url += "sign=" + sign;

        String body;
        try (CloseableHttpClient client = HttpClientBuilder.create().build()) {
            HttpGet get = new HttpGet(url);
            get.setConfig(this.getTimeoutConfig());
            try (CloseableHttpResponse resp = client.execute(get)) {
                body = EntityUtils.toString(resp.getEntity());
            }
        }
        status.setResponse(body);
        // Starts empty so that a response with success false skips the status matches and reaches
        // the errorCode check.
        String orderStatus = "";

        JSONObject json = JSON.parseObject(body);
        Boolean success = json.getBoolean("success");
        if (success) {
            orderStatus = json.getJSONObject("data").getJSONObject("orderDetail").getString("orderStatus");
        }

        // Status text is compared case-insensitively; both processing and importing count as in
        // progress.
        if ("success".equalsIgnoreCase(orderStatus)) {
            status.setSuccess(true);
        } else if ("failed".equalsIgnoreCase(orderStatus)) {
            status.setFail(true);
        } else if ("processing".equalsIgnoreCase(orderStatus) || "importing".equalsIgnoreCase(orderStatus)) {
            status.setProcessing(true);
        } else {
            // When no known status matches, errorCode 2028 marks the order as unknown to the
            // supplier; any other case throws with the raw body. For example, success false with
            // errorCode 2028 returns notExist, and errorCode 2001 throws.
            String errorCode = json.getString("errorCode");
            // 订单不存在的返回码 2028
            if ("2028".equals(errorCode)) {
                status.setNotExist(true);
            } else {
                throw new Exception(body);
            }
        }
        return status;
    }

    /**
     * Signs appKey, secretKey and version only, sends a GET to balanceUrl, and returns
     * data.balance; a response with success false throws with the body in the message.
     */
    @Override
    public BigDecimal queryBalance() throws Exception {
        Map<String, String> params = new HashMap<String, String>();
        params.put("appKey", this.appKey);
        params.put("secretKey", this.secretKey);
        params.put("version", this.version);

        // 参数排序，签名运算 生成签名
        String sign = this.sign(params);

        String url = this.balanceUrl;

        if (!url.endsWith("?")) {
            url = url + "?";
        }

        for (String s : params.keySet()) {
            if (!s.equals("secretKey")) {
                url += s + "=" + params.get(s) + "&";
            }
        }

        url += "sign=" + sign;

        String body = "";

        try (CloseableHttpClient client = HttpClientBuilder.create().build()) {
            HttpGet get = new HttpGet(url);
            get.setConfig(this.getTimeoutConfig());
            try (CloseableHttpResponse resp = client.execute(get)) {
                body = EntityUtils.toString(resp.getEntity());
            }
        }

        JSONObject json = JSON.parseObject(body);
        Boolean success = json.getBoolean("success");
        if (success) {
            return json.getJSONObject("data").getBigDecimal("balance");
        }

        throw new Exception("查询失败 " + body);
    }

    /**
     * Outside the daily environment, the callback is verified by rebuilding the signed map from
     * the request. The order is then resolved, and a status is set only when the product belongs
     * to qb-enlian; otherwise the returned object has neither success nor fail set.
     */
    @Override
    public SupplierData.SupplierOrderStatus callbackParse(HttpServletRequest request) throws Exception {
        BaseSupplierOrderStatus ret = new BaseSupplierOrderStatus();
        if (!Environment.isDaily()) {
            // 签名验证
            String sign = request.getParameter("sign");
            Map<String, String[]> map = request.getParameterMap();
            Map<String, String> p = new HashMap<String, String>();
            for (String key : map.keySet()) {
                // Only the first value of a repeated parameter takes part in the signature check.
                p.put(key, map.get(key)[0]);
            }
            // The received sign is removed and secretKey added so the map matches how outgoing
            // requests are signed.
            p.remove("sign");
            p.put("secretKey", this.secretKey);
            // A missing sign fails verification; otherwise the bytes are compared with
            // MessageDigest.isEqual.
            if (sign == null || !MessageDigest.isEqual(sign.getBytes(Charset.forName("utf-8")), this.sign(p).getBytes(Charset.forName("utf-8")))) {
                throw new Exception("签名验证错误");
            }
        }

        // A callback without merOrderId throws NullPointerException at startsWith.
        String orderNum = request.getParameter("merOrderId");
        OrdersDto order = null;
        SupplierOrderDto so = null;

        // A number starting with talrevex is looked up directly as a supplier order number; any
        // other number is treated as a main order number and followed to its supplier order.
        if (orderNum.startsWith("talrevex")) {
            so = this.supplierOrdersService.findByTalrevexOrderNum(orderNum);
        } else {
            order = this.orderReadManagerBo.findByOrderNum(orderNum);
            so = this.supplierOrdersService.find(order.getSupplierOrderId());
        }
        SupplierProductDto sp = this.supplierProductsService.find(so.getSupplierProductId());

        if ("qb-enlian".equals(sp.getSupplier())) {
            // Any orderStatus other than success (case-insensitive), including a missing one, is
            // reported as failed.
            if ("success".equalsIgnoreCase(request.getParameter("orderStatus"))) {
                ret.setSuccess(true);
            } else {
                ret.setFail(true);
            }
        }
        return ret;
    }

    /**
     * Sorts the keys and concatenates only the values in that order, with no keys or separators.
     * The digest from Coder.encryptMD5 is then turned into hex. For example, appKey=a,
     * secretKey=s, version=1 signs "as1", and a null value adds "null". If the digest throws, the
     * stack trace is printed and "" is returned.
     */
    public static String sign(Map<String, String> params) {
        List<String> keys = new ArrayList<String>(params.keySet());
        Collections.sort(keys);
        String string = "";
        for (String s : keys) {
            string += params.get(s);
        }
        String sign = "";
        try {
            sign = qbToHexValue(Coder.encryptMD5(string.getBytes(Charset.forName("utf-8"))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sign;
    }

    /**
     * Each byte is masked into 0..255 and written as two lowercase hex digits, e.g. -1 becomes ff
     * and 10 becomes 0a, so a 16-byte digest gives 32 characters; null gives "".
     */
    public static String qbToHexValue(byte[] messageDigest) {
        if (null == messageDigest)
            return "";
        StringBuilder hexValue = new StringBuilder();
        for (byte aMessageDigest : messageDigest) {
            int val = aMessageDigest & 0xff;
            if (val < 16)
                hexValue.append("0");
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString();
    }

    /**
     * 内部对象
     */
    static public class EnlianRequest implements SupplierData.SupplierExchangeRequest {

        // 订单号
        private String orderNum;

        // orderData
        private String qq;
        /**
         * Sent upstream as itemPrice.
         */
        private Integer quantity;

        /**
         * No validation; null values surface later when the request URL is built.
         */
        public EnlianRequest(String orderNum, String qq, Integer quantity) {
            this.orderNum = orderNum;
            this.qq = qq;
            this.quantity = quantity;
        }

        /**
         * Used as merOrderId, which callbackParse later reads back to locate the order.
         */
        @Override
        public String getOrderNum() {
            return this.orderNum;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public Integer getQuantity() {
            return quantity;
        }

        public void setQuantity(Integer quantity) {
            this.quantity = quantity;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }
    }

    /**
     * 内部对象
     */
    static public class EnlianResponse extends BaseSupplierExchangeResponse {
    }

    /**
     * Configuration setters; together with the getters they are the only access to these fields.
     */
    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    /**
     * Used as the HTTP log tag; it differs from the "qb-enlian" value compared against product
     * suppliers.
     */
    @Override
    public String getSupplierName() {
        return "enlian";
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getVersion() {
        return version;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getBalanceUrl() {
        return balanceUrl;
    }

    public void setBalanceUrl(String balanceUrl) {
        this.balanceUrl = balanceUrl;
    }

    public String getQueryUrl() {
        return queryUrl;
    }

    public void setQueryUrl(String queryUrl) {
        this.queryUrl = queryUrl;
    }

    /**
     * Any callback type other than completed, failed or cancelled does nothing. A null type throws
     * before dispatch, and non-numeric orderId or consumerId throw NumberFormatException before
     * any update.
     */
    @Override
    public void supplierCallback(SupplierResponse response) {
        Long orderId = Long.valueOf(response.getOrderId());
        Long consumerId = Long.valueOf(response.getConsumerId());
        if (response.getCallbackType().equals("completed")) {
            // successBlock's exception is held so that finallyBlock always runs before the flow
            // worker is told the outcome.
            Exception exception = null;
            try {
                successBlock(response);
            } catch (Exception e) {
                exception = e;
            } finally {
                finallyBlock(response);
            }
            if (exception == null) {
                // onFinish is called even when successBlock marked the response failed; the fail
                // flag and error texts travel inside the response.
                supplierExchangeFlowWorker.onFinish(orderId, consumerId, response);
            } else {
                supplierExchangeFlowWorker.onException(orderId, consumerId, exception);
            }
        } else if (response.getCallbackType().equals("failed")) {
            // Failed and cancelled callbacks skip body parsing but still mark the supplier order
            // sent and log.
            finallyBlock(response);
            supplierExchangeFlowWorker.onException(orderId, consumerId, new Exception(response.getErrorMessage()));
        } else if (response.getCallbackType().equals("cancelled")) {
            finallyBlock(response);
            supplierExchangeFlowWorker.onException(orderId, consumerId, new Exception("请求被取消"));
        }
    }

    /**
     * Same parsing as in submit, but it writes into the SupplierResponse; a body without success
     * throws on unboxing, and supplierCallback turns that into onException.
     */
    private void successBlock(SupplierResponse resp) {
        JSONObject json = JSON.parseObject(resp.getBody());
        Boolean success = json.getBoolean("success");
        if (success) {
            resp.setSupplierBizId(json.getJSONObject("data").getJSONObject("orderDetail").getString("orderId"));
        } else {
            resp.setError4Admin("QB充值异常：" + json.getString("errorMsg"));
            resp.setError4Developer("QB上游充值异常");

            String code = json.getString("errorCode");
            // 判断所有的返回码
            if (this.isFailSure(code)) {
                resp.setError4Consumer("充值异常");
                resp.setFail(true);
            }
        }
    }

    /**
     * The supplier order id comes from the response and is parsed as a Long. Unlike submit, the
     * HTTP log is written only when isHttpLogEnable is true, and it includes the response body.
     */
    private void finallyBlock(SupplierResponse resp) {
        // 更新发送时间
        SupplierOrderDto soUpdate = new SupplierOrderDto(Long.valueOf(resp.getSupplierOrderId()));
        soUpdate.setStatus("send");
        soUpdate.setSendTime(new Date());
        supplierOrdersService.update(soUpdate);
        if (isHttpLogEnable()) {
            // 记录http请求记录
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

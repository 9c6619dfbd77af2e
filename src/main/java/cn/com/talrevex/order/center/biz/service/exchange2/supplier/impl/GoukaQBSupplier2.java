/*
 * Connects the order center to a Q-coin card supplier through HTTP GET calls with MD5-signed query
 * strings and XML replies. asyncSubmit checks the order's supplier product and inserts a
 * uniqueness record. It then signs the recharge parameters and publishes the finished URL to a
 * message topic instead of calling the supplier here. The reply comes back through
 * supplierCallback, which parses the XML, marks the supplier order as sent, logs the exchange and
 * reports to the flow worker. submit runs the same exchange synchronously, while queryOrderStatus,
 * queryBalance and callbackParse read results back by polling or from the supplier's HTTP
 * callback.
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
import cn.com.talrevex.order.center.biz.service.exchange.supplier.BaseSupplierOrderStatus;
import cn.com.talrevex.order.center.biz.service.exchange.supplier.Supplier;
import cn.com.talrevex.order.center.biz.service.exchange.supplier.SupplierData;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.BaseSupplier2;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.SupplierRequest;
import cn.com.talrevex.order.center.biz.service.log.StatHttpRequestLog;
import cn.com.talrevex.order.center.biz.service.message.MessageService;
import cn.com.talrevex.order.center.biz.service.orders.flowwork.impl.SupplierExchangeFlowWorker;
import cn.com.talrevex.order.center.biz.service.unique_check.UniqueSupplierCheckService;
import cn.com.talrevex.order.center.biz.tool.TimeProfile;

import com.alibaba.fastjson.JSONObject;

import java.io.StringReader;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Date;
import java.util.concurrent.ExecutorService;

import javax.servlet.http.HttpServletRequest;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.HttpClientUtils;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.util.EntityUtils;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.xml.sax.InputSource;

public class GoukaQBSupplier2 extends BaseSupplier2 implements Supplier {

    private static Logger logger = LoggerFactory.getLogger(GoukaQBSupplier2.class);

    /**
     * Base recharge endpoint; each request method copies its endpoint, appends "?" when missing
     * and then adds the signed parameters.
     */
    private String url;
    private String agentID;
    /**
     * Appended as the last piece of every signature string before hashing; it is never sent as a
     * query parameter itself.
     */
    private String md5Key;
    private String orderQuery;
    private String balanceQuery;

    /**
     * Its insert is the guard against calling the supplier twice for one order: asyncSubmit treats
     * any exception from it as a repeated request.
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
     * Builds the GoukaQBRequest that submit and asyncSubmit require; any other request type is
     * rejected by both.
     */
    public static SupplierData.SupplierExchangeRequest buildRequestData(String orderNum, String qq, Integer quantity) {
        GoukaQBRequest req = new GoukaQBRequest(orderNum, qq, quantity);
        return req;
    }

    @Override
    @Deprecated
    public SupplierData.SupplierExchangeResponse submit(SupplierData.SupplierExchangeRequest req, Long orderId, Long consumerId) throws Exception {
        OrdersDto order = orderReadManagerBo.find(orderId, consumerId);
        SupplierOrderDto so = supplierOrdersService.find(order.getSupplierOrderId());
        SupplierProductDto sp = supplierProductsService.find(so.getSupplierProductId());

        // Only supplier products whose supplier code is exactly "qb-gouka" may be exchanged here;
        // other products fail before any HTTP work.
        if (!sp.getSupplier().equals("qb-gouka")) {
            throw new Exception("此订单不是Q币兑换订单");
        }
        String url = this.url;
        // Makes the parameters attachable by plain concatenation, e.g. a base ending in "/buy"
        // becomes "/buy?" and then "/buy?merchantid=...".
        if (!url.endsWith("?")) {
            url += "?";
        }
        GoukaQBRequest request = null;
        if (req instanceof GoukaQBRequest) {
            request = (GoukaQBRequest) req;
            //计算签名
            String merchantid = agentID;
            String productid = "188";
            // buynumber and saleprice both carry the quantity as decimal text, so a quantity of 5
            // sends buynumber=5 and saleprice=5.
            String buynumber = request.getQuantity() + "";
            String saleprice = request.getQuantity() + "";
            String orderno = request.getOrderNum();
            String gameid = request.getQq();
            String userip = order.getIp();

            // The signed string joins the raw values in the alphabetical order of their parameter
            // names (buynumber, gameid, merchantid, orderno, productid, saleprice, userip), then
            // the key. Reordering them or changing a value after signing would give a signature
            // that no longer matches the URL.
            String sign = md5(buynumber + gameid + merchantid + orderno + productid + saleprice + userip + md5Key);
            final String postUrl = url + "merchantid=" + merchantid +
                    "&productid=" + productid +
                    "&buynumber=" + buynumber +
                    "&saleprice=" + saleprice +
                    "&orderno=" + orderno +
                    "&gameid=" + gameid +
                    "&userip=" + userip +
                    "&sign=" + sign;

            String completeUrl = postUrl;

            // A new client is built for every call and closed in the finally block, so no
            // connection state is shared between requests.
            CloseableHttpClient client = HttpClientBuilder.create().build();
            HttpGet get = new HttpGet(completeUrl);
            get.setConfig(this.getTimeoutConfig());
            GoukaQBResponse resp = new GoukaQBResponse();
            try {
                CloseableHttpResponse response = client.execute(get);
                String body = EntityUtils.toString(response.getEntity());

                // The raw body is stored on the supplier order before the null check and the XML
                // parse, so it is kept even when parsing throws.
                SupplierOrderDto so4u = new SupplierOrderDto(so.getId());
                so4u.setSupplierInfo(body);
                supplierOrdersService.update(so4u);

                resp.setSupplierBody(body);

                if (body == null) {
                    throw new Exception("response body is null");
                }

                StringReader xmlReader = new StringReader(body);
                InputSource xmlSource = new InputSource(xmlReader);
                SAXBuilder builder = new SAXBuilder();
                disableExternalEntities(builder);
                Document doc = builder.build(xmlSource);
                Element root = doc.getRootElement();
                // Result code "0" means the supplier accepted the recharge, and its saleorderid
                // becomes the supplier business id. Any other code only fills the three error
                // texts; the response is still returned and no exception is thrown.
                if (root.getChild("apiresult").getChild("resultcode").getValue().equals("0")) {    //表示充值请求有效
                    String spOrderId = root.getChild("buycard").getChild("saleorderid").getValue();
                    resp.setSupplierBizId(spOrderId);
                    resp.setSupplierBody(body);
                } else {
                    resp.setError4Admin("购卡返回状态码为：" + root.getChild("apiresult").getChild("resultcode").getValue());
                    resp.setError4Developer("供应商充值失败");
                    resp.setError4Consumer("充值失败，请稍后重试");
                }
                return resp;
            } finally {
                // Runs whether the call succeeded, failed to parse or threw. It marks the supplier
                // order "send" with the current time and logs the URL with whatever body was
                // captured, which is null if execute threw first.
                HttpClientUtils.closeQuietly(client);
                SupplierOrderDto so4u = new SupplierOrderDto(so.getId());
                so4u.setStatus("send");
                so4u.setSendTime(new Date());
                supplierOrdersService.update(so4u);
                final HttpRequestLogDto log = new HttpRequestLogDto(true);
                log.setType("ToSupplier");
                log.setTag(this.getSupplierName());
                log.setAppId(order.getAppId());
                log.setOrderId(order.getId());
                log.setResp(resp.getSupplierBody());
                log.setConsumerId(order.getConsumerId());
                log.setUrl(completeUrl);
                StatHttpRequestLog.log(log);
            }
        }

        // Reached only when req is not a GoukaQBRequest.
        throw new Exception("req 请求参数不正确");
    }

    @Override
    public void asyncSubmit(SupplierData.SupplierExchangeRequest req, Long orderId, Long consumerId, Supplier.SupplierCallback callback, ExecutorService es) {
        OrdersDto order = orderReadManagerBo.find(orderId,consumerId);
        SupplierOrderDto so = supplierOrdersService.find(order.getSupplierOrderId());
        SupplierProductDto sp = supplierProductsService.find(so.getSupplierProductId());
        if (!sp.getSupplier().equals("qb-gouka")) {
            // Reporting happens on the executor, so callback never runs on the caller's thread for
            // this case.
            es.submit(new Runnable() {
                @Override
                public void run() {
                    callback.onException(new Exception("此订单不是Q币兑换订单"));
                }
            });
            return;
        }
        String url = this.url;
        if (!url.endsWith("?")) {
            url += "?";
        }
        GoukaQBRequest request = null;
        if (req instanceof GoukaQBRequest) {
            request = (GoukaQBRequest) req;
            // Record keyed by platform order number, supplier order number, supplier and order
            // type. If insert throws, the call is taken as a duplicate: only a log line is written
            // and neither callback nor flow worker is told.
            UniqueSupplierCheckDto supplierCheck = new UniqueSupplierCheckDto(true);
            supplierCheck.setOrderNum(order.getOrderNum());
            supplierCheck.setSupplierOrderNum(so.getTalrevexOrderNum());
            supplierCheck.setSupplier(sp.getSupplier());
            supplierCheck.setType(order.getType());
            try {
                uniqueSupplierCheckService.insert(supplierCheck);
            } catch (Exception e) {
                logger.error("向上游重复请求:orderNum="+order.getOrderNum()+" ,supplierOrderNum="+so.getTalrevexOrderNum()+" ,error:"+e.getMessage());
                return;
            }
            //计算签名
            String merchantid = agentID;
            String productid = "188";
            String buynumber = request.getQuantity() + "";
            String saleprice = request.getQuantity() + "";
            String orderno = request.getOrderNum();
            String gameid = request.getQq();
            String userip = order.getIp();

            String sign = null;
            try {
                // Same signature layout as submit; a hashing failure is reported through callback
                // directly on the calling thread, not via es.
                sign = md5(buynumber + gameid + merchantid + orderno + productid + saleprice + userip + md5Key);
            } catch (Exception e) {
                callback.onException(e);
                return;
            }
            final String postUrl = url + "merchantid=" + merchantid +
                    "&productid=" + productid +
                    "&buynumber=" + buynumber +
                    "&saleprice=" + saleprice +
                    "&orderno=" + orderno +
                    "&gameid=" + gameid +
                    "&userip=" + userip +
                    "&sign=" + sign;

            String completeUrl = postUrl;
            // Carries the signed URL and the ids as strings. supplierCallback reads appId,
            // orderId, consumerId and supplierOrderId from its SupplierResponse with Long.valueOf,
            // so ids of those names are expected to be numeric text.
            SupplierRequest srequest = new SupplierRequest();
            srequest.setHttpUrl(completeUrl);
            srequest.setAppId(String.valueOf(order.getAppId()));
            srequest.setConsumerId(String.valueOf(order.getConsumerId()));
            srequest.setOrderId(String.valueOf(order.getId()));
            srequest.setSupplierOrderId(String.valueOf(order.getSupplierOrderId()));
            srequest.setSupplierName("qb-gouka");
            try {
                // Publishing is the last step; on failure the flow worker gets the exception while
                // the uniqueness record inserted above stays in place.
                messageService.sendMsg(topicConstant.getQbRequest(),
                        JSONObject.toJSONString(srequest));
            } catch (Exception e) {
                supplierExchangeFlowWorker.onException(orderId, consumerId,
                        new Exception("发送消息失败"));
                logger.error("SupplierQBGouka sendMsg:", e);
            }
            return;
        }
        // Reached only when req is not a GoukaQBRequest; the error goes to callback on the
        // executor.
        es.submit(new Runnable() {
            @Override
            public void run() {
                callback.onException(new Exception("req 请求参数不正确"));
            }
        });
    }

    @Override
    public SupplierData.SupplierOrderStatus queryOrderStatus(String orderNum, String supplierOrderId) throws Exception {

        BaseSupplierOrderStatus status = new BaseSupplierOrderStatus();
        status.setOrderNum(orderNum);
        status.setSupplierOrderId(supplierOrderId);

        String orderQuery = this.orderQuery;

        //组装查询URL
        if (!orderQuery.endsWith("?")) {
            orderQuery += "?";
        }

        String sign = md5(agentID + orderNum + md5Key);
        final String queryUrl = orderQuery + "merchantid=" + agentID +
                "&orderno=" + orderNum +
                "&sign=" + sign;

        CloseableHttpClient client = HttpClientBuilder.create().build();
        HttpGet get = new HttpGet(queryUrl);
        get.setConfig(this.getTimeoutConfig());

        // Only the HTTP read is inside try, so the client is closed before parsing and parse
        // errors propagate to the caller.
        String body;
        try {
            CloseableHttpResponse response = client.execute(get);
            body = EntityUtils.toString(response.getEntity());
        } finally {
            HttpClientUtils.closeQuietly(client);
        }

        // The raw reply is kept on the status before parsing, so it is set even for replies that
        // later leave both flags unset.
        status.setResponse(body);

        StringReader xmlReader = new StringReader(body);
        InputSource xmlSource = new InputSource(xmlReader);
        SAXBuilder builder = new SAXBuilder();
        disableExternalEntities(builder);
        Document doc = builder.build(xmlSource);
        Element root = doc.getRootElement();
        if (root.getChild("apiresult").getChild("resultcode").getValue().equals("0")) { //查询请求有效
            if (root.getChild("buycard").getChild("orderstatus").getValue().equals("order_success")) { //订单成功
                status.setSuccess(true);
            } else if (root.getChild("buycard").getChild("orderstatus").getValue().equals("order_failed")) { //订单失败
                status.setFail(true);
            }
        } else if (!root.getChild("apiresult").getChild("resultcode").getValue().equals("9")) { //状态码9时保持状态不变
            throw new Exception(body);
        }

        return status;
    }

    @Override
    public BigDecimal queryBalance() throws Exception {

        String balanceQuery = this.balanceQuery;

        if (!balanceQuery.endsWith("?")) {
            balanceQuery += "?";
        }

        String body = "";

        String sign = md5(agentID + md5Key);
        balanceQuery = balanceQuery + "merchantid=" + agentID +
                "&sign=" + sign;


        CloseableHttpClient client = HttpClientBuilder.create().build();
        HttpGet get = new HttpGet(balanceQuery);
        get.setConfig(this.getTimeoutConfig());
        try {
            CloseableHttpResponse response = client.execute(get);
            body = EntityUtils.toString(response.getEntity());
        } finally {
            HttpClientUtils.closeQuietly(client);
        }

        StringReader xmlReader = new StringReader(body);
        InputSource xmlSource = new InputSource(xmlReader);
        SAXBuilder builder = new SAXBuilder();
        disableExternalEntities(builder);
        Document doc = builder.build(xmlSource);
        Element root = doc.getRootElement();
        if (root.getChild("apiresult").getChild("resultcode").getValue().equals("0")) { //查询请求有效
            String balance = root.getChild("infoquery").getChild("accountbalance").getValue();
            BigDecimal bd = new BigDecimal(balance);
            return bd;
        }

        return null;
    }

    @Override
    public SupplierData.SupplierOrderStatus callbackParse(HttpServletRequest request) throws Exception {
        BaseSupplierOrderStatus ret = new BaseSupplierOrderStatus();
        String orderNum = request.getParameter("orderno");
        String status = request.getParameter("orderstatus");

        OrdersDto order = null;
        SupplierOrderDto so = null;
        try {
            // Every enter is paired with the release in finally, so the profile is closed even
            // when a lookup throws.
            TimeProfile.enter("GoukaQBCallback orders query by orderNum in QBExchangeController");
            if (orderNum.startsWith("talrevex")) {
                so = supplierOrdersService.findByTalrevexOrderNum(orderNum);
            } else {
                order = orderReadManagerBo.findByOrderNum(orderNum);
                so = supplierOrdersService.find(order.getSupplierOrderId());
            }
        } finally {
            TimeProfile.release();
        }
        SupplierProductDto sp = supplierProductsService.find(so.getSupplierProductId());
        if ("qb-gouka".equals(sp.getSupplier()) && "send".equals(so.getStatus())) {
            if ("order_success".equals(status)) {
                ret.setSuccess(true);
            } else if ("order_failed".equals(status)) {
                ret.setFail(true);
            }
        }
        return ret;
    }

    /**
     * Hashes the UTF-8 bytes and returns 32 lowercase hex digits, the form every signature in this
     * class uses.
     */
    public static String md5(String content) throws Exception {
        return toHexValue(encryptMD5(content.getBytes(Charset.forName("utf-8"))));
    }

    private static byte[] encryptMD5(byte[] data) throws Exception {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(data);
        return md5.digest();
    }

    private static String toHexValue(byte[] messageDigest) {
        if (messageDigest == null) {
            return "";
        }
        StringBuilder hexValue = new StringBuilder();
        for (byte aMessageDigest : messageDigest) {
            // The mask turns a signed byte into 0..255, and values below 16 get a leading zero so
            // each byte gives two digits: byte -1 becomes "ff", and byte 10 becomes "0a".
            int val = aMessageDigest & 0xff;
            if (val < 16)
                hexValue.append("0");
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString();
    }

    // 供应商返回的XML不允许加载外部实体和外部DTD
    private static void disableExternalEntities(SAXBuilder builder) {
        builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
        builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    }

    @Override
    public String getSupplierName() {
        // Used as the log tag; it differs from "qb-gouka", the code compared against the product
        // supplier and sent in SupplierRequest.
        return "gouka-qb";
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAgentID() {
        return agentID;
    }

    public void setAgentID(String agentID) {
        this.agentID = agentID;
    }

    public String getMd5Key() {
        return md5Key;
    }

    public void setMd5Key(String md5Key) {
        this.md5Key = md5Key;
    }

    public String getOrderQuery() {
        return orderQuery;
    }

    public void setOrderQuery(String orderQuery) {
        this.orderQuery = orderQuery;
    }

    public String getBalanceQuery() {
        return balanceQuery;
    }

    public void setBalanceQuery(String balanceQuery) {
        this.balanceQuery = balanceQuery;
    }

    @Override
    public void supplierCallback(SupplierResponse response) {
        // Both ids are parsed before any branch, so non-numeric text throws before any supplier
        // order update or flow worker call.
        Long orderId = Long.valueOf(response.getOrderId());
        Long consumerId = Long.valueOf(response.getConsumerId());
        if(response.getCallbackType().equals("completed")) {
            Exception exception = null;
            try {
                successBlock(response);
            } catch (Exception e) {
                exception = e;
            } finally {
                finallyBlock(response);
            }
            if(exception == null){
                supplierExchangeFlowWorker.onFinish(orderId, consumerId, response);
            } else {
                supplierExchangeFlowWorker.onException(orderId, consumerId, exception);
            }
        } else if(response.getCallbackType().equals("failed")) {
            finallyBlock(response);
            supplierExchangeFlowWorker.onException(orderId, consumerId, new Exception(response.getErrorMessage()));
        } else if(response.getCallbackType().equals("cancelled")) {
            finallyBlock(response);
            supplierExchangeFlowWorker.onException(orderId, consumerId, new Exception("请求被取消"));
        }
    }

    /**
     * Same parsing as submit, applied to the body delivered through the message flow. The body is
     * saved on the supplier order before the null check, so a failed parse still leaves it
     * recorded.
     */
    private void successBlock(SupplierResponse resp) throws Exception {
        String body = resp.getBody();
        SupplierOrderDto so4u = new SupplierOrderDto(Long.valueOf(resp.getSupplierOrderId()));
        so4u.setSupplierInfo(resp.getBody());
        supplierOrdersService.update(so4u);

        if (body == null) {
            throw new Exception("response body is null");
        }

        StringReader xmlReader = new StringReader(body);
        InputSource xmlSource = new InputSource(xmlReader);
        SAXBuilder builder = new SAXBuilder();
        disableExternalEntities(builder);
        Document doc = builder.build(xmlSource);
        Element root = doc.getRootElement();
        if (root.getChild("apiresult").getChild("resultcode").getValue().equals("0")) {    //表示充值请求有效
            String spOrderId = root.getChild("buycard").getChild("saleorderid").getValue();
            resp.setSupplierBizId(spOrderId);
        } else {
            resp.setError4Admin("购卡返回状态码为：" + root.getChild("apiresult").getChild("resultcode").getValue());
            resp.setError4Developer("供应商充值失败");
            resp.setError4Consumer("充值失败，请稍后重试");
        }
    }

    /**
     * Marks the supplier order "send" with the current time for every callback type. Unlike
     * submit, which logs on every call, it writes the HTTP log only when isHttpLogEnable() is
     * true.
     */
    private void finallyBlock(SupplierResponse resp) {
        SupplierOrderDto so4u = new SupplierOrderDto(Long.valueOf(resp.getSupplierOrderId()));
        so4u.setStatus("send");
        so4u.setSendTime(new Date());
        supplierOrdersService.update(so4u);
        if (isHttpLogEnable()) {
            final HttpRequestLogDto log = new HttpRequestLogDto(true);
            log.setType("ToSupplier");
            log.setTag(this.getSupplierName());
            log.setAppId(Long.valueOf(resp.getAppId()));
            log.setOrderId(Long.valueOf(resp.getOrderId()));
            log.setResp(resp.getBody());
            log.setConsumerId(Long.valueOf(resp.getConsumerId()));
            log.setUrl(resp.getUrl());
            log.setResp(resp.getBody());
            StatHttpRequestLog.log(log);
        }
    }

    /**
     * Holds the three recharge inputs: orderNum is sent as orderno, qq as gameid, and quantity as
     * both buynumber and saleprice.
     */
    public static class GoukaQBRequest implements SupplierData.SupplierExchangeRequest {
        private String orderNum;
        private String qq;
        private Integer quantity;

        public GoukaQBRequest(String orderNum, String qq, Integer quantity) {
            this.orderNum = orderNum;
            this.qq = qq;
            this.quantity = quantity;
        }

        @Override
        public String getOrderNum() {
            return orderNum;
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
     * Adds nothing to its base; submit uses it to carry the body, supplier business id and error
     * texts.
     */
    public static class GoukaQBResponse extends BaseSupplierExchangeResponse {
    }
}

/*
 * Sends phone top-up orders to the supplier asynchronously through a message topic and handles the
 * reply. asyncSubmit loads the order, supplier order and product, rejects other suppliers'
 * products, records a uniqueness row, builds a signed GET URL and publishes it as a
 * SupplierRequest; it does not call the supplier itself. The reply arrives in supplierCallback,
 * which parses the XML in successBlock, updates the supplier order and HTTP log in finallyBlock,
 * then reports to SupplierExchangeFlowWorker. queryOrderStatus polls the supplier directly, and
 * callbackParse reads the supplier's result notification.
 */
package cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.flowwork.SupplierResponse;
import cn.com.talrevex.order.center.api.dto.log.HttpRequestLogDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierOrderDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierProductDto;
import cn.com.talrevex.order.center.api.dto.unique_check.UniqueSupplierCheckDto;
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
import cn.com.talrevex.order.center.biz.support.TopicConstant;
import cn.com.talrevex.order.center.biz.tool.MD5;

import com.alibaba.fastjson.JSONObject;

import java.io.StringReader;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;

import javax.servlet.http.HttpServletRequest;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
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

/**
 * 欧飞话费充值供应商（与欧飞流量同一接口：下单、查单、充值结果回调 ret_url）
 */
public class OufeiPhonebillSupplier2 extends BaseSupplier2 {

    private static Logger logger = LoggerFactory.getLogger(OufeiPhonebillSupplier2.class);

    /**
     * Compared with the product's supplier code; the name used in logs comes from getSupplierName
     * and is a different string.
     */
    private static final String SUPPLIER = "phonebill-oufei";

    /**
     * Connection settings and credentials, filled by the setters at the end of the class; agentPW
     * leaves this class only as its MD5 hash.
     */
    private String url;
    private String agentID;
    private String agentPW;
    private String md5Key;
    private String notifyUrl;
    private String orderQuery;

    @Autowired
    private UniqueSupplierCheckService uniqueSupplierCheckService;
    @Autowired
    private MessageService messageService;
    @Autowired
    private TopicConstant topicConstant;
    @Autowired
    private SupplierExchangeFlowWorker supplierExchangeFlowWorker;

    /**
     * Only the order number is read back later, where asyncSubmit sends it as sporder_id.
     */
    public static SupplierData.SupplierExchangeRequest buildRequestData(SupplierProductDto sp, String orderNum) {
        OufeiPhonebillRequest req = new OufeiPhonebillRequest();
        req.setOrderNum(orderNum);
        req.setSupplierProduct(sp);
        return req;
    }

    @Deprecated
    @Override
    public SupplierData.SupplierExchangeResponse submit(SupplierData.SupplierExchangeRequest request, Long orderId, Long consumerId) throws SupplierFailException, Exception {
        // Synchronous submission is not supported; orders go through asyncSubmit.
        throw new UnsupportedOperationException();
    }

    @Override
    public void asyncSubmit(SupplierData.SupplierExchangeRequest request, Long orderId, Long consumerId, final Supplier.SupplierCallback callback, ExecutorService es) {
        // Expects the order, its supplier order and its product to exist; the lookups are
        // dereferenced without checks.
        OrdersDto order = orderReadManagerBo.find(orderId, consumerId);
        SupplierOrderDto so = supplierOrdersService.find(order.getSupplierOrderId());
        SupplierProductDto sp = supplierProductsService.find(so.getSupplierProductId());

        if (!SUPPLIER.equals(sp.getSupplier())) {
            // The rejection goes through the callback on the given executor, so onException runs
            // on a pool thread and not on the caller's thread.
            es.submit(new Runnable() {
                @Override
                public void run() {
                    callback.onException(new Exception("此订单不是欧飞话费充值订单"));
                }
            });
            return;
        }

        // 外部同一订单不能多次向上游提交
        UniqueSupplierCheckDto supplierCheck = new UniqueSupplierCheckDto(true);
        supplierCheck.setOrderNum(order.getOrderNum());
        supplierCheck.setSupplierOrderNum(so.getTalrevexOrderNum());
        supplierCheck.setSupplier(sp.getSupplier());
        supplierCheck.setType(order.getType());
        // The insert is the duplicate guard. When it throws, the attempt is logged and the method
        // returns without publishing a request or invoking the callback.
        try {
            uniqueSupplierCheckService.insert(supplierCheck);
        } catch (Exception e) {
            logger.error("向上游重复请求:orderNum=" + order.getOrderNum() + " ,supplierOrderNum=" + so.getTalrevexOrderNum() + " ,error:" + e.getMessage());
            return;
        }

        // The password is sent as its MD5 hex and enters the signature in the same form.
        String userpws = MD5.md5(agentPW);
        String cardid = sp.getProductId();  // 卡类标识
        // Integer division of the price in cents: 5000 gives 50, and 5050 also gives 50.
        String cardnum = sp.getFacePrice().intValue() / 100 + ""; // 面值（分转元）
        String sporderId = request.getOrderNum();
        // Takes the order's creation time, not the current time, so a resubmission carries the
        // same timestamp.
        String sporderTime = new SimpleDateFormat("yyyyMMddHHmmss").format(order.getGmtCreate());
        // Takes the part of bizParams before the first ':'; a value without ':' is used whole.
        String mobilenum = order.getBizParams().split(":")[0];
        // The signature is the MD5 of this exact concatenation, upper-cased; changing the order of
        // parts, or any value after this line, breaks the match. version and ret_url are not part
        // of it.
        String md5Str = MD5.md5(agentID + userpws + cardid + cardnum + sporderId + sporderTime + mobilenum + md5Key).toUpperCase();

        // Parameter values are appended without URL encoding.
        String completeUrl = withQuestionMark(url) + "userid=" + agentID + "&userpws=" + userpws + "&cardid=" + cardid + "&cardnum=" + cardnum
                + "&sporder_id=" + sporderId + "&sporder_time=" + sporderTime
                + "&game_userid=" + mobilenum + "&md5_str=" + md5Str + "&version=6.0&ret_url=" + notifyUrl;

        // The string ids travel with the message, and supplierCallback parses them back into
        // longs.
        SupplierRequest srequest = new SupplierRequest();
        srequest.setHttpUrl(completeUrl);
        srequest.setAppId(String.valueOf(order.getAppId()));
        srequest.setConsumerId(String.valueOf(order.getConsumerId()));
        srequest.setOrderId(String.valueOf(order.getId()));
        srequest.setSupplierOrderId(String.valueOf(order.getSupplierOrderId()));
        srequest.setSupplierName(SUPPLIER);
        try {
            // The HTTP call is made elsewhere, and its result comes back later as a
            // SupplierResponse in supplierCallback.
            messageService.sendMsg(topicConstant.getPhonebillRequest(), JSONObject.toJSONString(srequest));
        } catch (Exception e) {
            // Publishing failed, so no reply will come; the flow worker is notified directly
            // instead.
            supplierExchangeFlowWorker.onException(orderId, consumerId, new Exception("发送消息失败"));
            logger.error("SupplierPhonebillOufei sendMsg:", e);
        }
    }

    @Override
    public SupplierData.SupplierOrderStatus queryOrderStatus(String orderNum, String supplierOrderId) throws Exception {
        BaseSupplierOrderStatus status = new BaseSupplierOrderStatus();
        status.setOrderNum(orderNum);
        status.setSupplierOrderId(supplierOrderId);

        // Looks up by the number sent as sporder_id, not by the supplier's id; supplierOrderId is
        // only copied into the result.
        String queryUrl = withQuestionMark(orderQuery) + "userid=" + agentID + "&spbillid=" + orderNum;
        String body;
        try (CloseableHttpClient client = HttpClientBuilder.create().build()) {
            HttpGet get = new HttpGet(queryUrl);
            get.setConfig(getTimeoutConfig());
            try (CloseableHttpResponse response = client.execute(get)) {
                // Trimmed so that surrounding whitespace does not defeat the exact comparisons
                // below.
                body = EntityUtils.toString(response.getEntity()).trim();
            }
        }
        status.setResponse(body);
        if ("1".equals(body)) { // 充值成功
            status.setSuccess(true);
        } else if ("9".equals(body)) { // 充值失败
            status.setFail(true);
        } else if ("0".equals(body)) { // 处理中
            status.setProcessing(true);
        } else if ("-1".equals(body)) { // 无此订单
            status.setNotExist(true);
        } else {
            // Any other body is thrown with the body as its message, so a returned status always
            // has exactly one flag set.
            throw new Exception(body);
        }
        return status;
    }

    @Override
    public BigDecimal queryBalance() throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public SupplierData.SupplierOrderStatus callbackParse(HttpServletRequest request) throws Exception {
        BaseSupplierOrderStatus ret = new BaseSupplierOrderStatus();
        String orderNum = request.getParameter("sporder_id");
        String status = request.getParameter("ret_code");

        SupplierOrderDto so;
        // Numbers with the talrevex prefix are looked up as supplier-order numbers; any other
        // number is looked up as an order number, which then leads to the supplier order.
        if (orderNum.startsWith("talrevex")) {
            so = supplierOrdersService.findByTalrevexOrderNum(orderNum);
        } else {
            OrdersDto order = orderReadManagerBo.findByOrderNum(orderNum);
            so = supplierOrdersService.find(order.getSupplierOrderId());
        }
        SupplierProductDto sp = supplierProductsService.find(so.getSupplierProductId());

        // Flags are set only for this supplier's products with ret_code 1 or 9; in every other
        // case the status comes back with no flag set.
        if (SUPPLIER.equals(sp.getSupplier())) {
            if ("1".equals(status)) {
                ret.setSuccess(true);
            } else if ("9".equals(status)) {
                ret.setFail(true);
            }
        }
        return ret;
    }

    @Override
    public String getSupplierName() {
        return "oufei-phonebill";
    }

    @Override
    public void supplierCallback(SupplierResponse response) {
        Long orderId = Long.valueOf(response.getOrderId());
        Long consumerId = Long.valueOf(response.getConsumerId());
        // Callback types other than completed, failed and cancelled are ignored.
        if ("completed".equals(response.getCallbackType())) {
            // The exception from successBlock is held so that finallyBlock still runs first; the
            // flow worker is then called once, with either onFinish or onException.
            Exception exception = null;
            try {
                successBlock(response);
            } catch (Exception e) {
                exception = e;
            } finally {
                finallyBlock(response);
            }
            if (exception == null) {
                // Also reached when successBlock only set error texts, or left the response
                // unflagged because of processing or a temporary code; the fields set on the
                // response carry the outcome.
                supplierExchangeFlowWorker.onFinish(orderId, consumerId, response);
            } else {
                supplierExchangeFlowWorker.onException(orderId, consumerId, exception);
            }
        } else if ("failed".equals(response.getCallbackType())) {
            // The supplier order and the log are updated even though no usable result came back.
            finallyBlock(response);
            supplierExchangeFlowWorker.onException(orderId, consumerId, new Exception(response.getErrorMessage()));
        } else if ("cancelled".equals(response.getCallbackType())) {
            finallyBlock(response);
            supplierExchangeFlowWorker.onException(orderId, consumerId, new Exception("请求被取消"));
        }
    }

    /**
     * 下单应答：retcode=1 且无 err_msg 为受理，game_state 1 成功 / 0 处理中 / 9 撤销；
     * retcode 105、334、1043、999 为需查单的临时错误
     */
    private void successBlock(SupplierResponse resp) throws Exception {
        String body = resp.getBody();
        SAXBuilder builder = new SAXBuilder();
        // Turns off external entities and external DTD loading before the supplier's XML is
        // parsed.
        builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
        builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        Document doc = builder.build(new InputSource(new StringReader(body)));
        Element root = doc.getRootElement();
        String retcode = root.getChildText("retcode");
        String errMsg = root.getChildText("err_msg");
        // && binds tighter than ||, so the order counts as not accepted when err_msg has text or
        // retcode is not 1. For example, retcode 1 with a non-blank err_msg still enters this
        // branch.
        if (errMsg != null && errMsg.trim().length() != 0 || !"1".equals(retcode)) {
            // Temporary codes leave the outcome open: the supplier order stays in send with the
            // body saved for a later status query, and no error texts are set on the response.
            if ("105".equals(retcode) || "334".equals(retcode) || "1043".equals(retcode) || "999".equals(retcode)) {
                SupplierOrderDto so4u = new SupplierOrderDto(Long.valueOf(resp.getSupplierOrderId()));
                so4u.setStatus("send");
                so4u.setErrorMessage("上游特殊异常，需调查询接口确认订单状态");
                so4u.setSupplierInfo(body);
                supplierOrdersService.update(so4u);
            } else {
                // Any other code is a definite failure, with separate texts for admin, developer
                // and consumer.
                resp.setError4Admin("欧飞话费上游异常，返回码：" + retcode + (errMsg == null ? "" : " " + errMsg));
                resp.setError4Developer("上游充值异常");
                resp.setError4Consumer("充值失败，请稍后重试");
            }
        } else {
            // Once accepted, the supplier's order id is stored as the business id whatever
            // game_state says.
            String spOrderId = root.getChildText("orderid");
            String gameState = root.getChildText("game_state");
            resp.setSupplierBizId(spOrderId);
            if ("1".equals(gameState)) {
                resp.setSuccess(true);
            } else if ("9".equals(gameState)) {
                resp.setError4Admin("供应商充值失败,订单撤销，可退款。");
                resp.setError4Developer("供应商充值失败");
                resp.setError4Consumer("充值失败，请稍后重试");
            } else if (!"0".equals(gameState)) {
                resp.setError4Admin("欧飞返回状态码game_state为未知处理类型：" + gameState);
                resp.setError4Developer("供应商充值失败");
                resp.setError4Consumer("充值失败，请稍后重试");
            }
        }
    }

    private void finallyBlock(SupplierResponse resp) {
        // Reloads the supplier order so that an earlier status, including the send set for
        // temporary codes, is kept; only create is moved on to send.
        SupplierOrderDto so = supplierOrdersService.find(Long.valueOf(resp.getSupplierOrderId()));
        // A new DTO carrying only the id, status and send time is passed to update.
        SupplierOrderDto so4u = new SupplierOrderDto(so.getId());
        so4u.setStatus("create".equals(so.getStatus()) ? "send" : so.getStatus());
        so4u.setSendTime(new Date());
        supplierOrdersService.update(so4u);

        if (isHttpLogEnable()) {
            HttpRequestLogDto log = new HttpRequestLogDto(true);
            log.setType("ToSupplier");
            log.setTag(getSupplierName());
            // The app, order and consumer ids in the response must be numeric strings, or
            // Long.valueOf throws.
            log.setAppId(Long.valueOf(resp.getAppId()));
            log.setOrderId(Long.valueOf(resp.getOrderId()));
            log.setConsumerId(Long.valueOf(resp.getConsumerId()));
            // The URL and body logged are the ones carried back in the response, not rebuilt here.
            log.setUrl(resp.getUrl());
            log.setResp(resp.getBody());
            StatHttpRequestLog.log(log);
        }
    }

    private static String withQuestionMark(String u) {
        // Adds '?' unless the URL already ends with one, so parameters can follow directly; u must
        // not be null.
        return u.endsWith("?") ? u : u + "?";
    }

    /**
     * Request passed into asyncSubmit; it holds the product alongside the order number.
     */
    public static class OufeiPhonebillRequest implements SupplierData.SupplierExchangeRequest {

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
     * The configuration setters must all be called before asyncSubmit or queryOrderStatus, because
     * the URLs and the signature are built from these fields.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public void setAgentID(String agentID) {
        this.agentID = agentID;
    }

    public void setAgentPW(String agentPW) {
        this.agentPW = agentPW;
    }

    public void setMd5Key(String md5Key) {
        this.md5Key = md5Key;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setOrderQuery(String orderQuery) {
        this.orderQuery = orderQuery;
    }
}

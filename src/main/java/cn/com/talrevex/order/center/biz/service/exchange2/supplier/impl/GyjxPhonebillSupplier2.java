/*
 * Talks to an upstream mobile-phone top-up supplier over HTTP GET, signing each query string with
 * an MD5 digest of the same parameters plus a merchant key and reading XML replies whose items
 * element holds name/value child elements. An order can be submitted two ways. The synchronous
 * submit sends the request itself. asyncSubmit only builds a SupplierRequest and publishes it as
 * JSON to a message topic; supplierCallback later takes the resulting SupplierResponse, parses it
 * and reports to SupplierExchangeFlowWorker. Both paths apply the same result-code rules and
 * always mark the supplier order as "send". Status can also be queried directly or taken from an
 * inbound HTTP callback.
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

import com.alibaba.fastjson.JSONObject;

import java.io.StringReader;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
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
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.xml.sax.InputSource;

/**
 * 高阳捷迅话费充值供应商
 */
public class GyjxPhonebillSupplier2 extends BaseSupplier2 {

    private static Logger logger = LoggerFactory.getLogger(GyjxPhonebillSupplier2.class);

    /**
     * Base URL for placing top-up orders; a "?" is appended before the query string when the
     * configured value does not already end with one.
     */
    private String apiUrl;

    /**
     * Agent identifier sent as agentid in every request and included in every signed string.
     */
    private String agentid;

    /**
     * Secret appended as "&merchantKey=..." to each string before hashing; it goes into the digest
     * only and is never put into a request URL.
     */
    private String merchantKey;

    /**
     * Base URL for status queries, handled the same way as apiUrl regarding the trailing "?".
     */
    private String orderQueryUrl;

    /**
     * Its insert is used as a duplicate guard in asyncSubmit: an exception from insert is taken to
     * mean this order was already sent upstream.
     */
    @Autowired
    private UniqueSupplierCheckService uniqueSupplierCheckService;

    /**
     * Publishes the serialized SupplierRequest for asyncSubmit to the topic named by
     * topicConstant.
     */
    @Autowired
    private MessageService messageService;

    @Autowired
    private TopicConstant topicConstant;

    /**
     * Receives the final outcome: onFinish after a completed callback parses cleanly, onException
     * for failures, cancellations, parse errors and message-send errors.
     */
    @Autowired
    private SupplierExchangeFlowWorker supplierExchangeFlowWorker;

    /**
     * Loads the order, its supplier order and the supplier product, checks that the product
     * belongs to this supplier, then sends a signed GET and maps the XML result onto a
     * BaseSupplierExchangeResponse. Network or XML errors propagate to the caller, but the finally
     * block still records the supplier order as sent and writes the HTTP log first.
     */
    @Deprecated
    @Override
    public SupplierData.SupplierExchangeResponse submit(SupplierData.SupplierExchangeRequest request, Long orderId, Long consumerId) throws SupplierFailException, Exception {
        // 获取订单数据
        OrdersDto order = orderReadManagerBo.find(orderId, consumerId);
        // 获取供应商订单
        SupplierOrderDto so = supplierOrdersService.find(order.getSupplierOrderId());
        // 获取供应商产品
        SupplierProductDto sp = supplierProductsService.find(so.getSupplierProductId());
        // Orders routed to another supplier are rejected before any request is built or any state
        // is changed.
        if (!sp.getSupplier().equals("phonebill-gyjx")) {
            throw new Exception("此订单不是高阳捷迅话费充值订单");
        }
        BaseSupplierExchangeResponse resp = new BaseSupplierExchangeResponse();
        String prodId = sp.getProductId();
        String orderid = request.getOrderNum();
        // The phone number is the text before the first ":" in the order's bizParams; for "A:B" it
        // is "A", and with no colon the whole string is used.
        String mobilenum = order.getBizParams().split(":")[0];
        // ?prodid=产品ID&agentid=代理商ID&backurl=&returntype=2&orderid=订单ID&mobilenum=号码&source=sales&mark=&verifystring=签名
        String key = "prodid=" + prodId + "&agentid=" + agentid + "&backurl=&returntype=2&orderid=" + orderid + "&mobilenum=" + mobilenum + "&source=sales&mark=" + "&merchantKey=" + merchantKey;
        // The digest covers the same parameters in the same order as the URL below, with
        // merchantKey in place of verifystring, so both strings must be changed together.
        String verifystring = md5(key);
        System.out.println("md5=" + verifystring);
        String url = apiUrl;
        if (!apiUrl.endsWith("?")) {
            url += "?";
        }
        url += "prodid=" + prodId + "&agentid=" + agentid + "&backurl=&returntype=2&orderid=" + orderid + "&mobilenum=" + mobilenum + "&source=sales&mark=" + "&verifystring=" + verifystring;
        String tempUrl = url;
        try {
            HttpGet get = new HttpGet(url);
            get.setConfig(getTimeoutConfig());
            String body;
            // try-with-resources closes both the response and the client, and the body is read
            // fully before they close.
            try (CloseableHttpClient client = HttpClientBuilder.create().build();
                 CloseableHttpResponse response = client.execute(get)) {
                body = EntityUtils.toString(response.getEntity());
            }
            // The raw body is kept on the supplier order before parsing, so it is saved even when
            // the XML below fails to parse.
            so.setSupplierInfo(body);
            resp.setSupplierBody(body);
            // 解析返回报文
            StringReader xmlReader = new StringReader(body);
            InputSource xmlSource = new InputSource(xmlReader);
            SAXBuilder builder = newSaxBuilder();
            Document doc = builder.build(xmlSource);
            Element root = doc.getRootElement();
            Map<String, String> p = new HashMap<String, String>();
            // 解析
            List<?> items = root.getChild("items").getChildren();
            for (Object e : items) {
                Element item = (Element) e;
                if (item.getAttributeValue("name").equals("prodid")) {
                    p.put("prodid", item.getAttributeValue("value"));
                } else if (item.getAttributeValue("name").equals("orderid")) {
                    p.put("orderid", item.getAttributeValue("value"));
                } else if (item.getAttributeValue("name").equals("tranid")) {
                    p.put("tranid", item.getAttributeValue("value"));
                } else if (item.getAttributeValue("name").equals("resultno")) {
                    p.put("resultno", item.getAttributeValue("value"));
                } else if (item.getAttributeValue("name").equals("verifystring")) {
                    p.put("verifystring", item.getAttributeValue("value"));
                }
            }
            // "0000" means the upstream accepted the order; tranid becomes the supplier business
            // id. The fail flag is left unset because the final result comes later.
            if ("0000".equals(p.get("resultno"))) {
                resp.setSupplierBody(body);
                resp.setSupplierBizId(p.get("tranid"));
            } else {
                resp.setSupplierBody(body);
                resp.setSupplierBizId(p.get("tranid")); // 设置异常信息
                String msg = getCodeMessage(p.get("resultno"));
                resp.setError4Admin("高阳话费上游响应异常：" + msg);
                resp.setError4Developer("上游充值失败。");
                resp.setError4Consumer("充值失败，请稍后重试。");
                // Any other code sets error messages. "0002" is never marked failed. "1007" only
                // gets a balance-specific admin message. Otherwise the order is marked failed only
                // when isFail accepts the code, e.g. "0999" fails but "1001" stays undetermined.
                if (!"0002".equals(p.get("resultno"))) { // 未知错误不判定为失败
                    if ("1007".equals(p.get("resultno"))) {
                        resp.setError4Admin("高阳话费上游余额不足：" + msg);
                    } else if (isFail(p.get("resultno"))) { // 设置最终状态
                        resp.setFail(true);
                    }
                }
            }
        } finally {
            // Runs on success and on exception alike, so the supplier order is marked sent even
            // when the call or parsing throws.
            so.setStatus("send");
            so.setSendTime(new Date());
            // Only the id, status, send time and supplier info are copied into a fresh DTO, so the
            // update does not write the other fields loaded into so.
            SupplierOrderDto so4u = new SupplierOrderDto(so.getId());
            so4u.setStatus(so.getStatus());
            so4u.setSendTime(so.getSendTime());
            so4u.setSupplierInfo(so.getSupplierInfo());
            supplierOrdersService.update(so4u);

            // The log counts as successful whenever any response body was recorded, whatever the
            // resultno; it stays unsuccessful when the request failed before a body was read.
            if (isHttpLogEnable()) { // 记录日志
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
                if (log.getResp() != null) {
                    log.setSuccess(true);
                }
                StatHttpRequestLog.log(log);
            }
        }
        return resp;
    }

    /**
     * Validates the supplier, records a uniqueness row, signs the request and publishes it as a
     * message instead of calling the supplier directly. Early failures reach the caller's callback
     * through the executor, so callback.onException always runs on an es thread rather than the
     * calling one.
     */
    @Override
    public void asyncSubmit(SupplierData.SupplierExchangeRequest request, Long orderId, Long consumerId,
                            Supplier.SupplierCallback callback, ExecutorService es) {
        // 获取订单数据
        OrdersDto order = orderReadManagerBo.find(orderId, consumerId);
        // 获取供应商订单
        final SupplierOrderDto so = supplierOrdersService.find(order.getSupplierOrderId());
        // 获取供应商产品
        final SupplierProductDto sp = supplierProductsService.find(so.getSupplierProductId());
        // The wrong-supplier error goes to the callback on the executor, and the method returns
        // before the uniqueness row is written.
        if (!sp.getSupplier().equals("phonebill-gyjx")) {
            es.submit(new Runnable() {
                @Override
                public void run() {
                    callback.onException(new Exception("此订单不是高阳捷迅话费充值订单"));
                }
            });
            return;
        }

        // 唯一性检查
        UniqueSupplierCheckDto supplierCheck = new UniqueSupplierCheckDto(true);
        // The row combines the order number, the supplier order number, the supplier code and the
        // order type, so a second call for the same pair makes insert throw.
        supplierCheck.setOrderNum(order.getOrderNum());
        supplierCheck.setSupplierOrderNum(so.getTalrevexOrderNum());
        supplierCheck.setSupplier(sp.getSupplier());
        supplierCheck.setType(order.getType());
        // When insert throws, the method only logs and returns: nothing is published and neither
        // the callback nor the flow worker is invoked.
        try {
            uniqueSupplierCheckService.insert(supplierCheck);
        } catch (Exception e) { // 如果重复
            logger.error("向上游重复请求:orderNum=" + order.getOrderNum()
                    + " ,supplierOrderNum=" + so.getTalrevexOrderNum() + " ,error:" + e.getMessage());
            return;
        }

        // 请求参数
        String prodId = sp.getProductId();
        String orderid = request.getOrderNum();
        String mobilenum = order.getBizParams().split(":")[0];
        // ?prodid=产品ID&agentid=代理商ID&backurl=&returntype=2&orderid=订单ID&mobilenum=号码&source=sales&mark=&verifystring=签名
        String key = "prodid=" + prodId + "&agentid=" + agentid + "&backurl=&returntype=2&orderid=" + orderid + "&mobilenum=" + mobilenum + "&source=sales&mark=" + "&merchantKey=" + merchantKey;
        // md5 declares Exception, for example when MD5 is unavailable; that error is handed to the
        // callback on the executor and nothing is published.
        String verifystring = null;
        try {
            verifystring = md5(key);
        } catch (final Exception e) {
            es.submit(new Runnable() {
                @Override
                public void run() {
                    callback.onException(e);
                }
            });
            return;
        }
        String url = apiUrl;
        if (!apiUrl.endsWith("?")) {
            url += "?";
        }
        url += "prodid=" + prodId + "&agentid=" + agentid + "&backurl=&returntype=2&orderid=" + orderid + "&mobilenum=" + mobilenum + "&source=sales&mark=" + "&verifystring=" + verifystring;
        String urlTemp = url;
        // Carries everything supplierCallback needs later: the signed URL, the string forms of the
        // app, consumer, order and supplier order ids, and the supplier code used to route the
        // message.
        SupplierRequest srequest = new SupplierRequest();
        srequest.setHttpUrl(urlTemp);
        srequest.setAppId(String.valueOf(order.getAppId()));
        srequest.setConsumerId(String.valueOf(order.getConsumerId()));
        srequest.setOrderId(String.valueOf(order.getId()));
        srequest.setSupplierOrderId(String.valueOf(order.getSupplierOrderId()));
        srequest.setSupplierName("phonebill-gyjx");
        // When publishing fails, the flow worker is told about the error directly rather than the
        // callback passed in, and the uniqueness row is left in place.
        try {
            messageService.sendMsg(topicConstant.getPhonebillRequest(), JSONObject.toJSONString(srequest));
        } catch (Exception e) {
            supplierExchangeFlowWorker.onException(orderId, consumerId, new Exception("发送消息失败"));
            logger.error("SupplierPhonebillGyjx sendMsg:", e);
        }
    }

    /**
     * Asks the upstream for the status of orderNum with a signed GET to orderQueryUrl and reads
     * the resultno item. "2" sets success, "4" sets fail and "1" sets processing. Any other value,
     * or a missing item, leaves all three flags unset. The raw body is always stored on the
     * returned status.
     */
    @Override
    public SupplierData.SupplierOrderStatus queryOrderStatus(String orderNum, String supplierOrderId) throws Exception {
        //返回值
        BaseSupplierOrderStatus status = new BaseSupplierOrderStatus();
        status.setOrderNum(orderNum);
        status.setSupplierOrderId(supplierOrderId);

        //请求url
        // ?agentid=代理商id&backurl=&returntype=2&orderid=订单id&source=esales&verifystring=签名
        //签名：用代理商ID、订单ID、返回类型、接口源等拼接成一个超长字符串后进行MD5加密生成；
        String key = "agentid=" + agentid + "&backurl=&returntype=2&orderid=" + orderNum + "&source=esales" + "&merchantKey=" + merchantKey;
        // This signature uses source=esales and has no prodid or mobilenum, unlike the submit
        // signature, which uses source=sales.
        String verifystring = md5(key);
        String url = orderQueryUrl;
        if (!orderQueryUrl.endsWith("?")) {
            url += "?";
        }
        url += "agentid=" + agentid + "&backurl=&returntype=2&orderid=" + orderNum + "&source=esales" + "&verifystring=" + verifystring;
        HttpGet get = new HttpGet(url);
        get.setConfig(getTimeoutConfig());
        String body;
        try (CloseableHttpClient client = HttpClientBuilder.create().build();
             CloseableHttpResponse resp = client.execute(get)) {
            body = EntityUtils.toString(resp.getEntity());
        }
        status.setResponse(body);

        String returnStatus = "";
        //解析返回报文
        StringReader xmlReader = new StringReader(body);
        InputSource xmlSource = new InputSource(xmlReader);
        SAXBuilder builder = newSaxBuilder();
        Document doc = builder.build(xmlSource);
        Element root = doc.getRootElement();
        // The name is matched without regard to case, and when several resultno items appear the
        // last one wins.
        List<?> items = root.getChild("items").getChildren();
        //解析
        for (Object o : items) {
            Element e = (Element) o;//转换为Element类型
            if (e.getAttributeValue("name").equalsIgnoreCase("resultno"))
                returnStatus = e.getAttributeValue("value");
        }

        // An empty or missing resultno falls through with no flag set, so callers see neither
        // success, failure nor processing.
        if (returnStatus != null && !returnStatus.equals("")) {
            if (returnStatus.equals("2")) {
                //成功
                status.setSuccess(true);
            } else if (returnStatus.equals("4")) {
                //失败
                status.setFail(true);
            } else if (returnStatus.equals("1")) {
                //处理中
                status.setProcessing(true);
            }
        }
        return status;
    }

    @Override
    public BigDecimal queryBalance() throws Exception {
        // Balance queries are not supported for this supplier; every call throws.
        throw new UnsupportedOperationException();
    }

    /**
     * Parses an inbound status notification from the request parameters orderid, status,
     * ordermoney and verifystring. Unless Environment.isDaily() is true, the MD5 signature of
     * those values plus merchantKey must match verifystring, or an exception is thrown. The
     * supplier order is then found, and flags are set only when its product belongs to this
     * supplier.
     */
    @Override
    public SupplierData.SupplierOrderStatus callbackParse(HttpServletRequest request) throws Exception {
        //请求参数
        BaseSupplierOrderStatus ret = new BaseSupplierOrderStatus();
        String orderNum = request.getParameter("orderid");
        String status = request.getParameter("status");
        String ordermoney = request.getParameter("ordermoney");
        String verifystring = request.getParameter("verifystring");

        // MD5校验
        if (!Environment.isDaily()) {
            // The string is built in the order orderid, status, ordermoney, and a null parameter
            // is hashed as the text "null". The comparison is case-sensitive against md5's
            // lowercase hex output.
            String key = "orderid=" + orderNum + "&status=" + status + "&ordermoney=" + ordermoney + "&merchantKey=" + merchantKey;
            String vs = md5(key);
            if (!vs.equals(verifystring))
                throw new Exception("签名验证失败");
        }

        OrdersDto order = null;
        SupplierOrderDto so = null;
        // An orderid starting with "talrevex" is a supplier order number and is looked up
        // directly. Any other value is taken as a main order number and resolved to its supplier
        // order through the order. A missing orderid throws a NullPointerException here.
        if (orderNum.startsWith("talrevex")) {
            so = supplierOrdersService.findByTalrevexOrderNum(orderNum);
        } else {
            order = orderReadManagerBo.findByOrderNum(orderNum);
            so = supplierOrdersService.find(order.getSupplierOrderId());
        }

        SupplierProductDto sp = supplierProductsService.find(so.getSupplierProductId());
        // "2" sets success and "4" sets fail; any other status, or a product of another supplier,
        // returns a status with neither flag set.
        if ("phonebill-gyjx".equals(sp.getSupplier())) {
            if ("2".equals(status)) {
                ret.setSuccess(true);
            } else if ("4".equals(status)) {
                ret.setFail(true);
            }
        }

        return ret;
    }


    @Override
    public String getSupplierName() {
        // Used as the tag on HTTP log records for this supplier.
        return "gyjx";
    }

    /**
     * 创建不解析外部实体的 XML 解析器
     */
    private static SAXBuilder newSaxBuilder() {
        // The three features turn off external general entities, external parameter entities and
        // external DTD loading, so the upstream XML is parsed without fetching or expanding
        // outside content.
        SAXBuilder builder = new SAXBuilder();
        builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
        builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        return builder;
    }


    /**
     * MD5 摘要，返回小写十六进制字符串
     */
    public static String md5(String content) throws Exception {
        // Hashes the UTF-8 bytes and returns 32 lowercase hex characters, two for each of the 16
        // digest bytes.
        return toHexValue(encryptMD5(content.getBytes(Charset.forName("utf-8"))));
    }

    private static byte[] encryptMD5(byte[] data) throws Exception {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(data);
        return md5.digest();
    }

    /**
     * A null digest gives an empty string.
     */
    private static String toHexValue(byte[] messageDigest) {
        if (messageDigest == null) {
            return "";
        }
        StringBuilder hexValue = new StringBuilder();
        for (byte aMessageDigest : messageDigest) {
            // Masking with 0xff turns a negative byte into 0–255, e.g. byte -1 becomes 255,
            // written as "ff". Values below 16 get a leading zero, so byte 10 becomes "0a" rather
            // than "a".
            int val = aMessageDigest & 0xff;
            if (val < 16) {
                hexValue.append("0");
            }
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString();
    }

    /**
     * Digests strSrc followed by key as one MD5 input, because digest(key) feeds key in before
     * finishing. Returns lowercase hex, or null if an exception is caught.
     */
    public static String getKeyedDigest(String strSrc, String key) {

        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(strSrc.getBytes("UTF8"));
            String result = "";
            byte[] temp;
            temp = md5.digest(key.getBytes("UTF8"));

            for (int i = 0; i < temp.length; i++) {
                // & binds tighter than |, so byte 10 gives 0xffffff0a. toHexString then yields
                // "ffffff0a", and substring(6) keeps "0a", which always gives exactly two digits.
                result += Integer.toHexString(0xff & temp[i] | 0xffffff00).substring(6);
            }
            return result;

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 是否为最终失败的返回码
     */
    public static boolean isFail(String code) {
        // Only "4" and "0999" count as final failures; null or any other code returns false.
        List<String> codes = Arrays.asList("4", "0999");
        if (codes.contains(code)) {
            return true;
        }
        return false;
    }

    /**
     * 返回码对应的上游错误描述
     */
    public static String getCodeMessage(String code) {
        // 0001	支付失败
        // 0002	未知错误
        // 0999	未开通直冲功能
        // 1000	高阳系统异常
        // 1001	传入参数不完整
        // 1002	验证摘要串验证失败
        // 1006	系统异常，请稍后重试
        // 1007	钱包余额不足
        // 1008	此产品超出当天限额
        // 1010	产品与手机号不匹配
        // 1011	定单号不允许重复
        // 1013	暂不可充值
        // 1015	无法查到对应号段
        // 1017	电信手机10秒内不能重复充值
        // 1020	号码不支持流量充值卡
        // 1028	下单接口请求次数超限
        if ("0001".equals(code)) {
            return "支付失败";
        }
        if ("0002".equals(code)) {
            return "未知错误";
        }
        if ("0999".equals(code)) {
            return "未开通直冲功能";
        }
        if ("1000".equals(code)) {
            return "高阳系统异常";
        }
        if ("1001".equals(code)) {
            return "传入参数不完整";
        }
        if ("1002".equals(code)) {
            return "验证摘要串验证失败";
        }
        if ("1006".equals(code)) {
            return "系统异常，请稍后重试";
        }
        if ("1007".equals(code)) {
            return "钱包余额不足";
        }
        if ("1008".equals(code)) {
            return "此产品超出当天限额";
        }
        if ("1010".equals(code)) {
            return "产品与手机号不匹配";
        }
        if ("1011".equals(code)) {
            return "定单号不允许重复";
        }
        if ("1013".equals(code)) {
            return "暂不可充值";
        }
        if ("1015".equals(code)) {
            return "无法查到对应号段";
        }
        if ("1017".equals(code)) {
            return "电信手机10秒内不能重复充值";
        }
        if ("1020".equals(code)) {
            return "号码不支持流量充值卡";
        }
        if ("1028".equals(code)) {
            return "下单接口请求次数超限";
        }
        // Codes not in the table, including "0000" and null, give null, so the admin message above
        // then ends in the text "null".
        return null;
    }


    /**
     * Minimal exchange request holding the supplier product and order number; only getOrderNum
     * belongs to the interface, and submit and asyncSubmit read only that.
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
     * Wraps a product and order number in a PhonebillExchangeRequest without checking either
     * value.
     */
    public static SupplierData.SupplierExchangeRequest buildRequestData(SupplierProductDto sp, String orderNum) {
        PhonebillExchangeRequest req = new PhonebillExchangeRequest();
        req.setOrderNum(orderNum);
        req.setSupplierProduct(sp);
        return req;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public String getAgentid() {
        return agentid;
    }

    public String getMerchantKey() {
        return merchantKey;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public void setAgentid(String agentid) {
        this.agentid = agentid;
    }

    public void setMerchantKey(String merchantKey) {
        this.merchantKey = merchantKey;
    }

    public String getOrderQueryUrl() {
        return orderQueryUrl;
    }

    public void setOrderQueryUrl(String orderQueryUrl) {
        this.orderQueryUrl = orderQueryUrl;
    }

    /**
     * Routes an asynchronous supplier result by its callbackType. "completed" parses the body and
     * then always updates the supplier order; the flow worker gets onFinish only if parsing threw
     * nothing. "failed" and "cancelled" update the supplier order and report an exception. Any
     * other callbackType does nothing. Order and consumer ids must parse as longs, or
     * NumberFormatException is thrown before any branch runs.
     */
    @Override
    public void supplierCallback(SupplierResponse response) {
        Long orderId = Long.valueOf(response.getOrderId());
        Long consumerId = Long.valueOf(response.getConsumerId());
        if (response.getCallbackType().equals("completed")) {
            Exception exception = null;
            try {
                successBlock(response);
            } catch (Exception e) {
                exception = e;
            } finally {
                finallyBlock(response);
            }
            // onFinish is called even when successBlock has set fail on the response, because the
            // fail flag travels inside the response.
            if (exception == null) {
                supplierExchangeFlowWorker.onFinish(orderId, consumerId, response);
            } else {
                supplierExchangeFlowWorker.onException(orderId, consumerId, exception);
            }
        } else if (response.getCallbackType().equals("failed")) {
            // The supplier order is still marked sent and logged before the failure is reported,
            // matching the completed path.
            finallyBlock(response);
            supplierExchangeFlowWorker.onException(orderId, consumerId, new Exception(response.getErrorMessage()));
        } else if (response.getCallbackType().equals("cancelled")) {
            finallyBlock(response);
            supplierExchangeFlowWorker.onException(orderId, consumerId, new Exception("请求被取消"));
        }
    }

    /**
     * Applies the same XML parsing and result-code rules as submit to the body of an asynchronous
     * response, writing the supplier business id, error messages and fail flag onto that response.
     * A body that is not valid XML, or has no items element, throws, and supplierCallback turns
     * that into onException.
     */
    private void successBlock(SupplierResponse resp) throws Exception {
        // 结果解析
        String body = resp.getBody();
        StringReader xmlReader = new StringReader(body);
        InputSource xmlSource = new InputSource(xmlReader);
        SAXBuilder builder = newSaxBuilder();
        Document doc = builder.build(xmlSource);
        Element root = doc.getRootElement();
        Map<String, String> p = new HashMap<String, String>();
        // 解析
        List<?> items = root.getChild("items").getChildren();
        for (Object e : items) {
            Element item = (Element) e;
            if (item.getAttributeValue("name").equals("prodid")) {
                p.put("prodid", item.getAttributeValue("value"));
            } else if (item.getAttributeValue("name").equals("orderid")) {
                p.put("orderid", item.getAttributeValue("value"));
            } else if (item.getAttributeValue("name").equals("tranid")) {
                p.put("tranid", item.getAttributeValue("value"));
            } else if (item.getAttributeValue("name").equals("resultno")) {
                p.put("resultno", item.getAttributeValue("value"));
            } else if (item.getAttributeValue("name").equals("verifystring")) {
                p.put("verifystring", item.getAttributeValue("value"));
            }
        }
        // "0000" sets only the business id. The error handling below leaves "0002" undetermined,
        // gives "1007" a balance-specific message without failing, and fails only the codes isFail
        // accepts.
        if ("0000".equals(p.get("resultno"))) {
            resp.setSupplierBizId(p.get("tranid"));
        } else {
            resp.setSupplierBizId(p.get("tranid")); // 设置异常信息
            String msg = getCodeMessage(p.get("resultno"));
            resp.setError4Admin("高阳话费上游响应异常：" + msg);
            resp.setError4Developer("上游充值失败。");
            resp.setError4Consumer("充值失败，请稍后重试。");
            if (!"0002".equals(p.get("resultno"))) { // 未知错误不判定为失败
                if ("1007".equals(p.get("resultno"))) {
                    resp.setError4Admin("高阳话费上游余额不足：" + msg);
                } else if (isFail(p.get("resultno"))) { // 设置最终状态
                    resp.setFail(true);
                }
            }
        }
    }

    /**
     * Marks the supplier order as sent now with the response body as supplier info, then
     * optionally writes an HTTP log. Unlike submit, it sets no success flag or timestamps on the
     * log record.
     */
    private void finallyBlock(SupplierResponse resp) {
        // 更新供应商订单状态
        SupplierOrderDto so4u = new SupplierOrderDto(Long.valueOf(resp.getSupplierOrderId()));
        so4u.setStatus("send");
        so4u.setSendTime(new Date());
        so4u.setSupplierInfo(resp.getBody());
        supplierOrdersService.update(so4u);
        if (isHttpLogEnable()) { // 记录日志
            HttpRequestLogDto log = new HttpRequestLogDto(true);
            log.setType("ToSupplier");
            log.setTag(getSupplierName());
            // Each id is converted with Long.valueOf, so a missing app, order or consumer id in
            // the response throws here, after the supplier order has already been updated.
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

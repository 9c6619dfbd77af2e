/*
 * Connects a phone data top-up supplier to the order exchange flow by building a signed GET
 * request from an order, its supplier order and its supplier product, then turning the supplier's
 * XML reply into a success, pending or error result. submit sends the request directly and
 * persists the outcome, while asyncSubmit only publishes the request as a message, and
 * supplierCallback later parses the reply (successBlock), marks the supplier order as sent
 * (finallyBlock) and reports to the flow worker. queryOrderStatus, queryBalance and callbackParse
 * cover status lookups, balance lookups and the supplier's notify requests. The endpoint and
 * credential fields are set through setters and read by every call, and md5 supplies both the
 * hashed password and the signature.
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
 * Fields and helpers used here but not declared here (orderReadManagerBo, supplierOrdersService,
 * supplierProductsService, getTimeoutConfig, isHttpLogEnable) come from BaseSupplier2.
 */
public class OufeiPhoneflowSupplier2 extends BaseSupplier2 {

    private static Logger logger = LoggerFactory.getLogger(OufeiPhoneflowSupplier2.class);

    /**
     * Base top-up endpoint. submit and asyncSubmit append "?" to this field itself when it is
     * missing, so after the first call the stored value ends with "?".
     */
    private String url;
    private String agentID;
    /**
     * Never sent as is: its MD5 hex goes out as userpws and into the signature input.
     */
    private String agentPW;
    /**
     * Signing secret, appended last to the signature input and never put in any URL.
     */
    private String md5Key;
    /**
     * Sent as ret_url so the supplier knows where to post its result.
     */
    private String notifyUrl;
    /**
     * Order status endpoint. queryOrderStatus adds "?" to a local copy only, so this field keeps
     * its configured value.
     */
    private String orderQuery;
    private String balanceQuery;
    /**
     * Used by asyncSubmit to record each submission once, so a second submission of the same order
     * stops there.
     */
    @Autowired
    private UniqueSupplierCheckService uniqueSupplierCheckService;
    @Autowired
    private MessageService messageService;
    @Autowired
    private TopicConstant topicConstant;
    /**
     * Receives the final outcome (onFinish or onException) for the message-based path.
     */
    @Autowired
    private SupplierExchangeFlowWorker supplierExchangeFlowWorker;

    public static OufeiPhoneflowRequest buildRequestData(SupplierProductDto sp, String orderNum) {
        OufeiPhoneflowRequest req = new OufeiPhoneflowRequest();
        req.setOrderNum(orderNum);
        req.setSupplierProduct(sp);
        return req;
    }

    @Deprecated
    @Override
    public SupplierData.SupplierExchangeResponse submit(SupplierData.SupplierExchangeRequest req, Long orderId, Long consumerId) throws SupplierFailException, Exception {
        OrdersDto order = orderReadManagerBo.find(orderId, consumerId);
        SupplierOrderDto so = supplierOrdersService.find(order.getSupplierOrderId());
        SupplierProductDto sp = supplierProductsService.find(so.getSupplierProductId());

        // Rejects orders whose product belongs to another supplier before anything is sent.
        if (!sp.getSupplier().equals("phoneflow-oufei")) {
            throw new Exception("此订单不是欧飞手机流量充值订单");
        }

        if(!url.endsWith("?")){
            url = url+"?";
        }

        // A new local formatter per call, since SimpleDateFormat is not thread-safe and must not
        // be shared between calls.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");

        // 参数设置
        String md5Userpws = md5(agentPW);
        // The order's creation time, not the current time, is used, so resubmitting the same order
        // yields the same sporder_time and the same signature.
        String spTime = sdf.format(order.getGmtCreate());
        String userid = agentID;
        String userpws = md5Userpws;
        String cardid = sp.getProductId();  // 卡类标识
        // Face price is in cents; integer division drops any remainder, e.g. 1000 gives "10" and
        // 1050 also gives "10".
        String cardnum = sp.getFacePrice().intValue()/100+""; // 卡面值，取商品面值（分转元）
        String sporder_id  = so.getTalrevexOrderNum();  //订单号
        String sporder_time = spTime;
        // Takes the text before the first ":" in bizParams, e.g. "A:B" gives "A"; without a colon
        // the whole string is used.
        String mobilenum = order.getBizParams().split(":")[0];
        String md5_str = "";
        String ret_url = notifyUrl;
        String version = "6.0";


        // 计算签名
        md5_str = md5(userid+userpws+cardid+cardnum+sporder_id+sporder_time+mobilenum+md5Key).toUpperCase();

        String postUrl = url+"userid="+userid+"&userpws="+userpws+"&cardid="+cardid+"&cardnum="+cardnum
                +"&sporder_id="+sporder_id+"&sporder_time="+sporder_time
                +"&game_userid="+mobilenum+"&md5_str="+md5_str+"&version="+version+"&ret_url="+ret_url;

        String completeUrl = postUrl;

        // A new client for each call; it is closed at the end of the finally block.
        CloseableHttpClient client = HttpClientBuilder.create().build();
        HttpGet get = new HttpGet(postUrl);
        get.setConfig(getTimeoutConfig());

        OufeiPhoneflowResponse resp = new OufeiPhoneflowResponse();

        try {
            CloseableHttpResponse response = client.execute(get);
            // 返回参数
            String body = EntityUtils.toString(response.getEntity());

            // The raw reply is stored on the supplier order before parsing, so it is kept even
            // when parsing or a later step throws.
            so.setSupplierInfo(body); // 总是记录上游返回的所有信息
            resp.setSupplierBody(body);


            StringReader xmlReader = new StringReader(body);
            InputSource xmlSource = new InputSource(xmlReader);
            SAXBuilder builder = new SAXBuilder();
            // External entities and external DTD loading are switched off, so parsing the reply
            // never fetches outside content.
            builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            Document doc = builder.build(xmlSource);

            // root 为我们获得到的序列化后的xml报文
            Element root = doc.getRootElement();
            // getChild returns null for a missing element, so a reply without retcode, or without
            // err_msg below, throws NullPointerException and goes to the catch.
            String retcode = root.getChild("retcode").getValue(); // 返回码
            // && binds tighter than ||, so this is an error when err_msg is non-blank or retcode
            // is not "1". Example: retcode "1" with an empty err_msg takes the else branch.
            if(root.getChild("err_msg").getValue() != null && root.getChild("err_msg").getValue().trim().length()!= 0 || !"1".equals(retcode)){ // 错误消息不为空或返回码不为1
                // For these listed codes the outcome is uncertain: the supplier order keeps status
                // "send" with a note asking for a status query, and the response gets no error
                // text and no success flag.
                if("105".equals(retcode) || "334".equals(retcode) || "1043".equals(retcode) || "999".equals(retcode)){
                    // 临时错误，需查单
                    // 订单状态 改为send
                    so.setStatus("send");
                    // 标识需要查单
                    so.setErrorMessage("上游特殊异常，需调查询接口确认订单状态");
                    // 记录返回报文
                    so.setSupplierInfo(body);

                }else{
                    // 真正的错误
                    resp.setSupplierBody(body);
                    // Any other error code: all three error texts are filled and success stays
                    // false.
                    resp.setError4Admin("上游特殊异常，返回参数异常");
                    resp.setError4Developer("上游充值异常");
                    resp.setError4Consumer("充值失败，请稍后重试");

                }
            }else{ // 数据没问题 但是不一定发货处理完毕
                // Reply accepted: game_state tells whether the top-up has actually completed.
                String spOrderId = root.getChild("orderid").getValue();
                String game_state = root.getChild("game_state").getValue();
                if("1".equals(game_state)){ // 为1则为已经充值完毕了
                    // 处理完毕
                    resp.setSuccess(true);
                    resp.setSupplierBizId(spOrderId);
                    resp.setSupplierBody(body);
                }else if("0".equals(game_state)){
                    // 未处理完毕
                    resp.setSupplierBizId(spOrderId);
                    // game_state "0": still in progress, so only the supplier's order id is kept;
                    // success stays false and no error text is set.
                    resp.setSupplierBody(body);
                }else if("9".equals(game_state)){
                    // game_state "9": the supplier failed and cancelled the order, which the admin
                    // text marks as refundable.
                    resp.setSupplierBizId(spOrderId);
                    resp.setSupplierBody(body);
                    resp.setError4Admin("供应商充值失败,订单撤销，可退款。");
                    resp.setError4Developer("供应商充值失败");
                    resp.setError4Consumer("充值失败，请稍后重试");
                }else{
                    // 状态未知，则记录返回状态
                    resp.setError4Admin("欧飞返回状态码game_state为未知处理类型："+game_state);
                    // Any other game_state is an error, and the admin text includes the raw value
                    // for diagnosis.
                    resp.setError4Developer("供应商充值失败");
                    resp.setError4Consumer("充值失败，请稍后重试");
                }
            }
        } catch (Exception e) {
            // Rethrown unchanged; the finally block still persists send state and logs before it
            // propagates.
            throw e;
        } finally {
            // 记录发货时间
            if ("create".equals(so.getStatus())) {
                // Only "create" moves to "send"; any status set earlier, such as the "send" from
                // the listed codes, is kept.
                so.setStatus("send");
            }
            so.setSendTime(new Date());

            // Update object carrying only the id plus send time, error message, supplier info and
            // status.
            SupplierOrderDto so4u = new SupplierOrderDto(so.getId());
            so4u.setSendTime(so.getSendTime());
            so4u.setErrorMessage(so.getErrorMessage());
            so4u.setSupplierInfo(so.getSupplierInfo());
            so4u.setStatus(so.getStatus());
            supplierOrdersService.update(so4u);


            // The log holds the full request URL (with the signature and hashed password) and the
            // reply body, when HTTP logging is enabled.
            if (isHttpLogEnable()) {
                HttpRequestLogDto log = new HttpRequestLogDto(true);
                log.setType("ToSupplier");
                log.setTag(getSupplierName());
                log.setResp(resp.getSupplierBody());
                log.setAppId(order.getAppId());
                log.setOrderId(order.getId());
                log.setConsumerId(order.getConsumerId());
                log.setDeveloperId(order.getDeveloperId());
                log.setUrl(completeUrl);
                log.setGmtCreate(new Date());
                log.setGmtModified(new Date());

                StatHttpRequestLog.log(log);
            }
            client.close();
        }
        return resp;
    }

    @Override
    public void asyncSubmit(SupplierData.SupplierExchangeRequest request, Long orderId, Long consumerId, final Supplier.SupplierCallback callback, ExecutorService es) {
        OrdersDto order = orderReadManagerBo.find(orderId, consumerId);
        SupplierOrderDto so = supplierOrdersService.find(order.getSupplierOrderId());
        SupplierProductDto sp = supplierProductsService.find(so.getSupplierProductId());

        if (!sp.getSupplier().equals("phoneflow-oufei")) {

            // The supplier mismatch is reported through the executor, so the callback runs on an
            // executor thread, not the caller's.
            es.submit(new Runnable() {
                @Override
                public void run() {
                    callback.onException(new Exception("此订单不是欧飞手机流量充值订单"));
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
        try {
            uniqueSupplierCheckService.insert(supplierCheck);
        } catch (Exception e) {
            logger.error("向上游重复请求:orderNum=" + order.getOrderNum() + " ,supplierOrderNum=" + so.getTalrevexOrderNum() + " ,error:" + e.getMessage());
            return;
        }

        if(!url.endsWith("?")){
            url = url+"?";
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");

        // 参数设置
        String md5Userpws = null;
        try {
            md5Userpws = md5(agentPW);
        } catch (Exception e) {
            // The caught exception is passed into the anonymous Runnable and reported on an
            // executor thread.
            es.submit(new Runnable() {
                @Override
                public void run() {
                    callback.onException(e);
                }
            });
            return;
        }
        String spTime = sdf.format(order.getGmtCreate());
        String userid = agentID;
        String userpws = md5Userpws;
        String cardid = sp.getProductId();  // 卡类标识
        String cardnum = sp.getFacePrice().intValue()/100+""; // 卡面值，取商品面值（分转元）
        String sporder_id  = so.getTalrevexOrderNum();  //订单号
        String sporder_time = spTime;
        String mobilenum = order.getBizParams().split(":")[0];
        String md5_str = "";
        String ret_url = notifyUrl;
        String version = "6.0";


        // 计算签名
        try {
            md5_str = md5(userid+userpws+cardid+cardnum+sporder_id+sporder_time+mobilenum+md5Key).toUpperCase();
        } catch (Exception e) {
            callback.onException(e);
            return;
        }

        String postUrl = url+"userid="+userid+"&userpws="+userpws+"&cardid="+cardid+"&cardnum="+cardnum
                +"&sporder_id="+sporder_id+"&sporder_time="+sporder_time
                +"&game_userid="+mobilenum+"&md5_str="+md5_str+"&version="+version+"&ret_url="+ret_url;


        String completeUrl = postUrl;

        // Carries the signed URL and the ids as strings, so the reply can be matched back to this
        // order.
        SupplierRequest srequest = new SupplierRequest();
        srequest.setHttpUrl(completeUrl);
        srequest.setAppId(String.valueOf(order.getAppId()));
        srequest.setConsumerId(String.valueOf(order.getConsumerId()));
        srequest.setOrderId(String.valueOf(order.getId()));
        srequest.setSupplierOrderId(String.valueOf(order.getSupplierOrderId()));
        srequest.setSupplierName("phoneflow-oufei");
        try {
            // Published as JSON to the phone-flow request topic taken from topicConstant.
            messageService.sendMsg(topicConstant.getPhoneflowRequest(), JSONObject.toJSONString(srequest));
        } catch (Exception e) {
            // If publishing fails, the flow worker is told directly; the passed callback is not
            // used on this path.
            supplierExchangeFlowWorker.onException(orderId, consumerId, new Exception("发送消息失败"));
            logger.error("SupplierPhoneflowOufei sendMsg:", e);
            return;
        }

    }

    @Override
    public SupplierData.SupplierOrderStatus queryOrderStatus(String orderNum, String supplierOrderId) throws Exception {
        BaseSupplierOrderStatus status = new BaseSupplierOrderStatus();
        status.setOrderNum(orderNum);
        status.setSupplierOrderId(supplierOrderId);

        String orderQuery = this.orderQuery;
        if(!orderQuery.endsWith("?")){
            orderQuery = orderQuery+"?";
        }
        String queryUrl = orderQuery+"userid="+agentID+"&spbillid="+orderNum;

        HttpGet get = new HttpGet(queryUrl);

        String body;
        // Try-with-resources closes both the response and the client, even when reading the body
        // throws.
        try (CloseableHttpClient client = HttpClientBuilder.create().build();
             CloseableHttpResponse response = client.execute(get)) {
            // 返回参数
            body = EntityUtils.toString(response.getEntity());
        }
        status.setResponse(body);
        // 返回数据
        if("1".equals(body)){ // 1  充值成功订单
            status.setSuccess(true);
        }else if("9".equals(body)){ // 9  充值失败订单
            status.setFail(true);
        }else if("0".equals(body)){ // 0  处理中订单
            status.setProcessing(true);
        }else if("-1".equals(body)){ // -1  无此订单状态
            status.setNotExist(true);
        }else { // 其他异常状态
            throw new Exception(body);
        }
        return status;
    }

    @Override
    public BigDecimal queryBalance() throws Exception {
        String balanceQuery = this.balanceQuery;
        if(!balanceQuery.endsWith("?")){
            balanceQuery = balanceQuery+"?";
        }
        String body = "";
        String md5Userpws = md5(agentPW);
        balanceQuery = balanceQuery+"userid="+agentID+"&userpws="+md5Userpws+"&version=6.0";
        HttpGet get = new HttpGet(balanceQuery);

        try (CloseableHttpClient client = HttpClientBuilder.create().build();
             CloseableHttpResponse response = client.execute(get)) {
            // 返回参数
            body = EntityUtils.toString(response.getEntity());
        }
        StringReader xmlReader = new StringReader(body);
        InputSource xmlSource = new InputSource(xmlReader);
        SAXBuilder builder = new SAXBuilder();
        builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
        builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        Document doc = builder.build(xmlSource);

        // root 为我们获得到的序列化后的xml报文
        Element root = doc.getRootElement();
        if(root.getChild("retcode").getValue().equals("1")){
            String balance = root.getChild("ret_leftcredit").getValue();
            BigDecimal bd = new BigDecimal(balance);
            return bd;
        }else {
            return null;
        }
    }

    @Override
    public SupplierData.SupplierOrderStatus callbackParse(HttpServletRequest request) throws Exception {
        BaseSupplierOrderStatus ret = new BaseSupplierOrderStatus();
        String orderNum = request.getParameter("sporder_id");
        String status = request.getParameter("ret_code");

        OrdersDto order = null;
        SupplierOrderDto so = null;
        // Numbers with this fixed prefix are looked up as supplier-order numbers; any other number
        // is treated as an order number, and its supplier order is loaded from the order.
        if(orderNum.startsWith("talrevex")){
            so = supplierOrdersService.findByTalrevexOrderNum(orderNum);
        }else{
            order = orderReadManagerBo.findByOrderNum(orderNum);
            so = supplierOrdersService.find(order.getSupplierOrderId());
        }

        SupplierProductDto sp = supplierProductsService.find(so.getSupplierProductId());

        if ("phoneflow-oufei".equals(sp.getSupplier())){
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
        // Used as the tag on HTTP request log entries.
        return "oufei-phoneflow";
    }

    /**
     * 执行一次 Md5 运算
     *
     * @param content 传入要加密的字符串
     *
     * @return MD5 code.
     * @throws Exception
     */
    public static String md5(String content) throws Exception {
        // UTF-8 is fixed so the hash does not depend on the platform's default charset.
        byte[] input = content.getBytes(Charset.forName("utf-8"));
        byte[] buff = encryptMD5(input);

        return toHexValue(buff);
    }

    /**
     * Perform MD5 digest.
     *
     * @param data Plaintext data.
     *
     * @return MD5 Digest.
     * @throws Exception
     */
    private static byte[] encryptMD5(byte[] data) throws Exception {

        // MD5 support is required on every Java platform, so getInstance does not throw here in
        // practice; each call gets its own digest object.
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(data);

        return md5.digest();

    }

    /**
     * Converts digest bytes to a lowercase hex string.
     *
     * @param messageDigest Digest buffer.
     *
     * @return Hex value.
     */
    private static String toHexValue(byte[] messageDigest) {

        if (messageDigest == null) {
            return "";
        }

        StringBuilder hexValue = new StringBuilder();
        int val;
        for (byte aMessageDigest : messageDigest) {
            // Masking turns the signed byte into 0..255 (byte -1 gives 255, printed "ff"). Values
            // under 16 get a leading "0" (10 gives "0a"), so 16 bytes always give 32 characters.
            val = (int) aMessageDigest & 0xff;
            if (val < 16) {
                hexValue.append("0");
            }
            hexValue.append(Integer.toHexString(val));
        }

        return hexValue.toString();

    }

    /**
     * Adds nothing to its base class; submit uses it as the concrete response type.
     */
    public static class OufeiPhoneflowResponse extends BaseSupplierExchangeResponse {
    }

    /**
     * Pairs a supplier product with an order number; buildRequestData fills both fields.
     */
    public static class OufeiPhoneflowRequest implements SupplierData.SupplierExchangeRequest {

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

    public String getAgentPW() {
        return agentPW;
    }

    public void setAgentPW(String agentPW) {
        this.agentPW = agentPW;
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
        Long orderId = Long.valueOf(response.getOrderId());
        Long consumerId = Long.valueOf(response.getConsumerId());
        if(response.getCallbackType().equals("completed")) {
            Exception exception = null;
            try {
                successBlock(response);
            }catch (Exception e){
                exception = e;
            }finally {
                // Runs even when parsing throws, so send time and status are stored before the
                // flow worker is told.
                finallyBlock(response);
            }
            if(exception == null) {
                supplierExchangeFlowWorker.onFinish(orderId, consumerId, response);
            }else{
                supplierExchangeFlowWorker.onException(orderId, consumerId,exception);
            }
        }else if(response.getCallbackType().equals("failed")){
            finallyBlock(response);
            supplierExchangeFlowWorker.onException(orderId, consumerId,new Exception(response.getErrorMessage()));
        }else if(response.getCallbackType().equals("cancelled")){
            finallyBlock(response);
            supplierExchangeFlowWorker.onException(orderId, consumerId,new Exception("请求被取消"));
        }
    }

    /**
     * Same reply rules as submit, but the outcome is written onto the SupplierResponse that
     * supplierCallback later passes to onFinish. For the listed codes the supplier order is
     * updated here, by the id in the response.
     */
    private void successBlock(SupplierResponse resp) throws Exception {
        String body = resp.getBody();
        StringReader xmlReader = new StringReader(body);
        InputSource xmlSource = new InputSource(xmlReader);
        SAXBuilder builder = new SAXBuilder();
        builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
        builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        Document doc = builder.build(xmlSource);
        // root 为我们获得到的序列化后的xml报文
        Element root = doc.getRootElement();
        String retcode = root.getChild("retcode").getValue(); // 返回码
        if(root.getChild("err_msg").getValue() != null && root.getChild("err_msg").getValue().trim().length()!= 0 || !"1".equals(retcode)){ // 错误消息不为空或返回码不为1
            if("105".equals(retcode) || "334".equals(retcode) || "1043".equals(retcode) || "999".equals(retcode)){
                // 临时错误，需查单
                // 订单状态 改为send
                SupplierOrderDto so4u = new SupplierOrderDto(Long.valueOf(resp.getSupplierOrderId()));
                so4u.setStatus("send");
                // 标识需要查单
                so4u.setErrorMessage("上游特殊异常，需调查询接口确认订单状态");

                // 记录返回报文
                so4u.setSupplierInfo(body);

                // This update runs before finallyBlock, which reloads the row, sees "send" and
                // leaves that status unchanged.
                supplierOrdersService.update(so4u);
            }else{
                // 真正的错误
                resp.setError4Admin("上游特殊异常，返回参数异常");
                resp.setError4Developer("上游充值异常");
                resp.setError4Consumer("充值失败，请稍后重试");

            }
        }else{ // 数据没问题 但是不一定发货处理完毕
            String spOrderId = root.getChild("orderid").getValue();
            String game_state = root.getChild("game_state").getValue();
            if("1".equals(game_state)){ // 为1则为已经充值完毕了
                resp.setSuccess(true);
                resp.setSupplierBizId(spOrderId);
            }else if("0".equals(game_state)){
                // 未处理完毕
                resp.setSupplierBizId(spOrderId);
            }else if("9".equals(game_state)){
                resp.setSupplierBizId(spOrderId);
                resp.setError4Admin("供应商充值失败,订单撤销，可退款。");
                resp.setError4Developer("供应商充值失败");
                resp.setError4Consumer("充值失败，请稍后重试");
            }else{
                // 状态未知，则记录返回状态
                resp.setError4Admin("欧飞返回状态码game_state为未知处理类型："+game_state);
                resp.setError4Developer("供应商充值失败");
                resp.setError4Consumer("充值失败，请稍后重试");
            }
        }
    }

    /**
     * Reloads the supplier order by id, moves "create" to "send", stamps the send time and updates
     * only those fields. The logging ids are parsed with Long.valueOf, so a non-numeric id throws
     * NumberFormatException.
     */
    private void finallyBlock(SupplierResponse resp) {
        SupplierOrderDto so = supplierOrdersService.find(Long.valueOf(resp.getSupplierOrderId()));
        if ("create".equals(so.getStatus())) {
            so.setStatus("send");
        }
        so.setSendTime(new Date());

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

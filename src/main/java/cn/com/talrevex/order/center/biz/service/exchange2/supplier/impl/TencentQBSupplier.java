/*
 * Sends recharge orders to an upstream supplier over HTTP GET, then parses and checks the
 * supplier's signed reply. submit and asyncSubmit first load the order, the supplier order and the
 * supplier product, and refuse anything whose supplier is not "qb-tencent". Both build the same
 * query string with code() and sign it with MD5.md5 and encKey. submit calls the supplier directly
 * and parses the body in place. asyncSubmit inserts a unique-check record and then publishes the
 * signed URL as a message. supplierCallback parses the body later, using successBlock and
 * finallyBlock. The response is parsed by splitting on '&', checked with retSignVerify and mapped
 * to an outcome by resolveResult.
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
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.BaseSupplier2;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.SupplierRequest;
import cn.com.talrevex.order.center.biz.service.log.StatHttpRequestLog;
import cn.com.talrevex.order.center.biz.service.message.MessageService;
import cn.com.talrevex.order.center.biz.service.orders.flowwork.impl.SupplierExchangeFlowWorker;
import cn.com.talrevex.order.center.biz.service.unique_check.UniqueSupplierCheckService;
import cn.com.talrevex.order.center.biz.tool.MD5;
import cn.com.talrevex.wolf.utils.DateUtils;

import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.security.NoSuchAlgorithmException;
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

public class TencentQBSupplier extends BaseSupplier2 implements Supplier {


    private static Logger logger = LoggerFactory.getLogger(TencentQBSupplier.class);

    /**
     * Base address of the supplier. Both submit paths append a '?' when it is missing, then append
     * the query string built by code().
     */
    private String apiUrl;
    private String mchId;
    /**
     * Shared secret appended after "||" both when signing outgoing requests and when recomputing
     * the signature of a reply in retSignVerify.
     */
    private String encKey;

    /**
     * Its insert throws for a repeated order, and asyncSubmit treats that as a duplicate and stops
     * before anything is sent upstream.
     */
    @Autowired
    private UniqueSupplierCheckService uniqueSupplierCheckService;
    @Autowired
    private MessageService messageService;
    @Autowired
    private TopicConstant topicConstant;
    /**
     * Receives the final outcome: onFinish or onException from supplierCallback, and onException
     * when publishing the message in asyncSubmit fails.
     */
    @Autowired
    private SupplierExchangeFlowWorker supplierExchangeFlowWorker;

    /**
     * 生成供应商请求
     *
     * @param orderNum
     * @param qq
     * @param quantity
     * @return
     */
    public static SupplierData.SupplierExchangeRequest buildRequestData(String orderNum, String qq, Integer quantity) {
        // The object returned here is the only request type that submit and asyncSubmit accept;
        // any other SupplierExchangeRequest is rejected with "req 请求参数不正确".
        TencentQBRequest req = new TencentQBRequest(orderNum, qq, quantity);
        return req;
    }

    /**
     * Carries the three values that vary per call. orderNum becomes tran_seq, qq becomes in_acct
     * and quantity becomes num in the signed query string.
     */
    public static class TencentQBRequest implements SupplierData.SupplierExchangeRequest{


        private String orderNum;

        private String qq;

        private Integer quantity;

        public TencentQBRequest(String orderNum, String qq, Integer quantity) {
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
     * Adds nothing to the base response; submit fills in its body, success/fail flags and error
     * texts.
     */
    public static class TencentQBResponse extends BaseSupplierExchangeResponse{

    }


    /**
     * 由业务系统调用的提交方法，该方法在系统内部会调用具体供应商的提交方法，如果提交失败或者异常则抛出SupplierFailException
     * 并且内部应该处理好供应商订单和供应商日志的保存，外部的事务管理器将正常事务提交
     *
     * @param req            请求参数
     * @param orderId        订单Id
     * @param consumerId     消费者id
     * @return 该方法不会返回Null，会返回一个合法的SupplierExchangeResponse对象
     * @throws SupplierFailException 提交失败的异常
     */
    @Override
    @Deprecated
    public SupplierData.SupplierExchangeResponse submit(SupplierData.SupplierExchangeRequest req, Long orderId, Long consumerId) throws SupplierFailException, Exception{

        // The lookups are chained: the order gives supplierOrderId, and the supplier order gives
        // supplierProductId. Only a product whose supplier equals "qb-tencent" may continue.
        OrdersDto order = orderReadManagerBo.find(orderId, consumerId);
        SupplierOrderDto so = supplierOrdersService.find(order.getSupplierOrderId());
        SupplierProductDto sp = supplierProductsService.find(so.getSupplierProductId());
        if(!sp.getSupplier().equals("qb-tencent")){
            throw new Exception("此订单不是Qb兑换订单");
        }
        //获取basicUrl
        String url = apiUrl;
        if(!url.endsWith("?")){
            url = url + "?";
        }
        //转成TencentQBRequest
        TencentQBRequest request = null;
        //返回结果对象
        TencentQBResponse resp = new TencentQBResponse();

        if(req instanceof TencentQBRequest){
            request = (TencentQBRequest) req;
            //封装请求URL
            Date now = new Date();
            String mch_id = mchId;
            // tran_date is the value DateUtils.getDayNumber gives for the same instant that is
            // used for time and sendTime.
            String tran_date = String.valueOf(DateUtils.getDayNumber(now));
            String tran_seq = request.getOrderNum();
            String in_acct = request.getQq();
            // Fixed protocol values sent on every request: in_acct_type 0, sell_type 1,
            // sell_sub_type 0 and ret_type 1.
            String in_acct_type = "0";
            String sell_type = "1";
            String sell_sub_type = "0";
            String num = String.valueOf(request.getQuantity());
            String ret_type = "1";
            String ret_url = ""; // 供货商不通知
            // Unix time in whole seconds, truncated by integer division; e.g. 12345678 ms gives
            // "12345".
            String time = String.valueOf(now.getTime()/1000);
            String  code = code(mch_id, tran_seq, tran_date, in_acct, in_acct_type, sell_type, sell_sub_type, num,ret_type,ret_url, time);
            // The signature covers the exact unencoded query string followed by "||" and encKey,
            // so the string signed must be byte-for-byte the one placed in the URL.
            String sign = MD5.md5(code + "||" + encKey);
            url = url + code + "&sign=" + sign;
            String completeUrl = url;
            String body = null;
            try{

                //构建请求
                try (CloseableHttpClient client = HttpClientBuilder.create().build()) {
                    HttpGet get = new HttpGet(completeUrl);
                    //设置超时
                    get.setConfig(getTimeoutConfig());
                    try (CloseableHttpResponse response = client.execute(get)) {
                        // The reply is decoded as GBK; another charset here would garble the
                        // Chinese parts and change what gets stored and verified.
                        body = EntityUtils.toString(response.getEntity(),"gbk");     // gbk编码
                    }
                }
                // The raw body is kept on both the response and the supplier order before parsing,
                // so the finally block saves it even if parsing then throws.
                resp.setSupplierBody(body);
                so.setSupplierInfo(body);

                //解析结果
                String[] returnStrs = body.split("&");
                String retCode = null;
                String retSign = null;
                if(returnStrs[0].startsWith("ret")){
                    retCode = returnStrs[0].split("=")[1];
                }
                if(returnStrs[11].startsWith("sign")){
                    retSign = returnStrs[11].split("=")[1];
                }

                if(StringUtils.isBlank(retCode)|| StringUtils.isBlank(retSign)){
                    throw new Exception("tencent响应异常！");
                }
                //验签
                if(!retSignVerify(returnStrs)){
                    throw new Exception("tencent响应签名不通过！");
                }
                // ret返回值处理，先定义一个结果map，为了方便可扩展
                Map<String, Object> resultMap = resolveResult(retCode);
                //设置错误信息
                resp.setSupplierBizId(null);
                if (resultMap.get("ifStopOrder") == null) {
                    resp.setSuccess(true);
                    //成功
                }else {
                    // With ifStopOrder true, only the supplier order's error message is set; resp
                    // gets neither success nor fail, so the outcome is left to the caller.
                    if ((Boolean)resultMap.get("ifStopOrder")) {
                        //部分情况需要finally处理
                        so.setErrorMessage(((String) resultMap.get("message")));
                    }else{
                        resp.setError4Admin("供应商充值失败，原因：" + resultMap.get("message"));
                        resp.setError4Developer("充值失败，原因：" + resultMap.get("message"));
                        resp.setError4Consumer("充值失败，" +  resultMap.get("message"));
                        so.setErrorMessage(((String) resultMap.get("message")));
                        resp.setFail(Boolean.TRUE);
                    }

                }

            }catch (Exception e){
                throw e;
            }finally {
                //记录供应商返回时间
                if("create".equals(so.getStatus())) {
                    so.setStatus("send");
                }
                //记录供应商调用时间
                so.setSendTime(now);
                //落地日志和供应商订单的修改应该作为一个事务在最后立即执行
                SupplierOrderDto so4u = new SupplierOrderDto(so.getId());
                so4u.setSendTime(so.getSendTime());
                so4u.setStatus(so.getStatus());
                so4u.setSupplierInfo(so.getSupplierInfo());
                so4u.setErrorMessage(so.getErrorMessage());
                supplierOrdersService.update(so4u);

                //记录日志
                if(isHttpLogEnable()) {
                    HttpRequestLogDto log = new HttpRequestLogDto(true);
                    log.setType("ToSupplier");
                    log.setTag(getSupplierName());
                    log.setResp(resp.getSupplierBody());
                    log.setAppId(order.getAppId());
                    log.setOrderId(order.getId());
                    log.setConsumerId(order.getConsumerId());
                    log.setDeveloperId(order.getDeveloperId());
                    log.setUrl(completeUrl);
                    log.setGmtCreate(now);
                    log.setGmtModified(now);
                    // A log counts as successful whenever a body was read, whatever ret code it
                    // held; when the HTTP call itself threw, resp has no body and success stays
                    // unset.
                    if(log.getResp() != null){
                        log.setSuccess(true);
                    }
                    StatHttpRequestLog.log(log);
                }
            }

            return resp;
        }else{
            throw new Exception("req 请求参数不正确");
        }
    }


    @Override
    public void asyncSubmit(final SupplierData.SupplierExchangeRequest req, final Long orderId, final Long consumerId,final SupplierCallback callback, ExecutorService es) {

        // Same lookups and supplier check as submit, but failures are reported through the
        // callback run on the executor instead of by throwing.
        OrdersDto order = orderReadManagerBo.find(orderId, consumerId);
        SupplierOrderDto so = supplierOrdersService.find(order.getSupplierOrderId());
        SupplierProductDto sp = supplierProductsService.find(so.getSupplierProductId());
        if(!sp.getSupplier().equals("qb-tencent")){
            es.submit(new Runnable() {
                @Override
                public void run() {
                    callback.onException(new Exception("此订单不是Qb兑换订单"));
                }
            });
            return;
        }
        //获取basicUrl
        String url = apiUrl;
        if(!url.endsWith("?")){
            url = url + "?";
        }
        //转成TencentQBRequest
        TencentQBRequest request = null;

        if(req instanceof TencentQBRequest){
            request = (TencentQBRequest) req;
            //插入唯一校验记录
            UniqueSupplierCheckDto supplierCheck = new UniqueSupplierCheckDto(true);
            supplierCheck.setOrderNum(order.getOrderNum());
            supplierCheck.setSupplierOrderNum(so.getTalrevexOrderNum());
            supplierCheck.setSupplier(sp.getSupplier());
            supplierCheck.setType(order.getType());
            try {
                uniqueSupplierCheckService.insert(supplierCheck);
            } catch (Exception e) {
                // A duplicate only logs and returns; neither the callback nor the flow worker is
                // told, so the earlier attempt stays the one in progress.
                logger.error("向上游重复请求:orderNum="+order.getOrderNum()+" ," +
                        "supplierOrderNum="+so.getTalrevexOrderNum()+" ," +
                        "error:"+e.getMessage());
                //重复记录报错，不允许向上游提交数据
                return;
            }
            //封装请求URL
            Date now = new Date();
            String mch_id = mchId;
            String tran_date = String.valueOf(DateUtils.getDayNumber(now));
            String tran_seq = request.getOrderNum();
            String in_acct = request.getQq();
            String in_acct_type = "0";
            String sell_type = "1";
            String sell_sub_type = "0";
            String num = String.valueOf(request.getQuantity());
            String ret_type = "1";
            String ret_url = "";
            String time = String.valueOf(now.getTime()/1000);
            String  code = code(mch_id, tran_seq, tran_date, in_acct, in_acct_type, sell_type, sell_sub_type, num,ret_type,ret_url, time);
            String sign = null;
            try {
                // Signing is wrapped because MD5.md5 throws checked exceptions. The exception is
                // handed to the callback on the executor, and nothing is published.
                sign = MD5.md5(code + "||" + encKey);
            } catch (Exception e) {
                es.submit(new Runnable() {
                    @Override
                    public void run() {
                        callback.onException(e);
                    }
                });
                return;
            }
            url = url + code + "&sign=" + sign;
            String completeUrl = url;

            // No HTTP call is made here. The signed URL and the order identifiers are published as
            // JSON on the topic from topicConstant.getQbRequest(). supplierCallback later receives
            // a SupplierResponse carrying these ids together with the body and url.
            SupplierRequest srequest = new SupplierRequest();
            srequest.setHttpUrl(completeUrl);
            srequest.setAppId(String.valueOf(order.getAppId()));
            srequest.setConsumerId(String.valueOf(order.getConsumerId()));
            srequest.setOrderId(String.valueOf(order.getId()));
            srequest.setSupplierOrderId(String.valueOf(order.getSupplierOrderId()));
            // 设置供应商
            srequest.setSupplierName("qb-tencent");

            try {
                // 发送
                messageService.sendMsg(topicConstant.getQbRequest(), JSONObject.toJSONString(srequest));
            } catch (Exception e) {
                // A publishing failure is reported to the flow worker, not to the callback, and is
                // also logged with its cause.
                supplierExchangeFlowWorker.onException(orderId,consumerId ,new Exception("发送消息失败"));
                logger.error("TencentQBSupplier sendMsg:",e);
            }


            return;
        }else{
            // Unlike the other failure branches, this one calls the callback directly on the
            // calling thread rather than through the executor.
            callback.onException(new Exception("req 请求参数不正确"));
        }
    }

    @Override
    public SupplierData.SupplierOrderStatus queryOrderStatus(String orderNum, String supplierOrderId) throws Exception{
        return null;
    }

    @Override
    public SupplierData.SupplierOrderStatus callbackParse(HttpServletRequest request) throws Exception{
        return null;
    }

    @Override
    public BigDecimal queryBalance() throws Exception {
        return null;
    }

    @Override
    public String getSupplierName() {
        // The same string is compared against the product's supplier in both submit paths and set
        // as the supplier name on the published request.
        return "qb-tencent";
    }

    /**
     * The map is the only channel to callers. A missing "ifStopOrder" means success, FALSE means a
     * hard failure and TRUE means only the error message is recorded. "message" holds the text for
     * the ret code.
     */
    public Map<String, Object> resolveResult(String code){
        Map<String, Object> resultMap = new HashMap<>();

        if (TencentReturnType.RET_SUCCESS.getValue().equals(code)) {
            resultMap.put("message", TencentReturnType.RET_SUCCESS.getMessage());
        } else if (TencentReturnType.RET_USER_NOT_EXIST.getValue().equals(code)) {
            //需要作废订单
            resultMap.put("ifStopOrder", Boolean.FALSE);
            resultMap.put("message", TencentReturnType.RET_USER_NOT_EXIST.getMessage());
        } else{
            resultMap.put("ifStopOrder", Boolean.TRUE);
            // For a code not in TencentReturnType, getMessage returns null, so "message" is null
            // and the error text recorded on the supplier order is null.
            resultMap.put("message", TencentReturnType.getMessage(code));
        }
        return resultMap;
    }

    /*
     * 下面是set方法注入
     */
    public String getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public String getMchId() {
        return mchId;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public String getEncKey() {
        return encKey;
    }

    public void setEncKey(String encKey) {
        this.encKey = encKey;
    }

    /**
     * 生成code编码前，为url地址，生成code
     *
     *
     */
    public static String code(String mch_id, String tran_seq, String tran_date, String
            in_acct, String in_acct_type, String sell_type, String sell_sub_type, String num, String ret_type, String ret_url, String time){
        // Fields are joined in this fixed order without URL encoding; an empty ret_url yields
        // "...&ret_url=&time=...". The exact string is both sent and signed, so reordering breaks
        // the signature.
        String code = "mch_id=" + mch_id +
                "&tran_seq=" + tran_seq +
                "&tran_date=" + tran_date +
                "&in_acct=" + in_acct +
                "&in_acct_type=" + in_acct_type +
                "&sell_type=" + sell_type +
                "&sell_sub_type=" + sell_sub_type +
                "&num=" + num +
                "&ret_type=" + ret_type +
                "&ret_url=" + ret_url +
                "&time=" + time;
        return code;
    }


    /**
     * Builds a key/value map from the split reply; a field with nothing after '=' such as
     * "ret_url=" maps to "". Only the part between the first and second '=' is kept as the value.
     */
    private boolean retSignVerify(String[] returnStrs) throws  NoSuchAlgorithmException, UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        for (String it : returnStrs) {
            String[] mm = it.split("=");
            if (mm.length == 1) {
                params.put(it.split("=")[0], "");
            } else {
                params.put(it.split("=")[0], it.split("=")[1]);
            }
        }
        // The reply's signed string differs from the request's: ret comes first, tran_date
        // precedes tran_seq, and ret_type and ret_url are left out. A key absent from the reply is
        // concatenated as the text "null".
        String string = "ret=" + params.get("ret") +
                "&mch_id=" + params.get("mch_id") +
                "&tran_date=" + params.get("tran_date") +
                "&tran_seq=" + params.get("tran_seq") +
                "&in_acct=" + params.get("in_acct") +
                "&in_acct_type=" + params.get("in_acct_type") +
                "&sell_type=" + params.get("sell_type") +
                "&sell_sub_type=" + params.get("sell_sub_type") +
                "&num=" + params.get("num") +
                "&time=" + params.get("time") +
                "||" + encKey;
        String verify = MD5.md5(string);
        String sign = params.get("sign");
        // The comparison is exact and case-sensitive, so the digest from MD5.md5 and the
        // supplier's sign must use the same letter case.
        if (verify.equals(sign)) {
            return true;
        }
        return false;
    }


    /**
     * Maps ret codes from the supplier reply to Chinese descriptions. resolveResult singles out
     * only "0" and "3"; every other code is treated alike.
     */
    public enum TencentReturnType{
        RET_SUCCESS("0", "下单成功"),
        RET_SIGN_WRONG("1", "数字签名错误（检查密钥是否正确、md5加密是否正确）"),
        RET_ORDER_RETRY("2", "订单重复提交"),
        RET_USER_NOT_EXIST("3", "用户帐号不存在"),
        RET_SYSTEM_WRONG("4", "系统错误(指的是非在线卡支付逻辑的所有错误)。如果出现该错误，最多重复尝试充值3次，如果错误依旧，建议放弃充值或人工干预处理。"),
        RET_IP_WRONG("5", "IP错误"),
        RET_KEY_WRONG("6", "用户key错误"),
        RET_PARAMS_WRONG("7", "参数错误"),
        RET_STOKE_NOT_ENOUGH("8", "库存不足"),
        RET_USER_STATUS_WRONG("9", "用户状态异常"),
        RET_TIMEOUT("10", "订单超时"),
        RET_DISABLE("101", "此功能暂时不可用"),
        RET_AUTH_NOT_ENOUGH("102", "该商业号权限不足"),
        RET_SYSTEM_FIXING("103", "系统维护中");

        private String value;

        private String message;

        TencentReturnType(String value, String message) {
            this.value = value;
            this.message = message;
        }

        /**
         * Linear scan over all constants; returns null when no constant has the given value,
         * including for a null argument.
         */
        public static String getMessage(String value){
            for(TencentReturnType c : TencentReturnType.values()){
                if(c.getValue().equals(value)){
                    return c.message;
                }
            }
            return null;
        }

        public String getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }

    @Override
    public void supplierCallback(SupplierResponse response) {

        //只用把supplierOrder 的状态更新，然后做一下响应结果解析即可
        Long orderId = Long.valueOf(response.getOrderId());
        Long consumerId = Long.valueOf(response.getConsumerId());
        // Dispatches on the callback type. "completed" parses the body, "failed" and "cancelled"
        // only persist the supplier order and report an exception. Any other type does nothing, so
        // the flow worker is never told.
        if(response.getCallbackType().equals("completed")){

            Exception exception = null;
            try{
                // The exception is caught and held so finallyBlock always runs first; the flow
                // worker then gets onFinish or onException, never both.
                successBlock(response);
            }catch (Exception e){
                exception = e;
            }finally {
                finallyBlock(response);
            }
            if (exception == null) {
                supplierExchangeFlowWorker.onFinish(orderId, consumerId, response);
            } else {
                supplierExchangeFlowWorker.onException(orderId, consumerId, exception);
            }
        } else if(response.getCallbackType().equals("failed")){
            finallyBlock(response);
            supplierExchangeFlowWorker.onException(orderId, consumerId, new Exception(response.getErrorMessage()));
        } else if(response.getCallbackType().equals("cancelled")){
            finallyBlock(response);
            supplierExchangeFlowWorker.onException(orderId, consumerId, new Exception("请求被取消"));
        }
    }

    /**
     * 该方法用以实现订单完成（无论成功或是失败）后的处理
     * 注意：外部事务需要对异常向上传递，使得订单失败后，外部事务一定回滚
     * @param response
     * @throws Exception
     */
    private void successBlock(SupplierResponse response) throws  Exception{
        //返回结果对象
        String body = response.getBody();
        //解析结果
        String[] returnStrs = body.split("&");
        // Parsing here matches submit: ret must be the first '&'-separated field and sign the
        // twelfth, otherwise the blank check throws.
        String retCode = null;
        String retSign = null;
        if(returnStrs[0].startsWith("ret")){
            retCode = returnStrs[0].split("=")[1];
        }
        if(returnStrs[11].startsWith("sign")){
            retSign = returnStrs[11].split("=")[1];
        }

        if(StringUtils.isBlank(retCode)|| StringUtils.isBlank(retSign)){
            throw new Exception("tencent响应异常！");
        }
        //验签
        if(!retSignVerify(returnStrs)){
            throw new Exception("tencent响应签名不通过！");
        }
        // ret返回值处理，先定义一个结果map，为了方便可扩展
        Map<String, Object> resultMap = resolveResult(retCode);
        //设置错误信息
        response.setSupplierBizId(null);
        // A success only flags the response; the supplier order is updated later by finallyBlock,
        // which never touches supplierInfo.
        if (resultMap.get("ifStopOrder") == null) {
            response.setSuccess(true);
            //成功
        }else {
            // Both failure kinds store the message on the supplier order straight away through a
            // DTO holding only id and errorMessage. Only the FALSE case (ret "3") also marks the
            // response failed.
            if ((Boolean)resultMap.get("ifStopOrder")) {
                //部分情况需要finally处理
                //保存错误信息
                Long supplierOrderId = Long.valueOf(response.getSupplierOrderId());
                SupplierOrderDto so4u = new SupplierOrderDto(supplierOrderId);
                so4u.setErrorMessage(((String) resultMap.get("message")));
                supplierOrdersService.update(so4u);
            }else{
                response.setError4Admin("供应商充值失败，原因：" + resultMap.get("message"));
                response.setError4Developer("充值失败，原因：" + resultMap.get("message"));
                response.setError4Consumer("充值失败，" +  resultMap.get("message"));
                //保存错误信息
                Long supplierOrderId = Long.valueOf(response.getSupplierOrderId());
                SupplierOrderDto so4u = new SupplierOrderDto(supplierOrderId);
                so4u.setErrorMessage(((String) resultMap.get("message")));
                supplierOrdersService.update(so4u);
                response.setFail(Boolean.TRUE);
            }

        }

    }

    /**
     * 该方法为不论成功失败，都需要做的事，具体为补上供应商调用时间、落地日志
     * @param resp
     */
    private void finallyBlock(SupplierResponse resp){
        // The supplier order is reloaded by id, so an error message that successBlock just saved
        // is read back and written again instead of being overwritten.
        SupplierOrderDto so = supplierOrdersService.find(Long.valueOf(resp.getSupplierOrderId()));
        //记录供应商返回时间
        if("create".equals(so.getStatus())) {
            so.setStatus("send");
        }
        //记录供应商调用时间
        so.setSendTime(new Date());

        //落地供应商订单的修改应该最后立即执行
        SupplierOrderDto so4u = new SupplierOrderDto(so.getId());
        so4u.setSendTime(so.getSendTime());
        so4u.setStatus(so.getStatus());
        // supplierInfo is copied from the stored order; unlike submit, this path does not store
        // the reply body on the supplier order.
        so4u.setSupplierInfo(so.getSupplierInfo());
        so4u.setErrorMessage(so.getErrorMessage());
        supplierOrdersService.update(so4u);

        //记录日志
        if (isHttpLogEnable()) {
            // The log takes its ids, URL and body from the SupplierResponse instead of from a
            // loaded order, and sets no developerId, timestamps or success flag.
            HttpRequestLogDto log = new HttpRequestLogDto(true);
            log.setType("ToSupplier");
            log.setTag(getSupplierName());
            log.setAppId(Long.valueOf(resp.getAppId()));
            log.setOrderId(Long.valueOf(resp.getOrderId()));
            log.setConsumerId(Long.valueOf(resp.getConsumerId()));
            log.setUrl(resp.getUrl());
            log.setResp(resp.getBody());
            StatHttpRequestLog.log(log);
        }
    }


}

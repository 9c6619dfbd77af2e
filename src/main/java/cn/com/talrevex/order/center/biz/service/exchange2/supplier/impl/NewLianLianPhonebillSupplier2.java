/*
 * Sends phone-bill top-up orders to an upstream provider and reads its replies, status answers and
 * asynchronous notices. Every outgoing request is a JSON object with a header (partner, org and
 * agent ids, encrypted password, timestamp, MD5 signature) and a body; the signature is the MD5
 * hex of the alphabetically ordered key=value pairs with the key appended. asyncSubmit records an
 * upstream uniqueness row, builds the request and publishes it to a message topic; the provider's
 * answer returns through supplierCallback, which parses it, updates the supplier order, logs and
 * notifies the flow worker. The connection settings are set through setters and read on each call,
 * so they must be populated before use.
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
import cn.com.talrevex.order.center.biz.service.exchange2.tool.TripleDESUtil;
import cn.com.talrevex.order.center.biz.service.log.StatHttpRequestLog;
import cn.com.talrevex.order.center.biz.service.message.MessageService;
import cn.com.talrevex.order.center.biz.service.orders.flowwork.impl.SupplierExchangeFlowWorker;
import cn.com.talrevex.order.center.biz.service.unique_check.UniqueSupplierCheckService;
import cn.com.talrevex.order.center.biz.tool.RequestTool;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import javax.servlet.http.HttpServletRequest;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * @Desc 连连话费充值
 */
public class NewLianLianPhonebillSupplier2 extends BaseSupplier2 {
    private static Logger logger = LoggerFactory.getLogger(NewLianLianPhonebillSupplier2.class);
    /**
     * 第三方平台合作商ID
     */
    private String partnerId;

    /**
     * 机构代码
     */
    private String orgcode;

    /**
     * 代理商ID
     */
    private String agentId;

    /**
     * 商户登录第三方平台密码
     */
    private String password;

    /**
     * 商户支付密码
     */
    private String payPassword;

    /**
     * 签名key
     */
    private String key;
    /**
     * 提交订单请求地址
     */
    private String charge;
    /**
     * 查询订单状态地址
     */
    private String query;
    /**
     * 账户查询地址
     */
    private String account;
    /**
     * 异步通知的源ip地址
     */
    private String ip;

    /**
     * Its insert in asyncSubmit is the guard against sending the same order upstream twice: a
     * failing insert stops the submission.
     */
    @Autowired
    private UniqueSupplierCheckService uniqueSupplierCheckService;
    /**
     * Carries the built request to the topic named by topicConstant; this class does not post the
     * asynchronous request itself.
     */
    @Autowired
    private MessageService messageService;
    @Autowired
    private TopicConstant topicConstant;
    /**
     * Receives the outcome of asynchronous submissions, through onFinish on a parsed reply and
     * onException on any failure.
     */
    @Autowired
    private SupplierExchangeFlowWorker supplierExchangeFlowWorker;


    /**
     * Shared instance used to encrypt both passwords with key; the encrypted values, not the plain
     * ones, go into both the signature string and the JSON header and body.
     */
    public static TripleDESUtil TDES = TripleDESUtil.getInstance();

    /**
     * Synchronous path: loads order, then supplier order, then supplier product, rejects products
     * of other suppliers, posts directly and returns the parsed result. The finally block marks
     * the supplier order as sent and logs even when the post or the parsing throws.
     */
    @Override
    @Deprecated
    public SupplierData.SupplierExchangeResponse submit(SupplierData.SupplierExchangeRequest request,Long orderId,Long consumerId) throws SupplierFailException, Exception {
        OrdersDto order = orderReadManagerBo.find(orderId,consumerId);
        SupplierOrderDto so = supplierOrdersService.find(order.getSupplierOrderId());
        SupplierProductDto sp = supplierProductsService.find(so.getSupplierProductId());
        if(!sp.getSupplier().equals("phonebill-lianlian-new-platform")){
            throw new Exception("此订单不是连连话费充值订单");
        }
        BaseSupplierExchangeResponse resp = new BaseSupplierExchangeResponse();
        SimpleDateFormat  format = new SimpleDateFormat("yyyyMMddHHmmss");

        String orderNum = order.getOrderNum();
        // Integer division by 100 gives whole units, dropping any remainder: a stored 5000 gives
        // "50" and 5050 also gives "50".
        String facePrice = sp.getFacePrice().intValue()/100+"";
        // The first colon-separated segment of the order's business parameters is the number to
        // top up; "a:b" gives "a", and a value with no colon is used whole.
        String mobilenum = order.getBizParams().split(":")[0];
        String timestamp =  format.format(new Date());
        String payPassword = TDES.encrypt(this.payPassword, key);
        String password = TDES.encrypt(this.password, key);
        String signType = "MD5";
        String url = charge;
        // Keys are in ascending alphabetical order, joined by "&", and the key is appended
        // directly after the timestamp with no separator. asyncSubmit builds the same string, so a
        // new field must be added at its sorted place in both.
        String sign ="account_no="+mobilenum+"&agent_id="+agentId+
                "&face_price="+facePrice+"&order_no="+orderNum+"&orgcode="+orgcode+
                "&partner_id="+partnerId+"&password="+password+"&pay_password="+payPassword+
                "&sign_type="+signType+"&timestamp="+timestamp+key;

        String signMd5 = md5(sign);

        JSONObject headContent = new JSONObject();
        headContent.put("partner_id", partnerId);
        headContent.put("orgcode", orgcode);
        headContent.put("agent_id",agentId);
        headContent.put("password", password);
        headContent.put("timestamp", timestamp);
        headContent.put("sign_type", signType);
        headContent.put("sign", signMd5);


        JSONObject bodyContent = new JSONObject();
        bodyContent.put("pay_password",payPassword);
        bodyContent.put("order_no", orderNum);
        bodyContent.put("account_no", mobilenum);
        bodyContent.put("face_price", facePrice);


        JSONObject finalContent = new JSONObject();
        finalContent.put("body",bodyContent);
        finalContent.put("header",headContent);

        // Kept so the log in the finally block records the address that was called.
        String tempUrl = url;
        // 创建默认的httpClient实例.
        CloseableHttpClient client = HttpClientBuilder.create().build();
        try {

            // 用post方法发送http请求
            HttpPost post = new HttpPost(url);
            post.setConfig(getTimeoutConfig());
            StringEntity entity = new StringEntity(finalContent.toJSONString(), "UTF-8");
            entity.setContentType("application/json;charset=UTF-8");
            post.setEntity(entity);
            post.addHeader( "Accept", "application/json");
            post.addHeader( "ContentType", "application/json;charset=UTF-8");

            //发送请求
            CloseableHttpResponse response = client.execute(post);
            // The body is read fully into a string before the response is closed, so the parsing
            // below does not depend on the connection.
            String body = EntityUtils.toString(response.getEntity());
            response.close();

            // Stored on the loaded supplier order so the update in the finally block can persist
            // the raw reply.
            so.setSupplierInfo(body);
            resp.setSupplierBody(body);

            JSONObject json = JSONObject.parseObject(body);
            JSONObject resultJson = JSONObject.parseObject(String.valueOf(json.get("result")));
            // 10000000 is the code getCodeMessage maps to a successful transaction; only then is
            // the provider's stream_id taken as the supplier business id. Any other code fills the
            // three error texts instead, and nothing here throws for it.
            if("10000000".equals(resultJson.get("ret_code"))){
                resp.setSupplierBody(body);
                JSONObject jsonBody = JSONObject.parseObject(String.valueOf(json.get("body")));
                resp.setSupplierBizId(String.valueOf(jsonBody.get("stream_id")));
            }else{
                resp.setSupplierBody(body);
                String msg = String.valueOf(resultJson.get("ret_msg"));
                resp.setError4Admin("连连话费上游响应异常："+msg);
                resp.setError4Developer("上游充值失败。");
                resp.setError4Consumer("充值失败，请稍后重试。");
            }
        }finally {
            // Runs whether or not the exchange succeeded. The update object carries only the id,
            // status, send time and raw reply, so other columns of the supplier order are not sent
            // in this update.
            so.setStatus("send");
            so.setSendTime(new Date());
            SupplierOrderDto so4u = new SupplierOrderDto(so.getId());
            so4u.setStatus(so.getStatus());
            so4u.setSendTime(so.getSendTime());
            so4u.setSupplierInfo(so.getSupplierInfo());
            supplierOrdersService.update(so4u);

            if(isHttpLogEnable()){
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
                // 有响应内容即记为成功
                if(log.getResp() != null){
                    log.setSuccess(true);
                }
                StatHttpRequestLog.log(log);
            }
            // Closed last, after the log, so the client outlives every use of the response.
            client.close();
        }
        return resp;
    }


    /**
     * Validates the order, reserves the upstream pairing, builds the same signed request as
     * submit, and publishes it as a message; the result arrives later through supplierCallback.
     * Early returns on duplicate, encryption or signing failure leave the callback and the flow
     * worker uncalled.
     */
    @Override
    public void asyncSubmit(SupplierData.SupplierExchangeRequest request, Long orderId,
                            Long consumerId, final Supplier.SupplierCallback callback, ExecutorService es) {
        final OrdersDto order = orderReadManagerBo.find(orderId,consumerId);
        SupplierOrderDto so = supplierOrdersService.find(order.getSupplierOrderId());
        SupplierProductDto sp = supplierProductsService.find(so.getSupplierProductId());

        // The mismatch is reported through the callback on the executor, so the caller sees this
        // failure asynchronously, like any other outcome.
        if(!sp.getSupplier().equals("phonebill-lianlian-new-platform")){
            es.submit(new Runnable() {
                @Override
                public void run() {
                    //订单不属于本供应商，回调失败
                    callback.onException(new Exception("此订单不是连连话费充值订单"));
                }
            });
            return;
        }

        //新建上下游关联关系
        UniqueSupplierCheckDto supplierCheck = new UniqueSupplierCheckDto(true);
        supplierCheck.setOrderNum(order.getOrderNum());
        supplierCheck.setSupplierOrderNum(so.getTalrevexOrderNum());
        supplierCheck.setSupplier(sp.getSupplier());
        supplierCheck.setType(order.getType());
        // Any exception from the insert is logged as a repeated request and ends the method, so no
        // second message is published for this order pair.
        try{
            uniqueSupplierCheckService.insert(supplierCheck);
        }catch(Exception e){
            logger.error("向上游重复请求:orderNum="+order.getOrderNum()+" ,supplierOrderNum="+
                    so.getTalrevexOrderNum()+" ,error:"+e.getMessage());
            return;
        }

        SimpleDateFormat  format = new SimpleDateFormat("yyyyMMddHHmmss");

        String orderNum = order.getOrderNum();//订单号
        String facePrice = sp.getFacePrice().intValue()/100+"";//充值金额
        String mobilenum = order.getBizParams().split(":")[0];//充值手机号
        String timestamp =  format.format(new Date());
        String payPassword = null;//支付密码
        String password = null;//密码
        // The plain passwords are never sent; if either encryption throws, the method logs and
        // returns without publishing.
        try{
            payPassword = TDES.encrypt(this.payPassword, key);
            password = TDES.encrypt(this.password, key);
        }catch(Exception e) {
            logger.error("连连加密失败 ,error:" + e.getMessage());
            return;
        }

        String signType = "MD5";
        String url = charge;
        // Same layout as in submit: sorted keys, encrypted passwords, and the key appended after
        // the timestamp.
        String sign ="account_no="+mobilenum+"&agent_id="+agentId+
                "&face_price="+facePrice+"&order_no="+orderNum+"&orgcode="+orgcode+
                "&partner_id="+partnerId+"&password="+password+"&pay_password="+payPassword+
                "&sign_type="+signType+"&timestamp="+timestamp+key;

        String signMd5 = null;
        try {
            signMd5 = md5(sign);
        } catch (Exception e) {
            logger.error("md5加密失败");
            return;
        }
        // In the daily environment the order number is added as a query parameter to the charge
        // address; elsewhere the address is used unchanged.
        if(Environment.isDaily()){
            url = url+"?orderNum="+orderNum;
        }


        JSONObject headContent = new JSONObject();
        headContent.put("partner_id", partnerId);
        headContent.put("orgcode", orgcode);
        headContent.put("agent_id",agentId);
        headContent.put("password", password);
        headContent.put("timestamp", timestamp);
        headContent.put("sign_type", signType);
        headContent.put("sign", signMd5);


        JSONObject bodyContent = new JSONObject();
        bodyContent.put("pay_password",payPassword);
        bodyContent.put("order_no", orderNum);
        bodyContent.put("account_no", mobilenum);
        bodyContent.put("face_price", facePrice);


        JSONObject finalContent = new JSONObject();
        finalContent.put("body",bodyContent);
        finalContent.put("header",headContent);

        final String urlTemp = url;

        // The ids are turned into strings here; supplierCallback and finallyBlock parse them back
        // with Long.valueOf, so they must stay numeric.
        SupplierRequest srequest = new SupplierRequest();
        srequest.setHttpUrl(urlTemp);
        srequest.setAppId(String.valueOf(order.getAppId()));
        srequest.setConsumerId(String.valueOf(order.getConsumerId()));
        srequest.setOrderId(String.valueOf(order.getId()));
        srequest.setSupplierOrderId(String.valueOf(order.getSupplierOrderId()));
        srequest.setSupplierName("phonebill-lianlian-new-platform");

        Map<String,String> params = new HashMap<String,String>();
        // The whole JSON document travels as the single "entity" parameter.
        params.put("entity",finalContent.toJSONString());
        srequest.setParams(params);
        try {
            messageService.sendMsg(topicConstant.getPhonebillRequest(), JSONObject.toJSONString(srequest));

        } catch (Exception e) {
            // A publish failure is handed to the flow worker as an exception, since no reply will
            // ever arrive through supplierCallback for this order.
            supplierExchangeFlowWorker.onException(orderId,consumerId,new Exception("发送消息失败"));
            logger.error("SupplierPhonebillNewLianlian sendMsg:",e);
        }
    }

    /**
     * Signs and posts a query for one order number with order type "01", then maps the provider's
     * status onto the returned flags. Unlike the charge request, the signature covers no pay
     * password, account or amount.
     */
    @Override
    public SupplierData.SupplierOrderStatus queryOrderStatus(String orderNum, String supplierOrderId) throws Exception {
        BaseSupplierOrderStatus status = new BaseSupplierOrderStatus();
        status.setOrderNum(orderNum);
        status.setSupplierOrderId(supplierOrderId);

        SimpleDateFormat  format = new SimpleDateFormat("yyyyMMddHHmmss");
        String timestamp =  format.format(new Date());
        String signType = "MD5";
        String orderType = "01";
        String password = TDES.encrypt(this.password, key);
        String url = query;
        String sign ="agent_id="+agentId+
                "&order_no="+orderNum+"&order_type="+orderType+"&orgcode="+orgcode+
                "&partner_id="+partnerId+"&password="+password+
                "&sign_type="+signType+"&timestamp="+timestamp+key;

        String signMd5 = md5(sign);


        JSONObject headContent = new JSONObject();
        headContent.put("partner_id", partnerId);
        headContent.put("orgcode", orgcode);
        headContent.put("agent_id",agentId);
        headContent.put("password", password);
        headContent.put("timestamp", timestamp);
        headContent.put("sign_type", signType);
        headContent.put("sign", signMd5);


        JSONObject bodyContent = new JSONObject();
        bodyContent.put("order_no",orderNum);
        bodyContent.put("order_type", orderType);


        JSONObject finalContent = new JSONObject();
        finalContent.put("body",bodyContent);
        finalContent.put("header",headContent);


         // 创建默认的httpClient实例.
        CloseableHttpClient client = HttpClientBuilder.create().build();
        String body;
        try {
            // 用post方法发送http请求
            HttpPost post = new HttpPost(url);
            post.setConfig(getTimeoutConfig());
            StringEntity entity = new StringEntity(finalContent.toJSONString(), "UTF-8");
            entity.setContentType("application/json;charset=UTF-8");
            post.setEntity(entity);
            post.addHeader( "Accept", "application/json");
            post.addHeader( "ContentType", "application/json;charset=UTF-8");
            CloseableHttpResponse resp = client.execute(post);
            // The nested finally blocks close the response before the client, on both normal and
            // failing paths.
            try {
                body = EntityUtils.toString(resp.getEntity());
            } finally {
                resp.close();
            }
        } finally {
            client.close();
        }
        status.setResponse(body);
        JSONObject json = JSONObject.parseObject(body);

        // When ret_code is not 10000000, no flag is set here, so the caller sees neither success,
        // failure nor processing, only the raw response.
        JSONObject resultJson = JSONObject.parseObject(String.valueOf(json.get("result")));
        if("10000000".equals(resultJson.get("ret_code"))){//如果code 为 10000000
            JSONObject jsonBody = JSONObject.parseObject(String.valueOf(json.get("body")));
            // Checked by substring in the order SUCCESS, FAILED, PROCESS; a status containing none
            // of them sets no flag.
            if(String.valueOf(jsonBody.get("status")).contains("SUCCESS")){
                status.setSuccess(true);
            }else if(String.valueOf(jsonBody.get("status")).contains("FAILED")){
                status.setFail(true);
            }else if(String.valueOf(jsonBody.get("status")).contains("PROCESS")){
                status.setProcessing(true);
            }
        }
        return status;
    }

    /**
     * Balance queries are not supported by this supplier and always throw.
     */
    @Override
    public BigDecimal queryBalance() throws Exception {
        throw new UnsupportedOperationException();
    }



    /**
     * Reads the provider's asynchronous notice from the order_no and status request parameters and
     * converts it into order-status flags after checking where it came from.
     */
    @Override
    public SupplierData.SupplierOrderStatus callbackParse(HttpServletRequest request) throws Exception {

        BaseSupplierOrderStatus ret = new BaseSupplierOrderStatus();
        String orderNum = request.getParameter("order_no");
        String status = request.getParameter("status");



        // Outside the daily environment the caller's address must be contained in the configured
        // ip string; this is a containment check on one string, so several addresses can be
        // configured in one value.
        if(Environment.isDaily() || ip.contains(RequestTool.getIpAddr(request))){
            OrdersDto order = null;
            SupplierOrderDto so = null;
            // Numbers carrying the platform prefix are supplier-order numbers looked up directly;
            // any other number is a customer order number, resolved first to the order and then to
            // its supplier order.
            if(orderNum.startsWith("talrevex")){
                so = supplierOrdersService.findByTalrevexOrderNum(orderNum);
            }else{
                order = orderReadManagerBo.findByOrderNum(orderNum);
                so = supplierOrdersService.find(order.getSupplierOrderId());
            }

            SupplierProductDto sp = supplierProductsService.find(so.getSupplierProductId());
            // Flags are set only for products of this supplier and only on an exact status match;
            // otherwise an empty status object is returned.
            if("phonebill-lianlian-new-platform".equals(sp.getSupplier())){
                if("SUCCESS".equals(status)){
                    ret.setSuccess(true);
                }else if("FAILED".equals(status) ){
                    ret.setFail(true);
                }else if("PROCESS".equals(status) ){
                    ret.setProcessing(true);
                }
            }
            return ret;
        }else{
            // Notices from any other source are rejected by exception rather than parsed.
            throw new Exception("异步通知来源错误");
        }
    }

    /**
     * Used as the tag of every request log this class writes.
     */
    @Override
    public String getSupplierName() {
        return "lianlianNew";
    }

    /**
     * MD5
     * 
     */
    public static String md5(String content) throws Exception {
        // Hashes the UTF-8 bytes and returns 32 lowercase hex characters, the form used for the
        // request signatures above.
        return toHexValue(encryptMD5(content.getBytes(Charset.forName("utf-8"))));
    }

    private static byte[] encryptMD5(byte[] data) throws Exception {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(data);
        return md5.digest();
    }

    /** 
     * 将得到的散列（hash）数值转换为对应的字符串 
     */  
    private  static String toHexValue(byte[] messageDigest) {  
        if(messageDigest == null)
            return ""; 
        StringBuilder hexValue = new StringBuilder();  
        for (byte aMessageDigest : messageDigest) {
            // Masking turns a negative byte into 0 to 255, so -1 becomes 255 and prints as "ff".
            int val = aMessageDigest & 0xff; 
            // Pads values below 16 to two characters: byte 0x0a gives "0a", not "a", keeping the
            // output two characters per byte.
            if (val < 0x10) {
                hexValue.append("0");
            }
            hexValue.append(Integer.toHexString(val));
        }
  
        return hexValue.toString();  
    } 
    
    /**
     * MD5构建方式加密
     */
    public static String getKeyedDigest(String strSrc, String key) {
        // Updating with strSrc and then digesting key hashes the UTF-8 bytes of strSrc followed by
        // key.
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(strSrc.getBytes("UTF8"));
            String result = "";
            byte[] temp=md5.digest(key.getBytes("UTF8"));
            for (int i=0; i<temp.length; i++){
                result+=Long.toHexString((0xFF & temp[i]) | 0xFFFFFF00).substring(6);
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when hashing or encoding threw; the stack trace is printed and null is
        // returned.
        return null;
    }

    /**
     * 返回错误码信息
     */
    public static String getCodeMessage(String code){
        // Maps a known provider ret_code to its message; an unknown or null code returns null.
        if("10000000".equals(code)){
            return "交易成功";
        }else if("10990001".equals(code)){
            return "内部通讯异常";
        }else if("11310100".equals(code)){
            return "无明细";
        }else if("11310117".equals(code)){
            return "该渠道的业务已关闭";
        }else if("11610020".equals(code)){
            return "钱包余额不足";
        }else if("11610051".equals(code)){
            return "系统有重复流水，此流水不能再发起充值";
        }else if("11610057".equals(code)){
            return "系统运维时间，请稍后尝试";
        }else if("11810001".equals(code)){
            return "供货商品不存在";
        }else if("11810004".equals(code)){
            return "货架编号或货架商品编号不存在";
        }else if("11810024".equals(code)){
            return "无对应号段信息";
        }else{
            return null;
        }
    }

    /**
     * Simple holder implementing the request interface with an order number and supplier product;
     * buildRequestData fills it.
     */
    public static class PhonebillExchangeRequest implements SupplierData.SupplierExchangeRequest{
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
    public static SupplierData.SupplierExchangeRequest buildRequestData(SupplierProductDto sp, String orderNum){
        PhonebillExchangeRequest req = new PhonebillExchangeRequest();
        req.setOrderNum(orderNum);
        req.setSupplierProduct(sp);
        return req;
    }

    /**
     * These accessors are how the connection settings reach the fields read by every request
     * above.
     */
    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getOrgcode() {
        return orgcode;
    }

    public void setOrgcode(String orgcode) {
        this.orgcode = orgcode;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * Handles the outcome of a published request: dispatches on callbackType, persists the reply
     * and notifies the flow worker exactly once for each of the three known types. Any other type
     * is ignored, with no update, log or notification.
     */
    @Override
    public void supplierCallback(SupplierResponse response) {
        //构造Order信息
        Long orderId = Long.valueOf(response.getOrderId());
        // Both ids are parsed before dispatch, so a non-numeric value throws here and no branch
        // runs.
        Long consumerId = Long.valueOf(response.getConsumerId());
        if(response.getCallbackType().equals("completed")) {
            Exception exception = null;
            // The exception from parsing is held so finallyBlock still records the reply before
            // the flow worker hears of the failure.
            try {
                successBlock(response);
            } catch (Exception e) {
                exception = e;
            }finally {
                finallyBlock(response);
            }

            // A non-success ret_code does not throw in successBlock; it only sets error texts, so
            // such replies still reach onFinish with those texts on the response.
            if(exception==null) {
                supplierExchangeFlowWorker.onFinish(orderId, consumerId, response);
            }
            else {
                supplierExchangeFlowWorker.onException(orderId, consumerId, exception);
            }
        }else if(response.getCallbackType().equals("failed")){
            // The reply is still recorded before the failure is reported, with the response's own
            // error message.
            finallyBlock(response);
            supplierExchangeFlowWorker.onException(orderId, consumerId, new Exception(response.getErrorMessage()));
        }else if(response.getCallbackType().equals("cancelled")){
            finallyBlock(response);
            supplierExchangeFlowWorker.onException(orderId, consumerId, new Exception("请求被取消"));
        }
    }

    /**
     * Same parsing as in submit: on ret_code 10000000 the stream_id becomes the supplier business
     * id, otherwise the three error texts are set.
     */
    private void successBlock(SupplierResponse resp) throws Exception{
        String body = resp.getBody();
        JSONObject json = JSONObject.parseObject(body);
        JSONObject resultJson = JSONObject.parseObject(String.valueOf(json.get("result")));
        if("10000000".equals(resultJson.get("ret_code"))){
            JSONObject jsonBody = JSONObject.parseObject(String.valueOf(json.get("body")));
            resp.setSupplierBizId(String.valueOf(jsonBody.get("stream_id")));
        }else{
            String msg = String.valueOf(resultJson.get("ret_msg"));
            resp.setError4Admin("连连话费上游响应异常："+msg);
            resp.setError4Developer("上游充值失败。");
            resp.setError4Consumer("充值失败，请稍后重试。");
        }
    }

    /**
     * Same persistence and logging as the finally block of submit, but with ids parsed back from
     * the response strings; a non-numeric supplierOrderId or appId throws here.
     */
    private void finallyBlock(SupplierResponse resp){
        SupplierOrderDto so4u = new SupplierOrderDto(Long.valueOf(resp.getSupplierOrderId()));
        so4u.setStatus("send");
        so4u.setSendTime(new Date());
        so4u.setSupplierInfo(resp.getBody());
        supplierOrdersService.update(so4u);

        if(isHttpLogEnable()){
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

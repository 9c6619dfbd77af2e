/*
 * Integrates one phone-bill recharge supplier over HTTP by building signed query-string URLs from
 * a base address, a username and a secret. submit calls the supplier synchronously and reads its
 * JSON reply. asyncSubmit instead records a uniqueness row and publishes the signed URL plus order
 * ids as a message; the reply later comes back through supplierCallback, which parses it in
 * successBlock, marks the supplier order sent in finallyBlock, then notifies the flow worker.
 * queryOrderStatus, queryBalance and callbackParse read the same "sududa.status" codes, where "1"
 * is success and "-9"/"10" are failure. apiUrl, username and secret are set only through the
 * setters, so they must be populated before any call.
 */
package cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl;

import cn.com.talrevex.order.center.api.dto.flowwork.SupplierResponse;
import cn.com.talrevex.order.center.api.dto.log.HttpRequestLogDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.phone_bill.PhoneAttributionDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierOrderDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierProductDto;
import cn.com.talrevex.order.center.api.dto.unique_check.UniqueSupplierCheckDto;
import cn.com.talrevex.order.center.biz.bo.PhoneAttributionBo;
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
import cn.com.talrevex.order.center.biz.tool.MD5;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import javax.servlet.http.HttpServletRequest;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Supplier adapter whose connection settings live in three plain fields, with collaborators
 * injected by Spring; the order, supplier-order and product services used below come from
 * BaseSupplier2.
 */
public class SududaPhonebillSupplier2 extends BaseSupplier2{
    private static Logger logger= LoggerFactory.getLogger(SududaPhonebillSupplier2.class);
    /**
     * Base address that getRequestURL concatenates directly with the request path, so its trailing
     * slash decides whether the joined URL has "//".
     */
    private String apiUrl;
    private String username;
    /**
     * Signing key; when non-empty, getRequestURL appends it to the string being hashed and names
     * the parameter "signkey" instead of "sign".
     */
    private String secret;

    @Autowired
    private PhoneAttributionBo phoneAttributionBo;
    @Autowired
    private UniqueSupplierCheckService uniqueSupplierCheckService;
    @Autowired
    private MessageService messageService;
    @Autowired
    private TopicConstant topicConstant;
    @Autowired
    private SupplierExchangeFlowWorker supplierExchangeFlowWorker;

    /**
     * Wraps the product and order number in a PhonebillExchangeRequest; it produces the same
     * result as buildRequestData.
     */
    public static SupplierData.SupplierExchangeRequest buildRequest(SupplierProductDto sp, String orderNum) {
        PhonebillExchangeRequest req = new PhonebillExchangeRequest();
        req.setOrderNum(orderNum);
        req.setSupplierProduct(sp);
        return req;
    }


    @Override
    @Deprecated
    public SupplierData.SupplierExchangeResponse submit(SupplierData.SupplierExchangeRequest request, Long orderId, Long consumerId) throws SupplierFailException,Exception{
        // Resolves order, then supplier order, then product, each from the previous one's id, and
        // rejects any product whose supplier code is not "phonebill-sududa" before any HTTP
        // traffic.
        final OrdersDto order = orderReadManagerBo.find(orderId, consumerId);
        SupplierOrderDto so = supplierOrdersService.find(order.getSupplierOrderId());
        SupplierProductDto sp = supplierProductsService.find(so.getSupplierProductId());
        if (!sp.getSupplier().equals("phonebill-sududa")) {
            throw new Exception("此订单不是速度达话费充值订单");
        }
        BaseSupplierExchangeResponse resp = new BaseSupplierExchangeResponse();


        String api =this.apiUrl;
        String prodId = sp.getProductId();
        String orderid = request.getOrderNum();
        // The phone number is the part of bizParams before the first colon, so "A:B" sends "A"; a
        // value with no colon is used whole.
        String mobilenum = order.getBizParams().split(":")[0];
        String area=sp.getExtra();
        // An extra value of "0" asks for the region to be derived from the phone number: a found
        // attribution replaces it with toProvinceInt of the province, which is itself 0 for
        // unrecognised names; when no attribution is found, "0" is sent unchanged.
        if("0".equals(area.trim())){
            final PhoneAttributionDto pa=phoneAttributionBo.findByPhone(mobilenum);
            if(pa!=null){
                area=toProvinceInt(pa.getProvince())+"";
            }
        }

        Map<String, String> para = new HashMap<String, String>();
        para.put("username", username);
        para.put("power", "16");
        para.put("orderid", orderid);
        para.put("productid", prodId);
        para.put("to", mobilenum);
        para.put("count", "1");
        para.put("area", area);
        // Unix time in whole seconds, truncated to int before being turned into text.
        para.put("timestamp", (int) (System.currentTimeMillis() / 1000)+"");
        para.put("ver", "3");
        para.put("format", "json");
        String urlTemp="";
        // The daily environment signs against the bare base address (the empty path becomes "/"),
        // every other environment against "/api/recharge".
        if(Environment.isDaily()){
            urlTemp  = getRequestURL(api,"",para,secret);
        }else {
            urlTemp  = getRequestURL(api,"api/recharge",para,secret);
        }
        String url=urlTemp;
        CloseableHttpClient client = HttpClientBuilder.create().build();
        try {
            HttpGet get = new HttpGet(url);
            get.setConfig(getTimeoutConfig());
            CloseableHttpResponse response = client.execute(get);
            String body = EntityUtils.toString(response.getEntity());
            resp.setSupplierBody(body);

            JSONObject json = JSON.parseObject(body);
            // Only status "1" sets success; for "10" or "-9" a balance or stock shortage only
            // fills the messages with a "卡单" (stuck order) prefix and sets no flag, while any
            // other failure text also sets fail; unlisted statuses leave both flags unset.
            String status=json.getJSONObject("sududa").getString("status");
            if ("1".equals(status)) {
                resp.setSuccess(true);
            }else if("10".equals(status)||"-9".equals(status)){
                String tips=json.getJSONObject("sududa").getString("tips");
                if(tips!=null &&tips.contains("账户余额不足")){
                    resp.setError4Admin("卡单:"+tips);
                    resp.setError4Developer("兑换失败");
                    resp.setError4Consumer("兑换失败，请稍后重试");
                }else if(tips!=null && tips.contains("库存不足")){
                    resp.setError4Admin("卡单:"+tips);
                    resp.setError4Developer("兑换失败");
                    resp.setError4Consumer("兑换失败，请稍后重试");
                } else {
                    resp.setFail(true);
                    resp.setError4Admin("供应商端提交订单失败:"+json.getJSONObject("sududa").getString("tips")+"("+status+")");
                    resp.setError4Developer("兑换失败");
                    resp.setError4Consumer("兑换失败，请稍后重试");
                }
            }
        } finally {
            // Runs even when the request or JSON parsing threw, so the supplier order is always
            // marked "send" with the current time; the update DTO carries only id, status and send
            // time.
            so.setStatus("send");
            so.setSendTime(new Date());
            SupplierOrderDto so4u = new SupplierOrderDto(so.getId());
            so4u.setStatus(so.getStatus());
            so4u.setSendTime(so.getSendTime());
            supplierOrdersService.update(so4u);
            if(isHttpLogEnable()) {
                // The log row is marked successful only when a response body was captured, so a
                // failed call is still logged with a null response.
                HttpRequestLogDto log = new HttpRequestLogDto(true);
                log.setType("ToSupplier");
                log.setTag(getSupplierName());
                log.setResp(resp.getSupplierBody());
                log.setAppId(order.getAppId());
                log.setOrderId(order.getId());
                log.setConsumerId(order.getConsumerId());
                log.setDeveloperId(order.getDeveloperId());
                log.setUrl(url);
                log.setGmtCreate(new Date());
                log.setGmtModified(new Date());
                if (log.getResp() != null) {
                    log.setSuccess(true);
                }
                StatHttpRequestLog.log(log);
            }
            client.close();
        }

        return resp;
    }

    @Override
    public void asyncSubmit(final SupplierData.SupplierExchangeRequest request, final Long orderId, final Long consumerId,final Supplier.SupplierCallback callback, final ExecutorService es) {
        // Same lookups and supplier-code check as submit, but failures are reported to the
        // callback on the executor instead of being thrown.
        final OrdersDto order = orderReadManagerBo.find(orderId, consumerId);
        SupplierOrderDto so = supplierOrdersService.find(order.getSupplierOrderId());
        final SupplierProductDto sp = supplierProductsService.find(so.getSupplierProductId());
        if (!sp.getSupplier().equals("phonebill-sududa")) {
            es.submit(new Runnable() {
                @Override
                public void run() {
                    callback.onException(new Exception("此订单不是速度达话费充值订单"));
                }
            });
            return ;
        }

        // Inserting the order/supplier-order pair acts as a guard against sending twice; if the
        // insert throws, the attempt is only logged and the method returns without invoking the
        // callback or the flow worker.
        UniqueSupplierCheckDto supplierCheck = new UniqueSupplierCheckDto(true);
        supplierCheck.setOrderNum(order.getOrderNum());
        supplierCheck.setSupplierOrderNum(so.getTalrevexOrderNum());
        supplierCheck.setSupplier(sp.getSupplier());
        supplierCheck.setType(order.getType());
        try {
            uniqueSupplierCheckService.insert(supplierCheck);
        } catch (Exception e) {
            logger.error("向上游重复请求:orderNum="+ order.getOrderNum() + " ,supplierOrderNum=" + so.getTalrevexOrderNum()+ " ,error:"+e.getMessage());
            return;
        }

        String api =this.apiUrl;
        String prodId = sp.getProductId();
        String orderid = request.getOrderNum();
        String mobilenum = order.getBizParams().split(":")[0];
        String area=sp.getExtra();
        // Region lookup is wrapped here so a lookup exception reaches the callback as "订单查询地区失败"
        // (region lookup failed) on the executor.
        try {
            if("0".equals(area.trim())){
                final PhoneAttributionDto pa=phoneAttributionBo.findByPhone(mobilenum);
                if(pa!=null){
                    area=toProvinceInt(pa.getProvince())+"";
                }
            }
        } catch (final Exception e) {
            es.submit(new Runnable() {
                @Override
                public void run() {
                    callback.onException(new Exception("订单查询地区失败",e));
                }
            });
            return ;
        }

        Map<String, String> para = new HashMap<String, String>();
        para.put("username", username);
        para.put("power", "16");
        para.put("orderid", orderid);
        para.put("productid", prodId);
        para.put("to", mobilenum);
        para.put("count", "1");
        para.put("area", area);
        para.put("timestamp", (int) (System.currentTimeMillis() / 1000)+"");
        para.put("ver", "3");
        para.put("format", "json");
        String urlTemp="";
        // Same environment-dependent path choice as submit; a signing failure is reported to the
        // callback on the calling thread.
        try {
            if(Environment.isDaily()){
                urlTemp  = getRequestURL(api,"",para,secret);
            }else {
                urlTemp  = getRequestURL(api,"api/recharge",para,secret);
            }
        } catch (final Exception e1) {
            callback.onException(e1);
        }
        String url=urlTemp;
        // Every id is sent as a string; supplierCallback and finallyBlock later read orderId,
        // consumerId, appId and supplierOrderId back from the SupplierResponse with Long.valueOf,
        // so they must stay numeric.
        SupplierRequest srequest=new SupplierRequest();
        srequest.setHttpUrl(url);
        srequest.setAppId(String.valueOf(order.getAppId()));
        srequest.setConsumerId(String.valueOf(order.getConsumerId()));
        srequest.setOrderId(String.valueOf(order.getId()));
        srequest.setSupplierOrderId(String.valueOf(order.getSupplierOrderId()));
        srequest.setSupplierName("phonebill-sududa");
        try {
            // If publishing fails, the order is pushed straight into the flow worker's exception
            // path, since no reply will ever reach supplierCallback.
            messageService.sendMsg(topicConstant.getPhonebillRequest(), JSONObject.toJSONString(srequest));
        }catch (Exception e){
            supplierExchangeFlowWorker.onException(orderId, consumerId, new Exception("发送消息失败"));
            logger.error("SupplierPhonebillSududa sendMsg:", e);
        }
    }

    /**
     * Request holder carrying the order number the supplier sees as "orderid" and the product it
     * is charged against.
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
     * Static factory identical to buildRequest.
     */
    public static SupplierData.SupplierExchangeRequest buildRequestData(SupplierProductDto sp, String orderNum) {
        PhonebillExchangeRequest req = new PhonebillExchangeRequest();
        req.setOrderNum(orderNum);
        req.setSupplierProduct(sp);
        return req;
    }

    @Override
    public SupplierData.SupplierOrderStatus queryOrderStatus(String orderNum, String supplierOrderId) throws Exception {
        BaseSupplierOrderStatus status = new BaseSupplierOrderStatus();

        String api =this.apiUrl;
        Map<String, String> para = new HashMap<String, String>();
        para.put("username", username);
        para.put("timestamp", (int) (System.currentTimeMillis() / 1000)+"");
        para.put("ver", "3");
        para.put("orderid", orderNum);

        para.put("format", "json");

        // An empty key means the URL is signed without the secret and carries a "sign" parameter
        // rather than "signkey".
        String url  = getRequestURL(api,"api/status",para,"");
        CloseableHttpClient client = HttpClientBuilder.create().build();
        try {
            // POST with no body; all parameters, including the signature, travel in the query
            // string.
            HttpPost get = new HttpPost(url);
            get.setConfig(getTimeoutConfig());
            CloseableHttpResponse response = client.execute(get);
            String body = EntityUtils.toString(response.getEntity());
            JSONObject json = JSON.parseObject(body);
            status.setResponse(body);
            String returnStatus = json.getJSONObject("sududa").getString("status");
            // Unlike submit, "-9" and "10" always count as failure here regardless of the tips
            // text, and any status other than "1", "-9" or "10" is reported as still processing.
            if (returnStatus.equals("1")) {
                status.setSuccess(true);
            } else if(returnStatus.equals("-9") || returnStatus.equals("10")){
                status.setFail(true);
            } else {
                status.setProcessing(true);
            }
            return status;
        } finally {
            client.close();
        }
    }

    @Override
    public BigDecimal queryBalance() throws Exception {

        String api =this.apiUrl;
        Map<String, String> para = new HashMap<String, String>();
        para.put("username", username);
        para.put("timestamp", (int) (System.currentTimeMillis() / 1000)+"");
        para.put("ver", "3");
        para.put("format", "json");
        String url;
        if(Environment.isDaily()){
            url  = getRequestURL(api+"QueryBalance","",para,secret);
        }else {
            url =  getRequestURL(api,"api/userinfo",para,secret);
        }

        CloseableHttpClient client = HttpClientBuilder.create().build();
        try {
            HttpPost get = new HttpPost(url);
            get.setConfig(getTimeoutConfig());

            CloseableHttpResponse response = null;
            response = client.execute(get);
            String body = EntityUtils.toString(response.getEntity());
            JSONObject json = JSON.parseObject(body);
            if ("1".equals(json.getJSONObject("sududa").getString("status"))) {
                return new BigDecimal(json.getJSONObject("sududa").getString("balance"));
            }else{
                throw new Exception(body);
            }
        } finally {
            client.close();
        }
    }

    @Override
    public SupplierData.SupplierOrderStatus callbackParse(HttpServletRequest request)throws Exception {
        BaseSupplierOrderStatus ret = new BaseSupplierOrderStatus();

        final String orderNum = request.getParameter("orderNum");
        String status = request.getParameter("status");

        OrdersDto order = null;
        SupplierOrderDto so = null;
        // A number starting with "talrevex" is looked up as a supplier-order number; anything else
        // is treated as a platform order number and resolved through its order.
        if (orderNum.startsWith("talrevex")) {
            so = supplierOrdersService.findByTalrevexOrderNum(orderNum);
        } else {
            order = orderReadManagerBo.findByOrderNum(orderNum);
            so = supplierOrdersService.find(order.getSupplierOrderId());
        }
        SupplierProductDto sp = supplierProductsService.find(so.getSupplierProductId());

        // A product from another supplier, or a status other than "1", "-9" or "10", returns a
        // status object with no flag set.
        if ("phonebill-sududa".equals(sp.getSupplier())) {
            if("-9".equals(status)||"10".equals(status)){
                ret.setFail(true);
            }else if("1".equals(status)){
                ret.setSuccess(true);
            }
        }

        return ret;
    }

    @Override
    public String getSupplierName() {
        return "sudoda";
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    /**
     * Matches by substring in the listed order, so suffixed names like "广东省" still give 44 and
     * "黑龙江省" gives 23; the first listed match wins and any unmatched name gives 0.
     */
    public static int toProvinceInt(String province){
        if(province.contains("北京")){
            return 11;
        }else if(province.contains("天津")){
            return 12;
        }else if(province.contains("河北")){
            return 13;
        }else if(province.contains("山西")){
            return 14;
        }else if(province.contains("内蒙")){
            return 15;
        }else if(province.contains("辽宁")){
            return 21;
        }else if(province.contains("吉林")){
            return 22;
        }else if(province.contains("黑龙江")){
            return 23;
        }else if(province.contains("上海")){
            return 31;
        }else if(province.contains("江苏")){
            return 32;
        }else if(province.contains("浙江")){
            return 33;
        }else if(province.contains("安徽")){
            return 34;
        }else if(province.contains("福建")){
            return 35;
        }else if(province.contains("江西")){
            return 36;
        }else if(province.contains("山东")){
            return 37;
        }else if(province.contains("河南")){
            return 41;
        }else if(province.contains("湖北")){
            return 42;
        }else if(province.contains("湖南")){
            return 43;
        }else if(province.contains("广东")){
            return 44;
        }else if(province.contains("广西")){
            return 45;
        }else if(province.contains("海南")){
            return 46;
        }else if(province.contains("重庆")){
            return 50;
        }else if(province.contains("四川")){
            return 51;
        }else if(province.contains("贵州")){
            return 52;
        }else if(province.contains("云南")){
            return 53;
        }else if(province.contains("西藏")){
            return 54;
        }else if(province.contains("陕西")){
            return 61;
        }else if(province.contains("甘肃")){
            return 62;
        }else if(province.contains("青海")){
            return 63;
        }else if(province.contains("宁夏")){
            return 64;
        }else if(province.contains("新疆")){
            return 65;
        }else{
            return 0;
        }
    }

    /**
     * Reverse of toProvinceInt over the same codes after trimming, so " 44 " gives "广东"; "0" maps
     * to "全国" (nationwide) and any unlisted code gives null.
     */
    public static String toProvinceName(String value){
        if("0".equals(value.trim())){
            return "全国";
        }
        if("11".equals(value.trim())){
            return "北京";
        }else if("12".equals(value.trim())){
            return "天津";
        }else if("13".equals(value.trim())){
            return "河北";
        }else if("14".equals(value.trim())){
            return "山西";
        }else if("15".equals(value.trim())){
            return "内蒙";
        }else if("21".equals(value.trim())){
            return "辽宁";
        }else if("22".equals(value.trim())){
            return "吉林";
        }else if("23".equals(value.trim())){
            return "黑龙江";
        }else if("31".equals(value.trim())){
            return "上海";
        }else if("32".equals(value.trim())){
            return "江苏";
        }else if("33".equals(value.trim())){
            return "浙江";
        }else if("34".equals(value.trim())){
            return "安徽";
        }else if("35".equals(value.trim())){
            return "福建";
        }else if("36".equals(value.trim())){
            return "江西";
        }else if("37".equals(value.trim())){
            return "山东";
        }else if("41".equals(value.trim())){
            return "河南";
        }else if("42".equals(value.trim())){
            return "湖北";
        }else if("43".equals(value.trim())){
            return "湖南";
        }else if("44".equals(value.trim())){
            return "广东";
        }else if("45".equals(value.trim())){
            return "广西";
        }else if("46".equals(value.trim())){
            return "海南";
        }else if("50".equals(value.trim())){
            return "重庆";
        }else if("51".equals(value.trim())){
            return "四川";
        }else if("52".equals(value.trim())){
            return "贵州";
        }else if("53".equals(value.trim())){
            return "云南";
        }else if("54".equals(value.trim())){
            return "西藏";
        }else if("61".equals(value.trim())){
            return "陕西";
        }else if("62".equals(value.trim())){
            return "甘肃";
        }else if("63".equals(value.trim())){
            return "青海";
        }else if("64".equals(value.trim())){
            return "宁夏";
        }else if("65".equals(value.trim())){
            return "新疆";
        }else{
            return null;
        }
    }

    @Override
    public void supplierCallback(SupplierResponse response) {
        final Long orderId = Long.valueOf(response.getOrderId());
        final Long consumerId = Long.valueOf(response.getConsumerId());
        if (response.getCallbackType().equals("completed")) {
            Exception exception = null;
            // successBlock's exceptions, such as a non-JSON body, are captured so finallyBlock
            // still runs first and the flow worker then gets onException instead of onFinish.
            try {
                successBlock(response);
            } catch (Exception e) {
                exception = e;
            } finally {
                finallyBlock(response);
            }
            if (exception == null) {
                // onFinish receives the response with whatever flags successBlock set, including
                // the shortage case where neither success nor fail is set.
                supplierExchangeFlowWorker.onFinish(orderId, consumerId, response);
            } else {
                supplierExchangeFlowWorker.onException(orderId, consumerId, exception);
            }
        } else if (response.getCallbackType().equals("failed")) {
            // For failed or cancelled requests no body is parsed, but the supplier order is still
            // marked sent and logged before the exception is raised to the flow worker.
            finallyBlock(response);
            supplierExchangeFlowWorker.onException(orderId, consumerId, new Exception(response.getErrorMessage()));
        } else if (response.getCallbackType().equals("cancelled")) {
            finallyBlock(response);
            supplierExchangeFlowWorker.onException(orderId, consumerId, new Exception("请求被取消"));
        }
    }

    /**
     * 请求上游成功的情况 的代码块
     *
     * @param resp 请求响应
     * @throws Exception 出现的异常,出现异常判断为请求上游失败
     */
    private void successBlock(SupplierResponse resp) throws Exception {
        // Applies the same status and tips mapping as submit, writing the outcome onto the
        // SupplierResponse instead of a fresh exchange response.
        String body = resp.getBody();
        JSONObject json = JSON.parseObject(body);
        String status=json.getJSONObject("sududa").getString("status");
        if ("1".equals(status)) {
            resp.setSuccess(true);
        }else if("10".equals(status)||"-9".equals(status)){
            String tips=json.getJSONObject("sududa").getString("tips");
            if(tips!=null &&tips.contains("账户余额不足")){
                resp.setError4Admin("卡单:"+tips);
                resp.setError4Developer("兑换失败");
                resp.setError4Consumer("兑换失败，请稍后重试");
            }else if(tips!=null && tips.contains("库存不足")){
                resp.setError4Admin("卡单:"+tips);
                resp.setError4Developer("兑换失败");
                resp.setError4Consumer("兑换失败，请稍后重试");
            } else {
                resp.setFail(true);
                resp.setError4Admin("供应商端提交订单失败:"+json.getJSONObject("sududa").getString("tips")+"("+status+")");
                resp.setError4Developer("兑换失败");
                resp.setError4Consumer("兑换失败，请稍后重试");
            }
        }
    }

    /**
     * 请求上游的 finally 代码块
     *
     * @param resp 请求响应
     */
    private void finallyBlock(SupplierResponse resp) {
        // Builds an update carrying only the id, "send" status and the current time; the id
        // strings must parse as longs or Long.valueOf throws.
        final SupplierOrderDto so4u = new SupplierOrderDto(Long.valueOf(resp.getSupplierOrderId()));
        so4u.setStatus("send");
        so4u.setSendTime(new Date());
        supplierOrdersService.update(so4u);
        // Unlike submit, the log row here sets neither success nor timestamps, and the response
        // body is assigned twice with the same value.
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

    public static String getRequestURL(String url,String path, Map<String, String> para, String key) throws Exception {
        String param="";
        String signType="";
        // Forces a leading slash so "" becomes "/" and "api/recharge" becomes "/api/recharge"; a
        // path that already starts with "/" is kept.
        if (path.indexOf("/")!=0) {
            path = "/" + path;
        }
        List<Map.Entry<String,String>> list = new ArrayList<Map.Entry<String,String>>(para.entrySet());
        Collections.sort(list,new Comparator<Map.Entry<String,String>>() {
            //升序排序
            public int compare(Map.Entry<String, String> o1,
                               Map.Entry<String, String> o2) {
                // Plain String ordering by key, so the signed order is case-sensitive and
                // independent of the HashMap's iteration order.
                return o1.getKey().toString().compareTo(o2.getKey());
            }
        });
        for(int i=0;i<list.size();i++){
            Map.Entry<String,String> m=list.get(i);
            String k= m.getKey();
            // Values are inserted as-is with no URL encoding, so the URL and the signed text
            // contain the raw characters.
            param += k+"="+ m.getValue()+"&";
        }
        param = path + "?" + param;
        // The URL keeps the trailing "&", which is what separates the last parameter from the
        // signature appended below.
        url += param;
        // A non-empty key is appended right after the final "&" of the signed text; a null or
        // empty key instead drops that "&" and uses the "sign" name.
        if (!"".equals(key) && key!= null) {
            param += key;
            signType = "signkey";
        }else {
            param=param.substring(0,param.length()-1);
            signType = "sign";
        }
        // The entire signed string, including the path, "?" and "&", is URL-encoded with UTF-8
        // before hashing, so the hash covers the encoded form and not the host.
        String sign = MD5.md5(URLEncoder.encode(param, "UTF-8"));
        url += signType + "=" + sign;

        return url;
    }

}

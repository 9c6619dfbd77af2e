/*
 * Handles HTTP calls to each app's developer server for credits: a blocking balance query that
 * saves the returned balance, and non-blocking credit deduction for mall orders and for manual
 * lottery orders. A deduction builds CreditConsumeParams from the order, its app and its consumer,
 * and signs them with the app secret. It submits the request to ThreadPoolConsumeCreditsService,
 * keyed by app id. The HTTP callback parses the JSON reply after flattening it one level. On
 * success it saves any returned balance, records the developer bizId in the unique-check table and
 * writes the bizId back onto the order. It logs the call through StatHttpRequestLog and then
 * passes onSuccess or onFail to an executor. Orders that need no deduction finish with onSuccess
 * without any request.
 */
package cn.com.talrevex.order.center.biz.service.exchange2.tool;

import cn.com.talrevex.activity.center.api.dto.activity.OperatingActivityDto;
import cn.com.talrevex.activity.center.api.dto.manual.ManualLotteryOrderDto;
import cn.com.talrevex.activity.center.api.remoteservice.activity.RemoteOperatingActivityServiceNew;
import cn.com.talrevex.activity.center.api.remoteservice.manual.RemoteManualOrderLotteryService;
import cn.com.talrevex.credits.sdk.AssembleTool;
import cn.com.talrevex.credits.sdk.CreditConsumeParams;
import cn.com.talrevex.credits.sdk.SignTool;
import cn.com.talrevex.order.center.api.dto.log.HttpRequestLogDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.orders_extra.OrdersExtraDto;
import cn.com.talrevex.order.center.biz.bo.OrderReadManagerBo;
import cn.com.talrevex.order.center.biz.constant.Environment;
import cn.com.talrevex.order.center.biz.dao.unique_check.UniqueOrderCheckDao;
import cn.com.talrevex.order.center.biz.entity.unique_check.UniqueOrderCheckEntity;
import cn.com.talrevex.order.center.biz.exception.DeveloperConsumeFailedException;
import cn.com.talrevex.order.center.biz.service.exchange.tool.ThreadPoolConsumeCreditsService;
import cn.com.talrevex.order.center.biz.service.exchange.tool.ThreadPoolLotteryService;
import cn.com.talrevex.order.center.biz.service.log.ConsumeCreditsLog;
import cn.com.talrevex.order.center.biz.service.log.QueryCreditsLog;
import cn.com.talrevex.order.center.biz.service.log.StatHttpRequestLog;
import cn.com.talrevex.order.center.biz.service.orders.consumer.OrdersTextChangeService;
import cn.com.talrevex.order.center.biz.service.orders_extra.OrdersExtraService;
import cn.com.talrevex.service.domain.dataobject.AppDO;
import cn.com.talrevex.service.domain.dataobject.AppItemDO;
import cn.com.talrevex.service.domain.dataobject.ConsumerDO;
import cn.com.talrevex.service.remoteservice.RemoteAppItemService;
import cn.com.talrevex.service.remoteservice.RemoteAppService;
import cn.com.talrevex.service.remoteservice.RemoteConsumerService;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.apache.commons.lang.StringUtils;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.concurrent.FutureCallback;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Spring component whose only fields are a logger and injected services, so concurrent calls share
 * nothing but those collaborators.
 */
@Component
public class ToDeveloperTool2 {

    protected Logger log = LoggerFactory.getLogger(ToDeveloperTool2.class);


    /**
     * Loads a mall order by order id together with consumer id, as the deduction path does before
     * anything else.
     */
    @Autowired
    private OrderReadManagerBo orderReadManagerBo;

    @Autowired
    protected RemoteConsumerService remoteConsumerService;

    /**
     * A failed insert through this DAO is treated as a repeated developer bizId for the app, which
     * turns a successful deduction reply into a failure.
     */
    @Autowired
    protected UniqueOrderCheckDao uniqueOrderCheckDAO;

    @Autowired
    protected OrdersTextChangeService ordersTextChangeService;

    @Autowired
    protected OrdersExtraService ordersExtraService;

    @Autowired
    protected RemoteAppService remoteAppService;

    @Autowired
    protected RemoteManualOrderLotteryService remoteManualOrderLotteryService;

    @Autowired
    protected RemoteAppItemService remoteAppItemService;

    @Autowired
    protected RemoteOperatingActivityServiceNew remoteOperatingActivityServiceNew;

    /**
     * Flattens one level: a top-level value that is a JSONObject is replaced by its own entries,
     * and its container key is dropped. Other values are copied as they are. Example:
     * {"status":"ok","data":{"credits":100,"bizId":"b1"}} gives
     * {"status":"ok","credits":100,"bizId":"b1"}. Deeper objects stay nested. When a nested key
     * equals another key, the later put in keySet order wins. A null argument throws, so callers
     * check for null first.
     */
    public static JSONObject getOneDegreeJson(JSONObject o){
        JSONObject json = new JSONObject();
        for (String key : o.keySet()) {
            if (o.get(key) instanceof JSONObject) {
                JSONObject json2 = (JSONObject) o.get(key);
                for (String key2 : json2.keySet()) {
                    json.put(key2, json2.get(key2));
                }
            } else {
                json.put(key, o.get(key));
            }
        }
        return json;
    }

    /**
     * Returns the developer's balance and stores it for the consumer. Returns null when the
     * request or JSON parsing fails. Throws when parsing yields null, when there is no query URL,
     * or when status is not "ok".
     */
    public Long queryCreditsAndUpdate(Long consumerId) throws Exception {
        ConsumerDO consumer = remoteConsumerService.find(consumerId);
        AppDO app = remoteAppService.find(consumer.getAppId());

        if (app.getCreditsRemainQueryUrl() == null) {
            throw new RuntimeException("没有填写查询地址");
        }

        Map<String, String> map = new HashMap<>();
        map.put("appKey", app.getAppKey());
        map.put("uid", consumer.getPartnerUserId());
        map.put("appSecret", app.getAppSecret());
        map.put("timestamp", (new Date().getTime()) + "");

        // The signature is computed while appSecret is still in the map and the secret is removed
        // only afterwards. The secret therefore takes part in the signature but never appears in
        // the assembled query string. Swapping these steps would change the signature.
        String sign = SignTool.sign(map);
        map.put("sign", sign);
        map.remove("appSecret");
        String queryUrl = app.getCreditsRemainQueryUrl();
        // In the daily environment only, four app ids get a fixed query endpoint in place of their
        // configured one. Every other app keeps its configured URL.
        if(Environment.isDaily()){
            if (app.getId()==1L) {
                queryUrl="http://203.0.113.1:9002/DeveloperApi/creditsQuery";
            }
            else if (app.getId()==513L) {
                queryUrl="http://203.0.113.1:9002/developerApi2/creditsQuery";
            }
            else if (app.getId()==484L) {
                queryUrl="http://203.0.113.1:9002/developerApi3/creditsQuery";
            }
            else if (app.getId()==485L) {
                queryUrl="http://203.0.113.1:9002/developerApi4/creditsQuery";
            }
        }
        String url = AssembleTool.assembleUrl(queryUrl, map);

        // A fresh client is built for each call and closed on every path through the request and
        // read steps.
        CloseableHttpClient client = HttpClientBuilder.create().build();

        HttpGet get = new HttpGet(url);
        CloseableHttpResponse response = null;
        String body = null;
        try {
            // A transport failure is logged and mapped to a null result rather than an exception.
            // Callers must therefore treat null as an unknown balance.
            response = client.execute(get);
        } catch (Exception e) {
            // 请求失败
            QueryCreditsLog.info("积分查询失败，appId=" + app.getId() , e);
            client.close();
            return null;
        }
        // The finally block closes the response and the client even if reading the body throws.
        // That read exception then propagates to the caller.
        try {
            body = EntityUtils.toString(response.getEntity(), "utf-8");
        } finally {
            response.close();
            client.close();
        }
        JSONObject respJson = null;
        try {
            // A parse error also yields null, like a transport failure, and the body is not
            // included in the log.
            respJson = JSON.parseObject(body);
        } catch (Exception e) {
            QueryCreditsLog.info("积分查询结果解析失败，appId=" + app.getId(), e);
            return null;
        }
        if (respJson == null) {
            throw new Exception("响应内容异常");
        }
        // Status is matched ignoring case. Unlike the consume path, the reply is not flattened:
        // credits are read from the nested "data" object and saved before being returned.
        if ("ok".equalsIgnoreCase(respJson.getString("status"))) {
            // 成功
            Long credits = respJson.getJSONObject("data").getLong("credits");
            // 保存开发者返回的积分
            remoteConsumerService.updateCredits(consumerId, credits);
            return credits;
        } else {
            throw new Exception(respJson.getString("errorMessage"));
        }
    }

    /**
     * Any exception thrown while preparing the request, such as from the order, consumer or app
     * lookups, is logged. It is then delivered as onFail through es, so the caller receives
     * synchronous errors on the same executor as asynchronous outcomes.
     */
    public void asyncConsumeCredits(Long orderId, Long consumerId, ConsumeCreditsCallback callback, ExecutorService es) {
        try {
            asyncConsumeCreditsInner(orderId, consumerId, callback, es);
        } catch (Exception e) {
            log.error("asyncConsumeCredits error", e);
            es.submit(new Runnable() {
                @Override
                public void run() {
                    callback.onFail(e);
                }
            });
        }
    }

    /**
     * The checks run in order: first the charge modes that need no deduction, then zero credits,
     * then a null consume URL. Only then is an HTTP request sent. Every outcome reaches the
     * callback by a task submitted to es.
     */
    private void asyncConsumeCreditsInner(final Long orderId, final Long consumerId, final ConsumeCreditsCallback callback, ExecutorService es) throws Exception {
        // 查询订单
        final OrdersDto order = orderReadManagerBo.find(orderId, consumerId);
        // Each of these seven charge modes ends with onSuccess without contacting the developer.
        // The callback is still submitted to es so it runs on the same executor as real outcomes.
        if ("api".equals(order.getChargeMode())) {
            // api充值方式没有接口问题和扣积分问题
            es.submit(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
            return;
        }

        if ("turntable".equals(order.getChargeMode())) {
            // 大转盘接口没有接口问题和扣积分问题
            es.submit(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
            return;
        }

        if ("singlelottery".equals(order.getChargeMode())) {
            // 单品营销活动接口没有接口问题和扣积分问题
            es.submit(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
            return;
        }
        if ("hdtool".equals(order.getChargeMode())) {
            // 营销活动接口没有接口问题和扣积分问题
            es.submit(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
            return;
        }
        if ("game".equals(order.getChargeMode())) {
            // 营销活动接口没有接口问题和扣积分问题
            es.submit(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
            return;
        }
        if ("question".equals(order.getChargeMode())) {
            // 问卷调查问题接口没有接口问题和扣积分问题
            es.submit(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
            return;
        }
        if ("quizz".equals(order.getChargeMode())) {
            // 猜红包问题接口没有接口问题和扣积分问题
            es.submit(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
            return;
        }
        // No credits to deduct, so success is reported without a request. This check comes after
        // the charge-mode checks, so those modes succeed whatever their credits are.
        if (order.getCredits() == 0) {
            es.submit(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
            return;
        }

        // The consumer supplies the partner uid and the app supplies the key, the secret and the
        // consume URL. Both are looked up from ids stored on the order.
        ConsumerDO consumer = remoteConsumerService.find(order.getConsumerId());
        AppDO app = remoteAppService.find(order.getAppId());

        // The timestamp is the moment of building the request, not the order's creation time.
        final CreditConsumeParams p = new CreditConsumeParams();
        p.setAppKey(app.getAppKey());
        p.setCredits(order.getCredits());
        p.setOrderNum(order.getOrderNum());
        p.setUid(consumer.getPartnerUserId());
        p.setTimestamp(new Date());
        p.setType(order.getType());
        p.setIp(order.getIp());
        p.setFacePrice(order.getFacePrice());//设置面值信息
        p.setActualPrice(order.getActualPrice());//设置结算价信息
        // Only the audit status "wait" sets waitAudit. Any other status leaves the parameter at
        // its default.
        if ("wait".equals(order.getAuditStatus())) {
            p.setWaitAudit(true);
        }
        p.setDescription(order.getBrief());
        // An item code is sent only for coupon and object orders that have an app item, and only
        // when that item's developer custom code is not blank.
        if(order.getAppItemId() != null
                && ("coupon".equals(order.getType()) || "object".equals(order.getType()))){
            AppItemDO ai = remoteAppItemService.find(order.getAppItemId());
            if(StringUtils.isNotBlank(ai.getDevCustomCode())){
                p.setItemCode(ai.getDevCustomCode());
            }
        }
        //玩法透传参数
        OrdersExtraDto oe = ordersExtraService.findByOrderIdAndType(order.getId(), "orders");
        if(oe != null && oe.getTransfer() != null){
            p.setTransfer(oe.getTransfer());
        }
        // bizParams is split on ':' and what is sent depends on the type. For example, with
        // bizParams "A:B:C", phonebill, qb and phoneflow send "A" as both the field and params,
        // and alipaycode sends only the phone "A". alipayfast sends only alipay "A", and alipay
        // sends "A:B" as both alipay and params. virtual and object send the whole "A:B:C" as
        // params. Any other type sets none of these fields.
        if ("phonebill".equals(order.getType())) {
            p.setPhone(order.getBizParams().split(":")[0]);
            p.setParams(order.getBizParams().split(":")[0]);
        } else if ("qb".equals(order.getType())) {
            p.setQq(order.getBizParams().split(":")[0]);
            p.setParams(order.getBizParams().split(":")[0]);
        } else if ("phoneflow".equals(order.getType())) {
            p.setPhone(order.getBizParams().split(":")[0]);
            p.setParams(order.getBizParams().split(":")[0]);
        } else if ("alipaycode".equals(order.getType())) {
            p.setPhone(order.getBizParams().split(":")[0]);
        } else if ("alipayfast".equals(order.getType())) {
            p.setAlipay(order.getBizParams().split(":")[0]);
        } else if ("alipay".equals(order.getType())) {
            String[] s = order.getBizParams().split(":");
            String biz = s[0] + ":" + s[1];
            p.setAlipay(biz);
            p.setParams(biz);
        } else if ("virtual".equals(order.getType())) {
            p.setParams(order.getBizParams());
        } else if ("object".equals(order.getType())) {
            p.setParams(order.getBizParams());
        }

        // The app secret goes into building the request map. The same map feeds both the GET URL
        // and the alternative request below.
        final Map<String, String> map = p.toRequestMap(app.getAppSecret());

        // A missing consume URL is reported through es as a failure before any request is built.
        if (app.getCreditsConsumeRequestUrl() == null) {
            es.submit(new Runnable() {
                @Override
                public void run() {
                    callback.onFail(new Exception("扣积分地址不能为空"));
                }
            });
            return;
        }

        // The URL is always assembled because the callback logs it and attaches it to failures,
        // even when the request is built by assembleRequest.
        final String url = AssembleTool.assembleUrl(app.getCreditsConsumeRequestUrl(), map);
        HttpUriRequest request = null;
        // When the environment place is "baiduyun", the request is built by
        // AssembleTool.assembleRequest. Everywhere else it is a plain GET on the assembled URL.
        if ("baiduyun".equals(Environment.getPlace())) {
            request = AssembleTool.assembleRequest(app.getCreditsConsumeRequestUrl(), map);
        } else {
            request = new HttpGet(url);
        }

        // The request is queued per app id, and FutureCallback invokes one of cancelled, completed
        // or failed for it. Each of them logs through finallyBlock and then hands the result to
        // es.
        ThreadPoolConsumeCreditsService.get().submit(order.getAppId(), request, new FutureCallback<HttpResponse>() {
            @Override
            public void cancelled() {
                ConsumeCreditsLog.info("request url:" + url);
                ConsumeCreditsLog.info("向开发者请求扣积分，请求被取消");
                // A cancelled request becomes a DeveloperConsumeFailedException with normalFail
                // false and no developer response. It is logged with a null body.
                final DeveloperConsumeFailedException exc = new DeveloperConsumeFailedException("", "请求被取消");
                exc.setUrl(url);
                exc.setFailType(1);
                exc.setNormalFail(false);
                exc.setInterfaceType(1);

                finallyBlock(null, exc);

                es.submit(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFail(exc);
                    }
                });
            }

            @Override
            public void completed(HttpResponse response) {
                // Any exception that is not already a DeveloperConsumeFailedException is wrapped
                // as a network error with its message as the developer response. This covers a
                // failed body read, a null parse result, and a failing balance update or bizId
                // write-back after an "ok" reply. finallyBlock runs either way, with the body if
                // it was read.
                String body = null;
                Exception exception = null;
                try {
                    body = EntityUtils.toString(response.getEntity(), "utf-8");
                    successBlock(response, body);
                } catch (Exception e) {
                    exception = e;
                    if (!(e instanceof DeveloperConsumeFailedException)) {
                        DeveloperConsumeFailedException exc = new DeveloperConsumeFailedException("", "向开发者请求扣积分，网络请求出错");
                        exc.setUrl(url);
                        exc.setDevRespone(e.getMessage());
                        exc.setFailType(1);
                        exc.setNormalFail(false);
                        exc.setInterfaceType(1);
                        exception = exc;
                    }
                } finally {
                    finallyBlock(body, exception);
                }
                // The final copy lets the anonymous Runnable capture the outcome. A null value
                // means success.
                final Exception finallyE = exception;
                es.submit(new Runnable() {
                    @Override
                    public void run() {
                        if (finallyE == null) {
                            callback.onSuccess();
                        } else {
                            callback.onFail(finallyE);
                        }
                    }
                });
            }

            @Override
            public void failed(Exception e) {
                ConsumeCreditsLog.info("request url:" + url, e);
                ConsumeCreditsLog.info("向开发者请求扣积分，网络请求出错:", e);
                // Transport failures are normalised to the same network-error exception as in
                // completed, so callers see one exception type on every failure path.
                if (!(e instanceof DeveloperConsumeFailedException)) {
                    DeveloperConsumeFailedException exc = new DeveloperConsumeFailedException("", "向开发者请求扣积分，网络请求出错");
                    exc.setUrl(url);
                    exc.setDevRespone(e.getMessage());
                    exc.setFailType(1);
                    exc.setNormalFail(false);
                    exc.setInterfaceType(1);
                    e = exc;
                }
                finallyBlock(null, e);
                final Exception finallyE = e;
                es.submit(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFail(finallyE);
                    }
                });
            }

            // Turns the developer's reply into success or a thrown exception. Unparseable JSON
            // throws with the raw body attached. A null parse result throws a plain Exception,
            // which completed then wraps. Otherwise the flattened reply is checked for status
            // "ok".
            private void successBlock(HttpResponse response, String body) throws Exception {
                JSONObject o = null;
                try {
                    o = JSON.parseObject(body);
                } catch (Exception e) {
                    ConsumeCreditsLog.info("request url:" + url);
                    ConsumeCreditsLog.info("resp body:" + body);
                    ConsumeCreditsLog.info("JSON解析失败", e);
                    DeveloperConsumeFailedException exc = new DeveloperConsumeFailedException("", "开发者服务器响应内容JSON解析失败");
                    exc.setUrl(url);
                    exc.setDevRespone(body);
                    exc.setFailType(3);
                    exc.setNormalFail(false);
                    exc.setInterfaceType(1);
                    throw exc;
                }
                if (o == null) {
                    throw new Exception("响应内容异常");
                }
                JSONObject json = getOneDegreeJson(o);

                if ("ok".equalsIgnoreCase(json.getString("status"))) {
                    // 成功
                    Long credits = json.getLong("credits");
                    // A missing or negative credits value leaves the stored balance unchanged. For
                    // example, -1 is ignored while 0 is saved.
                    if (credits != null && credits >= 0) {
                        // 开发者不返回积分表示不校正，否则保存返回的积分
                        remoteConsumerService.updateCredits(consumer.getId(), credits);
                    }

                    // 记调用对照表成功
                    String bizId = json.getString("bizId");
                    // The insert of appId, bizId and source "mall" is the duplicate check. Any
                    // exception from it fails the deduction with the body attached, and the order
                    // then keeps no bizId.
                    UniqueOrderCheckEntity uoc = new UniqueOrderCheckEntity(true);
                    uoc.setAppId(app.getId());
                    uoc.setDeveloperBizId(bizId);
                    uoc.setSource("mall");
                    try {
                        uniqueOrderCheckDAO.insert(uoc);
                    } catch (Exception e) {
                        log.error("开发者订单号重复，APP=" + app.getId() + "开发者订单号为：" + bizId, e.getMessage());
                        DeveloperConsumeFailedException exc = new DeveloperConsumeFailedException("", "创建订单失败,开发者订单号不能重复");
                        exc.setUrl(url);
                        exc.setDevRespone(body);
                        exc.setFailType(2);
                        exc.setNormalFail(false);
                        exc.setInterfaceType(1);
                        throw exc;
                    }

                    // 回写orders表
                    OrdersDto ordersToUpdate = new OrdersDto(order.getId());
                    ordersToUpdate.setDeveloperBizId(bizId);
                    ordersTextChangeService.updateDevelopBizId(ordersToUpdate.getId(), consumer.getId(), ordersToUpdate.getDeveloperBizId());
                } else {
                    // A non-"ok" status carries the developer's errorMessage and sets normalFail
                    // true. Transport, parse and duplicate failures set it false. No URL or body
                    // is attached here.
                    DeveloperConsumeFailedException dcf = new DeveloperConsumeFailedException("", json.getString("errorMessage"));
                    dcf.setNormalFail(true);
                    throw dcf;
                }
            }

            // Writes exactly one request-log entry per outcome. It counts as a success only when
            // no exception occurred, and the body is null for the cancelled and failed paths.
            private void finallyBlock(String body, Exception e) {
                HttpRequestLogDto hrl = new HttpRequestLogDto(true);
                hrl.setUrl(url);
                hrl.setType("ToDeveloper");
                hrl.setTag("consume");
                hrl.setOrderId(order.getId());
                hrl.setConsumerId(order.getConsumerId());
                hrl.setAppId(order.getAppId());
                if (e == null) {
                    hrl.setSuccess(true);
                } else {
                    hrl.setSuccess(false);
                }
                hrl.setResp(body);
                StatHttpRequestLog.log(hrl);
            }
        });
    }

    /**
     * Unlike asyncConsumeCredits, a synchronous error here calls onFail directly on the calling
     * thread instead of submitting it to an executor.
     */
    public void asyncManualLotteryConsumeCredits(final Long manualLotteryOrderId, final ConsumeCreditsCallback callback) {
        try {
            asyncManualLotteryConsumeCreditsInner(manualLotteryOrderId, callback);
        } catch (Exception e) {
            log.error("asyncManualLotteryConsumeCredits error", e);
            callback.onFail(e);
        }
    }

    /**
     * Follows the same steps as the mall path for a manual lottery order. Outcomes go through
     * ThreadPoolLotteryService instead of a caller-supplied executor, and there are no charge-mode
     * or URL checks.
     */
    private void asyncManualLotteryConsumeCreditsInner(final Long manualLotteryOrderId, final ConsumeCreditsCallback callback) throws Exception {
        // 查询手动开奖订单
        final ManualLotteryOrderDto manualLotteryOrder = remoteManualOrderLotteryService.find(manualLotteryOrderId);
        // Zero credits means nothing to deduct, so success is reported through the lottery pool
        // without a request.
        if (manualLotteryOrder.getCredits() == 0) {
            ThreadPoolLotteryService.get().submit(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
            return;
        }

        ConsumerDO consumer = remoteConsumerService.find(manualLotteryOrder.getConsumerId());
        AppDO app = remoteAppService.find(manualLotteryOrder.getAppId());

        final CreditConsumeParams p = new CreditConsumeParams();
        p.setAppKey(app.getAppKey());
        p.setCredits(manualLotteryOrder.getCredits());
        // The order number is derived from the manual lottery order id. The type is fixed as
        // "manualLottery", and both prices are 0 because there is no purchased item.
        p.setOrderNum(ManualLotteryOrderDto.generateOrderNum(manualLotteryOrderId));
        p.setUid(consumer.getPartnerUserId());
        p.setTimestamp(new Date());
        p.setType("manualLottery");
        p.setIp(manualLotteryOrder.getIp());
        p.setFacePrice(0);//设置面值信息
        p.setActualPrice(0);//设置结算价信息
        // The description is "手动开奖," followed by the operating activity's title, so that activity
        // must be found.
        OperatingActivityDto oa = remoteOperatingActivityServiceNew.find(manualLotteryOrder.getOperatingActivityId());
        p.setDescription("手动开奖," + oa.getTitle());

        //玩法透传参数
        OrdersExtraDto oe = ordersExtraService.findByOrderIdAndType(manualLotteryOrderId, "manuallottery");
        if(oe != null && oe.getTransfer() != null){
            p.setTransfer(oe.getTransfer());
        }

        final Map<String, String> map = p.toRequestMap(app.getAppSecret());

        final String url = AssembleTool.assembleUrl(app.getCreditsConsumeRequestUrl(), map);
        HttpUriRequest request = null;
        if ("baiduyun".equals(Environment.getPlace())) {
            request = AssembleTool.assembleRequest(app.getCreditsConsumeRequestUrl(), map);
        } else {
            request = new HttpGet(url);
        }

        // The callback has the same shape as the mall one. It differs only in the log text, the
        // unique-check source, the write-back target and the lottery pool that delivers results.
        ThreadPoolConsumeCreditsService.get().submit(manualLotteryOrder.getAppId(), request, new FutureCallback<HttpResponse>() {
            @Override
            public void cancelled() {
                ConsumeCreditsLog.info("request url:" + url);
                ConsumeCreditsLog.info("请求被取消");
                final DeveloperConsumeFailedException exc = new DeveloperConsumeFailedException("", "请求被取消");
                exc.setUrl(url);
                exc.setFailType(1);
                exc.setNormalFail(false);
                exc.setInterfaceType(1);

                finallyBlock(null, exc);

                ThreadPoolLotteryService.get().submit(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFail(exc);
                    }
                });
            }

            @Override
            public void completed(HttpResponse response) {
                String body = null;
                Exception exception = null;
                try {
                    body = EntityUtils.toString(response.getEntity(), "utf-8");
                    // As in the mall path, a non-DeveloperConsumeFailedException from reading or
                    // handling the body is reported as a network error.
                    successBlock(body);
                } catch (Exception e) {
                    exception = e;
                    if (!(e instanceof DeveloperConsumeFailedException)) {
                        DeveloperConsumeFailedException exc = new DeveloperConsumeFailedException("", "向开发者请求扣积分，网络请求出错");
                        exc.setUrl(url);
                        exc.setDevRespone(e.getMessage());
                        exc.setFailType(1);
                        exc.setNormalFail(false);
                        exc.setInterfaceType(1);
                        exception = exc;
                    }
                } finally {
                    finallyBlock(body, exception);
                }
                final Exception finallyE = exception;
                ThreadPoolLotteryService.get().submit(new Runnable() {
                    @Override
                    public void run() {
                        if (finallyE == null) {
                            callback.onSuccess();
                        } else {
                            callback.onFail(finallyE);
                        }
                    }
                });
            }

            @Override
            public void failed(Exception e) {
                ConsumeCreditsLog.info("request url:" + url, e);
                // This failure log also carries the app id, which the mall path omits.
                ConsumeCreditsLog.info("向开发者请求扣积分，网络请求出错: appId=" + app.getId(), e);
                if (!(e instanceof DeveloperConsumeFailedException)) {
                    DeveloperConsumeFailedException exc = new DeveloperConsumeFailedException("", "向开发者请求扣积分，网络请求出错");
                    exc.setUrl(url);
                    exc.setDevRespone(e.getMessage());
                    exc.setFailType(1);
                    exc.setNormalFail(false);
                    exc.setInterfaceType(1);
                    e = exc;
                }
                finallyBlock(null, e);
                final Exception finallyE = e;
                ThreadPoolLotteryService.get().submit(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFail(finallyE);
                    }
                });
            }

            // Mirrors the mall successBlock, except that a null parse result throws "服务器异常". The
            // unique-check source here is "manuallottery".
            private void successBlock(String body) throws Exception {
                JSONObject o = null;
                try {
                    o = JSON.parseObject(body);
                } catch (Exception e) {
                    ConsumeCreditsLog.info("request url:" + url);
                    ConsumeCreditsLog.info("resp body:" + body);
                    ConsumeCreditsLog.info("JSON解析失败", e);
                    DeveloperConsumeFailedException exc = new DeveloperConsumeFailedException("", "开发者服务器响应内容JSON解析失败");
                    exc.setUrl(url);
                    exc.setDevRespone(body);
                    exc.setFailType(3);
                    exc.setNormalFail(false);
                    exc.setInterfaceType(1);
                    throw exc;
                }
                if (o == null) {
                    throw new Exception("服务器异常");
                }
                JSONObject json = getOneDegreeJson(o);

                if ("ok".equalsIgnoreCase(json.getString("status"))) {
                    // 成功
                    Long credits = json.getLong("credits");
                    if (credits != null && credits >= 0) {
                        // 开发者不返回积分表示不校正，否则保存返回的积分
                        remoteConsumerService.updateCredits(consumer.getId(), credits);
                    }

                    // 记调用对照表成功
                    String bizId = json.getString("bizId");
                    UniqueOrderCheckEntity uoc = new UniqueOrderCheckEntity(true);
                    uoc.setAppId(app.getId());
                    uoc.setDeveloperBizId(bizId);
                    uoc.setSource("manuallottery");
                    try {
                        uniqueOrderCheckDAO.insert(uoc);
                    } catch (Exception e) {
                        log.error("开发者订单号重复，APP=" + app.getId() + "开发者订单号为：" + bizId, e.getMessage());
                        DeveloperConsumeFailedException exc = new DeveloperConsumeFailedException("", "创建订单失败,开发者订单号不能重复");
                        exc.setUrl(url);
                        exc.setDevRespone(body);
                        exc.setFailType(2);
                        exc.setNormalFail(false);
                        exc.setInterfaceType(1);
                        throw exc;
                    }

                    // 回写
                    ManualLotteryOrderDto manualOrderToUpdate = new ManualLotteryOrderDto(manualLotteryOrder.getId());
                    manualOrderToUpdate.setDeveloperBizId(bizId);
                    manualOrderToUpdate.setGmtModified(new Date());
                    remoteManualOrderLotteryService.update(manualOrderToUpdate);
                } else {
                    DeveloperConsumeFailedException dcf = new DeveloperConsumeFailedException("", json.getString("errorMessage"));
                    dcf.setNormalFail(true);
                    throw dcf;
                }
            }

            // The manual lottery order id is stored in the turntableOrderId field. The consumer
            // and app ids come from the consumer record, and the developer id from the app.
            private void finallyBlock(String body, Exception e) {
                HttpRequestLogDto hrl = new HttpRequestLogDto(true);
                hrl.setUrl(url);
                hrl.setType("ToDeveloper");
                hrl.setTag("consume");
                hrl.setTurntableOrderId(manualLotteryOrder.getId());
                hrl.setConsumerId(consumer.getId());
                hrl.setAppId(consumer.getAppId());
                hrl.setDeveloperId(app.getDeveloperId());
                if (e == null) {
                    hrl.setSuccess(true);
                } else {
                    hrl.setSuccess(false);
                }
                hrl.setResp(body);
                StatHttpRequestLog.log(hrl);
            }
        });
    }



}

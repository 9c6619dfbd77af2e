// Stand-in for the mall's supplier gateway (outside this program): it takes the suppliers' requests from the
// app.queue.<kind>.requset topics, performs the HTTP request each describes and answers the outcome as a
// SupplierResponse on the app.queue.<kind>.callback topic. Alipay transfers come as single requests; the gateway
// gathers them into batches (AlipayBatchExecutor, the batch transfer of the official Alipay supplier's account).
package cn.com.talrevex.stub;

import cn.com.talrevex.order.center.api.dto.flowwork.SupplierResponse;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.AlipayBatchExecutor;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.SupplierRequest;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl.AlipayOfficialSupplier2;
import cn.com.talrevex.order.center.biz.service.message.MessageConsumer;
import cn.com.talrevex.order.center.biz.service.message.MessageService;
import cn.com.talrevex.order.center.biz.support.TopicConstant;

import com.alibaba.fastjson.JSON;
import org.apache.http.NameValuePair;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.stereotype.Service;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A request without params is a GET of its httpUrl; with the param "entity" a POST of that JSON; with other params a
 * form POST of them. An answer of the supplier (whatever its HTTP status) is callbackType "completed" with the body;
 * a request that gets no answer is "failed" with the error.
 */
@Service
public class SupplierGateway implements InitializingBean, DisposableBean {

    private static final Logger log = LoggerFactory.getLogger(SupplierGateway.class);

    private final MessageService messageService;
    private final TopicConstant topics;
    private final AlipayBatchExecutor alipayBatchExecutor;
    private final CloseableHttpClient client = HttpClients.custom().setDefaultRequestConfig(RequestConfig.custom()
            .setConnectTimeout(10000).setSocketTimeout(30000).build()).build();
    private final List<MessageConsumer> consumers = new ArrayList<>();

    public SupplierGateway(MessageService messageService, TopicConstant topics, AlipayBatchExecutor alipayBatchExecutor) {
        this.messageService = messageService;
        this.topics = topics;
        this.alipayBatchExecutor = alipayBatchExecutor;
    }

    @Override
    public void afterPropertiesSet() {
        relay("qb", topics.getQbRequest(), topics.getQbCallback());
        relay("phonebill", topics.getPhonebillRequest(), topics.getPhonebillCallback());
        relay("phoneflow", topics.getPhoneflowRequest(), topics.getPhoneflowCallback());
        relay("virtual", topics.getVirtualRequest(), topics.getVirtualCallback());
        consumers.add(messageService.consumer("supplier-gateway-alipay", topics.getAlipayRequest(),
                body -> alipayBatchExecutor.addAlipayOrder(JSON.parseObject(body, AlipayOfficialSupplier2.AlipayOfficialRequest.class))));
        consumers.forEach(MessageConsumer::start);
    }

    private void relay(String kind, String requestTopic, String callbackTopic) {
        consumers.add(messageService.consumer("supplier-gateway-" + kind, requestTopic,
                body -> messageService.sendMsg(callbackTopic, JSON.toJSONString(perform(JSON.parseObject(body, SupplierRequest.class))))));
    }

    SupplierResponse perform(SupplierRequest request) {
        SupplierResponse response = new SupplierResponse();
        response.setOrderId(request.getOrderId());
        response.setConsumerId(request.getConsumerId());
        response.setAppId(request.getAppId());
        response.setSupplierOrderId(request.getSupplierOrderId());
        response.setUrl(request.getHttpUrl());
        try (CloseableHttpResponse answer = client.execute(toHttp(request))) {
            response.setBody(EntityUtils.toString(answer.getEntity(), StandardCharsets.UTF_8));
            response.setCallbackType("completed");
        } catch (Exception e) {
            log.warn("supplier request of order {} failed: {}", request.getOrderId(), request.getHttpUrl(), e);
            response.setCallbackType("failed");
            response.setErrorMessage(String.valueOf(e.getMessage()));
        }
        return response;
    }

    private static HttpRequestBase toHttp(SupplierRequest request) {
        Map<String, String> params = request.getParams();
        if (params == null || params.isEmpty()) {
            return new HttpGet(request.getHttpUrl());
        }
        HttpPost post = new HttpPost(request.getHttpUrl());
        if (params.containsKey("entity")) {
            post.setEntity(new StringEntity(params.get("entity"), ContentType.APPLICATION_JSON));
        } else {
            List<NameValuePair> form = new ArrayList<>();
            params.forEach((k, v) -> form.add(new BasicNameValuePair(k, v)));
            post.setEntity(new UrlEncodedFormEntity(form, StandardCharsets.UTF_8));
        }
        return post;
    }

    @Override
    public void destroy() throws Exception {
        consumers.forEach(MessageConsumer::stop);
        client.close();
    }
}

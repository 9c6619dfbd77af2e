/*
 * Serializable carrier for one outbound supplier call: the complete URL to request, plus the ids
 * needed to match the reply to its order. In the shown code it is turned into JSON with fastjson
 * and published as a message, so its property names become the JSON keys.
 */
package cn.com.talrevex.order.center.biz.service.exchange2.supplier;

import java.io.Serializable;
import java.util.Map;

/**
 * 发往 app.queue.&lt;类型&gt;.requset 的对接商请求：由外部网关按 httpUrl（及 params）请求对接商，
 * 结果以 SupplierResponse 回到 app.queue.&lt;类型&gt;.callback
 */
public class SupplierRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Holds the full URL including its query string; nothing here builds or encodes parameters, so
     * the caller must put signing and encoding into it.
     */
    private String httpUrl;
    private String appId;
    /**
     * All ids are strings; callers convert numeric ids with String.valueOf.
     */
    private String consumerId;
    private String orderId;
    private String supplierOrderId;
    private String supplierName;
    private Map<String, String> params;

    public String getHttpUrl() {
        return httpUrl;
    }

    public void setHttpUrl(String httpUrl) {
        this.httpUrl = httpUrl;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSupplierOrderId() {
        return supplierOrderId;
    }

    public void setSupplierOrderId(String supplierOrderId) {
        this.supplierOrderId = supplierOrderId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }
}

/*
 * Abstract base for suppliers. Subclasses inherit injected lookups for orders, supplier orders and
 * supplier products, several remote services, a per-instance flag that switches HTTP request
 * logging, and a helper that builds timeouts for synchronous calls to a supplier.
 */
package cn.com.talrevex.order.center.biz.service.exchange2.supplier;

import cn.com.talrevex.activity.center.api.remoteservice.manual.RemoteManualOrderLotteryService;
import cn.com.talrevex.order.center.biz.bo.OrderReadManagerBo;
import cn.com.talrevex.order.center.biz.service.exchange.supplier.Supplier;
import cn.com.talrevex.order.center.biz.service.supplier_order.SupplierOrdersService;
import cn.com.talrevex.order.center.biz.service.supplier_order.SupplierProductsService;
import cn.com.talrevex.service.remoteservice.RemoteAppService;
import cn.com.talrevex.service.remoteservice.RemoteConsumerService;

import org.apache.http.client.config.RequestConfig;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 对接商公共基类：订单/供应商订单/供应商商品的读取，请求日志开关，同步请求的超时设置
 */
public abstract class BaseSupplier2 implements Supplier {

    /**
     * Values are milliseconds, as RequestConfig expects: 10 s to connect and to lease a pooled
     * connection, and 30 s of socket inactivity while reading.
     */
    private static final int CONNECT_TIMEOUT = 10000;
    private static final int SOCKET_TIMEOUT = 30000;

    @Autowired
    protected OrderReadManagerBo orderReadManagerBo;
    @Autowired
    protected SupplierOrdersService supplierOrdersService;
    @Autowired
    protected SupplierProductsService supplierProductsService;
    @Autowired
    protected RemoteManualOrderLotteryService remoteManualOrderLotteryService;
    @Autowired
    protected RemoteAppService remoteAppService;
    @Autowired
    protected RemoteConsumerService remoteConsumerService;

    /**
     * On by default; it is set through the Supplier interface and checked by subclasses before
     * they write HTTP logs.
     */
    private boolean httpLogEnable = true;

    @Override
    public void setHttpLogEnable(boolean flag) {
        this.httpLogEnable = flag;
    }

    @Override
    public boolean isHttpLogEnable() {
        return httpLogEnable;
    }

    /**
     * 向对接商发起同步请求时使用的超时设置
     */
    protected RequestConfig getTimeoutConfig() {
        // Builds a new config on each call; callers attach it to each request with setConfig.
        return RequestConfig.custom()
                .setConnectTimeout(CONNECT_TIMEOUT)
                .setConnectionRequestTimeout(CONNECT_TIMEOUT)
                .setSocketTimeout(SOCKET_TIMEOUT)
                .build();
    }
}

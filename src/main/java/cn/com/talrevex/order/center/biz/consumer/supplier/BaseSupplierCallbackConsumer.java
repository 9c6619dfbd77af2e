/*
 * Shared base for consumers of supplier callback topics. Each message body is parsed as a
 * SupplierResponse, and its supplier order and that order's supplier product are loaded. The
 * product's supplier string then chooses the handler through the subclass's getSupplier. start and
 * stop manage one lazily created MessageConsumer under the subclass's group name, and destroy
 * stops it when the Spring context closes.
 */
package cn.com.talrevex.order.center.biz.consumer.supplier;

import cn.com.talrevex.order.center.api.dto.flowwork.SupplierResponse;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierOrderDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierProductDto;
import cn.com.talrevex.order.center.biz.service.exchange.supplier.Supplier;
import cn.com.talrevex.order.center.biz.service.message.MessageConsumer;
import cn.com.talrevex.order.center.biz.service.message.MessageService;
import cn.com.talrevex.order.center.biz.service.supplier_order.SupplierOrdersService;
import cn.com.talrevex.order.center.biz.service.supplier_order.SupplierProductsService;
import cn.com.talrevex.order.center.biz.support.TopicConstant;

import com.alibaba.fastjson.JSON;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 消费 app.queue.&lt;类型&gt;.callback 上的 SupplierResponse：按其供应商订单的供应商商品（supplier_product.supplier）
 * 找到发出请求的对接商，交给它的 supplierCallback
 */
public abstract class BaseSupplierCallbackConsumer implements Supplier.SupplierCallbackConsumer, DisposableBean {

    private static final Logger log = LoggerFactory.getLogger(BaseSupplierCallbackConsumer.class);

    @Autowired
    protected TopicConstant topicConstant;
    @Autowired
    private MessageService messageService;
    @Autowired
    private SupplierOrdersService supplierOrdersService;
    @Autowired
    private SupplierProductsService supplierProductsService;

    /**
     * Created on the first start and reused by later starts.
     */
    private MessageConsumer consumer;

    /** 消费组名 */
    protected abstract String getName();

    protected abstract String getTopic();

    /** 供应商商品的 supplier 对应的对接商，没有则为 null */
    protected abstract Supplier getSupplier(String productSupplier);

    @Override
    public synchronized void start() {
        if (consumer == null) {
            consumer = messageService.consumer(getName(), getTopic(), this::consume);
        }
        consumer.start();
    }

    @Override
    public synchronized void stop() {
        if (consumer != null) {
            consumer.stop();
        }
    }

    /**
     * Spring calls this on shutdown, so the subscription stops before the bean is discarded.
     */
    @Override
    public void destroy() {
        stop();
    }

    private void consume(String body) {
        SupplierResponse response = JSON.parseObject(body, SupplierResponse.class);
        // Long.valueOf converts the response's supplier order id; a failure here is not caught in
        // this method.
        SupplierOrderDto so = supplierOrdersService.find(Long.valueOf(response.getSupplierOrderId()));
        // A missing supplier order or product short-circuits to null, so every failed lookup
        // reaches the single log-and-return below.
        SupplierProductDto sp = so == null ? null : supplierProductsService.find(so.getSupplierProductId());
        Supplier supplier = sp == null ? null : getSupplier(sp.getSupplier());
        if (supplier == null) {
            log.error("供应商回调无法处理，找不到对接商 topic=" + getTopic() + " body=" + body);
            return;
        }
        // Reached only when a handler was found; the handler receives the parsed response, not the
        // looked-up order.
        supplier.supplierCallback(response);
    }
}

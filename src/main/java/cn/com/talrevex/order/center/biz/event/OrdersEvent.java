/*
 * Pairs one OrdersDto with an event type and optional request parameters, exposes the order
 * through getData, and declares a listener with one callback per event type.
 */
package cn.com.talrevex.order.center.biz.event;

import cn.com.talrevex.order.center.api.dto.OrdersDto;

/**
 * 订单状态变更事件
 */
public class OrdersEvent implements TalrevexEvent<OrdersDto> {

    /**
     * 订单
     */
    private OrdersDto order;

    /**
     * Null when the event is built with the two-argument constructor; in the listener, only
     * onOrderCreate receives it.
     */
    private RequestParams request;

    /**
     * 类型
     */
    private OrdersEventType type;

    /**
     * Six values, matching the six listener callbacks one to one; a new value with no matching
     * callback has nothing here to receive it.
     */
    public enum OrdersEventType {
        OnOrderCreate,
        OnOrderSuccess,
        OnOrderFail,
        OnOrderAuditPass,
        OnOrderAuditReject,
        OnOrderLastSendTime,
    }

    /**
     * Delegates to the three-argument constructor with null request parameters.
     */
    public OrdersEvent(OrdersEventType type, OrdersDto order) {
        this(type, order, null);
    }

    public OrdersEvent(OrdersEventType type, OrdersDto order, RequestParams requestParams) {
        this.type = type;
        this.order = order;
        this.request = requestParams;
    }

    @Override
    public OrdersDto getData() {
        return order;
    }

    public OrdersEventType getType() {
        return type;
    }

    public RequestParams getRequest() {
        return request;
    }

    /**
     * 回调事件处理器
     */
    public interface OrdersEventListener {
        void onOrderCreate(OrdersDto order, RequestParams params);

        void onOrderSuccess(OrdersDto order);

        void onOrderFail(OrdersDto order);

        void onOrderAuditPass(OrdersDto order);

        void onOrderAuditReject(OrdersDto order);

        void onLastSendTime(OrdersDto orders);
    }
}

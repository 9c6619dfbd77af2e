/*
 * Event for an OrdersDto and the lifecycle step it reports: creation, final success or failure,
 * audit pass or reject, or the next resend time. Only the listener's creation callback also
 * receives the request parameters.
 */
package cn.com.talrevex.order.center.biz.core.event;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.service.tools.TalrevexEvent;

public class OrdersEvent implements TalrevexEvent<OrdersDto>{
	public static interface OrdersEventListener{
		void onOrderCreate(OrdersDto order,RequestParams request);
		void onOrderSuccess(OrdersDto order);
		void onOrderFail(OrdersDto order);
		void onOrderAuditPass(OrdersDto order);
		void onOrderAuditReject(OrdersDto order);
		//下一次重发时间
		void onLastSendTime(OrdersDto order);
	}
	public enum OrdersEventType{
		OnOrderCreate,OnOrderSuccess,OnOrderFail,OnOrderAuditPass,OnOrderAuditReject,OnOrderLastSendTime;
	}
	/**
	 * Leaves request null, so getRequest returns null for events built this way, including any
	 * OnOrderCreate event made with this constructor.
	 */
	public OrdersEvent(OrdersEventType type,OrdersDto order){
		this(type,order,null);
	}
	public OrdersEvent(OrdersEventType type,OrdersDto order,RequestParams request){
		this.type=type;
		this.order=order;
		this.request=request;
	}
	private OrdersEventType type;
	private OrdersDto order;
	private RequestParams request;
	
	public OrdersDto getData() {
		return order;
	}
	public OrdersEventType getType() {
		return type;
	}

	public RequestParams getRequest() {
		return request;
	}
}

/*
 * Wraps a TurntableOrderDO, a data object rather than a DTO as in the other events here, with one
 * of three steps: creation, success or failure.
 */
package cn.com.talrevex.order.center.biz.core.event;

import cn.com.talrevex.service.domain.dataobject.TurntableOrderDO;
import cn.com.talrevex.service.tools.TalrevexEvent;

public class TurntableEvent implements TalrevexEvent<TurntableOrderDO>{
	public static interface TurntableEventListener{
		void onOrderCreate(TurntableOrderDO order);
		void onOrderSuccess(TurntableOrderDO order);//订单状态成功
		void onOrderFail(TurntableOrderDO order);//订单状态失败
	}
	public enum TurntableEventType{
		OnOrderCreate,OnOrderSuccess,OnOrderFail;
	}
	/**
	 * Fields are written only here and no argument is checked, so getData may return null.
	 */
	public TurntableEvent(TurntableEventType type,TurntableOrderDO order){
		this.type=type;
		this.order=order;
	}
	private TurntableEventType type;
	private TurntableOrderDO order;
	
	public TurntableOrderDO getData() {
		return order;
	}
	public TurntableEventType getType() {
		return type;
	}
}

/*
 * Event that carries an OperatingActivityDto with its kind, whose only value is deletion, plus
 * optional request parameters; the nested listener has a single deletion callback.
 */
package cn.com.talrevex.order.center.biz.core.event;

import cn.com.talrevex.activity.center.api.dto.activity.OperatingActivityDto;
import cn.com.talrevex.service.tools.TalrevexEvent;

public class OperatingActivityEvent implements TalrevexEvent<OperatingActivityDto>{
	public static interface OperatingActivityEventListener{
		void onDeleted(OperatingActivityDto order);
	}
	public enum OperatingActivityEventType{
		OnDeleted;
	}
	/**
	 * The two-argument form passes a null request, so getRequest returns null for events built
	 * this way.
	 */
	public OperatingActivityEvent(OperatingActivityEventType type,OperatingActivityDto activity){
		this(type,activity,null);
	}
	public OperatingActivityEvent(OperatingActivityEventType type,OperatingActivityDto activity,RequestParams request){
		this.type=type;
		this.activity=activity;
		this.request=request;
	}
	private OperatingActivityEventType type;
	private OperatingActivityDto activity;
	/**
	 * RequestParams is the nested type inherited from TalrevexEvent; it may be null.
	 */
	private RequestParams request;

	public OperatingActivityDto getData() {
		return activity;
	}
	public OperatingActivityEventType getType() {
		return type;
	}

	public RequestParams getRequest() {
		return request;
	}
}

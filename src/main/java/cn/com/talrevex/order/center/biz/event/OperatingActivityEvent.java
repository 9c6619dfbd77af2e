/*
 * Announces a change to an operating activity, with OnDeleted as the only type, and can carry a
 * RequestParams object alongside the activity. Both constructors end in the three-argument one,
 * and getRequest hands back whatever was passed there.
 */
package cn.com.talrevex.order.center.biz.event;

import cn.com.talrevex.activity.center.api.dto.activity.OperatingActivityDto;

/**
 * 运营活动更改事件
 */
public class OperatingActivityEvent implements TalrevexEvent<OperatingActivityDto> {

    /**
     * 活动
     */
    private OperatingActivityDto activity;

    /**
     * Stays null for events built with the two-argument constructor, so readers of getRequest must
     * allow for null.
     */
    private RequestParams request;

    /**
     * 类型
     */
    private OperatingActivityEventType type;

    public enum OperatingActivityEventType {
        OnDeleted,
    }

    public OperatingActivityEvent(OperatingActivityEventType type, OperatingActivityDto activity) {
        this(type,activity,null);
    }

    public OperatingActivityEvent(OperatingActivityEventType type, OperatingActivityDto activity,RequestParams requestParams) {
        this.type = type;
        this.activity = activity;
        this.request = requestParams;
    }

    @Override
    public OperatingActivityDto getData() {
        return activity;
    }



    public OperatingActivityEventType getType() {
        return type;
    }

    public RequestParams getRequest() {
        return request;
    }

    /**
     * 回调事件处理器
     */
    public interface OperatingActivityEventListener {
        void onDeleted(OperatingActivityDto order);
    }
}

/*
 * Removes scheduled tasks whose source has been deleted. Item deletions and operating-activity
 * deletions each call RemoteAppScheduledTasksService.deleteBySourceIdAndSourceType, with source
 * type "item" or "activity". Shelf-on and shelf-off events are registered but do nothing.
 */
package cn.com.talrevex.order.center.biz.event.eventlistenner.realtime;

import cn.com.talrevex.activity.center.api.dto.activity.OperatingActivityDto;
import cn.com.talrevex.order.center.biz.core.event.TalrevexEventsRegister;
import cn.com.talrevex.order.center.biz.core.event.ItemEvent;
import cn.com.talrevex.order.center.biz.core.event.OperatingActivityEvent;
import cn.com.talrevex.service.domain.dataobject.AppItemDO;
import cn.com.talrevex.service.domain.vo.ItemKey;
import cn.com.talrevex.service.remoteservice.RemoteAppScheduledTasksService;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 对数据变更实时处理，删除时移除对应的定时任务
 */
@Component
public class ScheduledTasksRemoveRealtime implements InitializingBean {

    /**
     * Remote service that owns the scheduled tasks. This class only ever asks it to delete.
     */
    @Autowired
    private RemoteAppScheduledTasksService remoteAppScheduledTasksService;

    @Override
    public void afterPropertiesSet() throws Exception {
        //针对商品移除定时任务
        TalrevexEventsRegister.get().registItemEvent(new ItemEvent.ItemEventListener() {

            @Override
            public void onShelfOn(ItemKey itemKey) {

            }


            @Override
            public void onDeleted(ItemKey itemKey) {
                // Both checks are needed. A deletion event with no app item is skipped, so no
                // tasks are removed for it.
                if(itemKey!=null&&itemKey.getAppItem()!=null){
                    AppItemDO appItem=itemKey.getAppItem();
                    // The app item's id is the source id. The literal "item" must match the source
                    // type used when the tasks were created, or nothing is found to delete.
                    remoteAppScheduledTasksService.deleteBySourceIdAndSourceType(appItem.getId(), "item");
                }
            }

            @Override
            public void onShelfOff(ItemKey itemKey) {

            }
        });


        //活动删除时移除定时任务
        TalrevexEventsRegister.get().registOperatingActivityEvent(new OperatingActivityEvent.OperatingActivityEventListener() {
            @Override
            public void onDeleted(OperatingActivityDto activity) {
                // A null activity is ignored. Otherwise the activity id is paired with the source
                // type "activity".
                if(activity!=null){
                    remoteAppScheduledTasksService.deleteBySourceIdAndSourceType(activity.getId(), "activity");
                }
            }
        });
    }
}

/*
 * Keeps home-page push app items in step with single lotteries and activities by registering two
 * listeners at bean start-up. When a single lottery is updated and its op type is activity, the
 * listener creates or refreshes a backing item with source type 1. It then copies the lottery's
 * title, images, credits and subtitle onto each app item linked to that item. When an activity is
 * shut down or unpublished, it deletes the undeleted app items linked to each of the activity's
 * pushed items. Both paths reload the record by id instead of using the event payload directly.
 */
package cn.com.talrevex.order.center.biz.event.eventlistenner.realtime;

import cn.com.talrevex.activity.center.api.dto.duibaactivity.TalrevexActivityDto;
import cn.com.talrevex.activity.center.api.dto.singlelottery.TalrevexSingleLotteryDto;
import cn.com.talrevex.activity.center.api.remoteservice.duibaactivity.RemoteTalrevexActivityServiceNew;
import cn.com.talrevex.activity.center.api.remoteservice.singlelottery.RemoteTalrevexSingleLotteryServiceNew;
import cn.com.talrevex.order.center.biz.core.event.TalrevexActivityEvent;
import cn.com.talrevex.order.center.biz.core.event.TalrevexEventsRegister;
import cn.com.talrevex.order.center.biz.core.event.TalrevexSingleLotteryEvent;
import cn.com.talrevex.service.domain.dataobject.AppItemDO;
import cn.com.talrevex.service.domain.dataobject.ItemDO;
import cn.com.talrevex.service.remoteservice.RemoteAppItemService;
import cn.com.talrevex.service.remoteservice.RemoteItemService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 与单品抽奖、兑吧活动联动 同步首页推送
 * <br>
 */
@Component
public class TalrevexActivityMainPushRealtime implements InitializingBean {

    @Autowired
    private RemoteItemService remoteItemService;

    @Autowired
    private RemoteAppItemService remoteAppItemService;
    
    @Autowired
    private RemoteTalrevexSingleLotteryServiceNew remoteTalrevexSingleLotteryServiceNew;
    
    @Autowired
    private RemoteTalrevexActivityServiceNew remoteTalrevexActivityServiceNew;
    
    @Override
    public void afterPropertiesSet() throws Exception {
        // Single lottery listener: the disable event is ignored and the update event drives the
        // sync.
        TalrevexEventsRegister.get().registTalrevexSingleLotteryEvent(new TalrevexSingleLotteryEvent.TalrevexSingleLotteryEventListener() {

            @Override
            public void onSingleLotteryDisable(TalrevexSingleLotteryDto talrevexSingleLottery) {
                // 奖品停用  未实现 不做处理
            }

            @Override
            public void onSingleLotteryUpdate(TalrevexSingleLotteryDto talrevexSingleLottery) {
                // A null payload is ignored. Otherwise the lottery is reloaded by id, so the copy
                // uses the stored state.
                if(talrevexSingleLottery!=null){
                    TalrevexSingleLotteryDto talrevexSingleLotteryAc = remoteTalrevexSingleLotteryServiceNew.find(talrevexSingleLottery.getId());
                    // Only lotteries whose op type matches OP_TYPE_ACTIVITY are synced, and all
                    // others end here.
                    if(talrevexSingleLotteryAc.isOpTypeItem(TalrevexSingleLotteryDto.OP_TYPE_ACTIVITY)){
                        // Source type 1 is the same value that the activity disable path maps to
                        // single-lottery app items.
                        ItemDO item = remoteItemService.findBySourceRelationIdAndSourceType(talrevexSingleLotteryAc.getId(), 1);
                        // If there is no backing item yet, one is created from the lottery.
                        // Otherwise the existing item is updated in place by its id.
                        if(item == null){
                            remoteItemService.addFakeItemForTalrevexSingleLottery(talrevexSingleLotteryAc);
                        }else{
                            remoteItemService.updateFakeItemForTalrevexSingleLottery(talrevexSingleLotteryAc, item.getId());
                        }
                        
                        // After an add, the item is fetched again so that the new item's linked
                        // app items are refreshed in this same call. If it is still missing,
                        // nothing more is done.
                        if(item == null){
                            item = remoteItemService.findBySourceRelationIdAndSourceType(talrevexSingleLotteryAc.getId(), 1);
                        }
                        
                        if(item != null){
                            // Passes null as the deleted argument, whereas the disable path passes
                            // false.
                            List<AppItemDO> appItems = remoteAppItemService.findAllBySourceTypeAndRelationIdAndDeleted(AppItemDO.SourceTypeTalrevexActivitySingleLottery, item.getId(), null);
                            // 更新联动商品
                            AppItemDO updatedAppItem = null;
                            for (AppItemDO appItem : appItems) {
                                // A fresh AppItemDO that carries only the id collects the new
                                // values, which are then passed field by field to
                                // updateMainPushAppItem.
                                updatedAppItem = new AppItemDO(appItem.getId());
                                updatedAppItem.setTitle(talrevexSingleLotteryAc.getTitle());
                                updatedAppItem.setLogo(talrevexSingleLotteryAc.getLogo());
                                updatedAppItem.setSmallImage(talrevexSingleLotteryAc.getSmallImage());
                                updatedAppItem.setWhiteImage(talrevexSingleLotteryAc.getWhiteImage());
                                updatedAppItem.setBannerImage(talrevexSingleLotteryAc.getBannerImage());
                                // Credits come from the lottery's credits price, converted with
                                // longValue().
                                updatedAppItem.setCredits(talrevexSingleLotteryAc.getCreditsPrice().longValue());
                                updatedAppItem.setSubtitle(talrevexSingleLotteryAc.getSubtitle());
                                
                                remoteAppItemService.updateMainPushAppItem(updatedAppItem.getId(), updatedAppItem.getTitle(), updatedAppItem.getLogo(),
                                        updatedAppItem.getSmallImage(), updatedAppItem.getWhiteImage(), updatedAppItem.getBannerImage(),
                                        updatedAppItem.getCredits(), updatedAppItem.getSubtitle());
                            }
                        }
                        
                    }
                }
            }
        });
        
        TalrevexEventsRegister.get().registTalrevexActivityEvent(new TalrevexActivityEvent.TalrevexActivityEventListener(){
        
            @Override
            public void onTalrevexActivityDisable(TalrevexActivityDto talrevexActivity) {
                // 活动下架 删除联动商品推送
                if(TalrevexActivityDto.STATUS_SHUTDOWN == talrevexActivity.getStatus()||
                        TalrevexActivityDto.STATUS_UNPUBLISH == talrevexActivity.getStatus()){
                    // Only a shutdown or unpublished status gets this far. The activity is then
                    // reloaded so its push map can be read.
                    TalrevexActivityDto talrevexActivityAc = remoteTalrevexActivityServiceNew.find(talrevexActivity.getId());
                    // Each map key is an item id and each value is its push flag. Only entries
                    // equal to PUSH lead to deletions, and any other entry leaves item null and is
                    // skipped.
                    Map<Long,Integer> pushMap = talrevexActivityAc.getTalrevexActivityItemPushMap();
                    for(Map.Entry<Long,Integer> entry : pushMap.entrySet()){
                        ItemDO item = null;
                        // 拿到需要删除的商品推送
                        if(TalrevexActivityDto.PUSH == entry.getValue()){
                            item = remoteItemService.find(entry.getKey());
                        }
                        List<AppItemDO> appItems = null;
                        if(item != null){
                            // Source type 1 selects single-lottery app items and source type 0
                            // selects plain activity items. Any other source type leaves appItems
                            // null, so the entry is skipped.
                            if(item.getSourceType() == 1){
                                appItems = remoteAppItemService.findAllBySourceTypeAndRelationIdAndDeleted(AppItemDO.SourceTypeTalrevexActivitySingleLottery, item.getId(), false);
                            }else if(item.getSourceType() == 0){
                                appItems = remoteAppItemService.findAllBySourceTypeAndRelationIdAndDeleted(AppItemDO.SourceTypeTalrevexActivityItem, item.getId(), false);
                            }
                        }
                        if(appItems != null){
                            for (AppItemDO appItem : appItems) {
                                // Each linked app item is deleted by its own app id and id. Only
                                // the items that were not already marked deleted are listed.
                                remoteAppItemService.deleteAppItem(appItem.getAppId(), appItem.getId());
                            }
                        }
                    }
                }
            }
        });
        
    }
}

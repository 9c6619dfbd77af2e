/*
 * Removes culling configurations for content that stops running, using five disable listeners
 * registered with TalrevexEventsRegister at bean start-up: activities, single lotteries,
 * turntables, seconds-kill activities and hdtools. Each listener checks the payload's status. For
 * any status other than the running one, it looks up a single culling record by the content id and
 * a fixed source-type string, then deletes that record by its own id. The source-type strings are
 * talrevexActivity, talrevexSingleLottery, talrevexTurntable, talrevexSecondsKillActivity and
 * talrevexHdtool.
 */
package cn.com.talrevex.order.center.biz.event.eventlistenner.realtime;

import cn.com.talrevex.activity.center.api.dto.duibaactivity.TalrevexActivityDto;
import cn.com.talrevex.activity.center.api.dto.hdtool.TalrevexHdtoolDto;
import cn.com.talrevex.activity.center.api.dto.seconds_kill.TalrevexSecondsKillActivityDto;
import cn.com.talrevex.activity.center.api.dto.singlelottery.TalrevexSingleLotteryDto;
import cn.com.talrevex.order.center.biz.core.event.TalrevexActivityEvent;
import cn.com.talrevex.order.center.biz.core.event.TalrevexEventsRegister;
import cn.com.talrevex.order.center.biz.core.event.TalrevexHdtoolEvent;
import cn.com.talrevex.order.center.biz.core.event.TalrevexSecondsKillActivityEvent;
import cn.com.talrevex.order.center.biz.core.event.TalrevexSingleLotteryEvent;
import cn.com.talrevex.order.center.biz.core.event.TalrevexTurntableEvent;
import cn.com.talrevex.service.domain.dataobject.TalrevexCullingDO;
import cn.com.talrevex.service.item.domain.dataobject.TalrevexTurntableDO;
import cn.com.talrevex.service.remoteservice.RemoteTalrevexCullingService;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TalrevexCullingDisableContentRealtime implements InitializingBean{
    
    /**
     * Remote service that both finds and deletes culling records, used by each listener below.
     */
    @Autowired
    private RemoteTalrevexCullingService remoteTalrevexCullingService;

    @Override
    public void afterPropertiesSet() throws Exception {
        
        // Activity listener. The status is read from the event payload itself and is not reloaded.
        TalrevexEventsRegister.get().registTalrevexActivityEvent(new TalrevexActivityEvent.TalrevexActivityEventListener() {
            @Override
            public void onTalrevexActivityDisable(TalrevexActivityDto talrevexActivity) {
                //进行中的活动不做处理
                if(talrevexActivity.getStatus() != TalrevexActivityDto.STATUS_STARTUP){
                    //活动状态不是进行中 就根据 活动id和 类型 查是否有 配置
                    TalrevexCullingDO talrevexCulling = remoteTalrevexCullingService.findBySourceIdAndSourceType(talrevexActivity.getId(),"talrevexActivity");
                    // At most one record per activity is found and deleted, and when none is found
                    // no delete call is made.
                    if(talrevexCulling != null){
                        //有配置就删掉
                        remoteTalrevexCullingService.delete(talrevexCulling.getId());
                    }
                }
            }

        });
        
        // Single lottery listener: only the disable event prunes culling records.
        TalrevexEventsRegister.get().registTalrevexSingleLotteryEvent(new TalrevexSingleLotteryEvent.TalrevexSingleLotteryEventListener() {
            
            @Override
            public void onSingleLotteryDisable(TalrevexSingleLotteryDto talrevexSingleLottery) {
                //进行中的抽奖不做处理
                if(talrevexSingleLottery.getStatus() != TalrevexSingleLotteryDto.STATUS_STARTUP){
                    //活动状态不是进行中 就根据 活动id和 类型 查是否有 配置
                    TalrevexCullingDO talrevexCulling = remoteTalrevexCullingService.findBySourceIdAndSourceType(talrevexSingleLottery.getId(),"talrevexSingleLottery");
                    if(talrevexCulling != null){
                        //有配置就删掉
                        remoteTalrevexCullingService.delete(talrevexCulling.getId());
                    }
                }
            }
            
            // Lottery updates leave culling records untouched.
            @Override
            public void onSingleLotteryUpdate(TalrevexSingleLotteryDto talrevexSingleLottery) {
                
            }
        });
        
        // Turntable status is compared with the literal 1 rather than a named constant. A status
        // of 1 skips the cleanup, while a status of 0, for example, triggers it.
        TalrevexEventsRegister.get().registTalrevexTurntableEvent(new TalrevexTurntableEvent.TalrevexTurntableEventListener() {
            
            @Override
            public void onTurntableDisable(TalrevexTurntableDO talrevexTurntable) {
                //进行中的活动不做处理
                if(talrevexTurntable.getStatus() != 1){
                    //活动状态不是进行中 就根据 活动id和 类型 查是否有 配置
                    TalrevexCullingDO talrevexCulling = remoteTalrevexCullingService.findBySourceIdAndSourceType(talrevexTurntable.getId(),"talrevexTurntable");
                    // Deletes by the culling record's id, not by the turntable id.
                    if(talrevexCulling != null){
                        //有配置就删掉
                        remoteTalrevexCullingService.delete(talrevexCulling.getId());
                    }
                }
            }
        });
        
        
        // Seconds-kill activities are checked against their own STATUS_STARTUP constant.
        TalrevexEventsRegister.get().registTalrevexSecondsKillActivityEvent(new TalrevexSecondsKillActivityEvent.TalrevexSecondsKillActivityEventListener() {
            
            @Override
            public void onTalrevexSecondsKillActivityDisable(TalrevexSecondsKillActivityDto talrevexSecondsKillActivity) {
                //进行中的活动不做处理
                if(talrevexSecondsKillActivity.getStatus() != TalrevexSecondsKillActivityDto.STATUS_STARTUP){
                    //活动状态不是进行中 就根据 活动id和 类型 查是否有 配置
                    TalrevexCullingDO talrevexCulling = remoteTalrevexCullingService.findBySourceIdAndSourceType(talrevexSecondsKillActivity.getId(),"talrevexSecondsKillActivity");
                    // Same find-then-delete step as the other listeners, keyed on the string
                    // talrevexSecondsKillActivity.
                    if(talrevexCulling != null){
                        //有配置就删掉
                        remoteTalrevexCullingService.delete(talrevexCulling.getId());
                    }
                }
            }
        });
        
        // Hdtool also treats the literal 1 as the running status, so only statuses other than 1
        // reach the lookup.
        TalrevexEventsRegister.get().registTalrevexHdtoolEvent(new TalrevexHdtoolEvent.TalrevexHdtoolEventListener() {
            
            @Override
            public void onHdtoolDisable(TalrevexHdtoolDto talrevexHdtool) {
                //进行中的活动不做处理
                if(talrevexHdtool.getStatus() != 1){
                    //活动状态不是进行中 就根据 活动id和 类型 查是否有 配置
                    TalrevexCullingDO talrevexCulling = remoteTalrevexCullingService.findBySourceIdAndSourceType(talrevexHdtool.getId(),"talrevexHdtool");
                    // Deletes only when a record exists for this hdtool id under the
                    // talrevexHdtool type.
                    if(talrevexCulling != null){
                        //有配置就删掉
                        remoteTalrevexCullingService.delete(talrevexCulling.getId());
                    }
                }
            }
        });
        
    }
    
}

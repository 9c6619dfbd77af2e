/*
 * Removes an activity from the recommendation queue when it is disabled. One listener is
 * registered for each of five activity kinds: activity, single lottery, turntable, seconds-kill
 * and hdtool. Each checks that the status is not the started value, looks up the queue entry by
 * the activity id and a queue relation type, and deletes the entry if one exists. Hdtool also
 * chooses the relation type from its own type field.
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
import cn.com.talrevex.service.domain.dataobject.TalrevexRecommendQueueDO;
import cn.com.talrevex.service.item.domain.dataobject.TalrevexTurntableDO;
import cn.com.talrevex.service.remoteservice.RemoteTalrevexRecommendQueueService;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TalrevexRecommendQueueRealtime implements InitializingBean{
	/**
	 * The only collaborator. It is used to find a queue entry by relation and to delete it by
	 * entry id.
	 */
	@Autowired
	private RemoteTalrevexRecommendQueueService remoteTalrevexRecommendQueueService;
	@Override
	public void afterPropertiesSet() throws Exception {
		TalrevexEventsRegister.get().registTalrevexActivityEvent(new TalrevexActivityEvent.TalrevexActivityEventListener() {

			@Override
			public void onTalrevexActivityDisable(TalrevexActivityDto talrevexActivity) {
				// A disable event whose status is still STATUS_STARTUP leaves the queue untouched.
				if(talrevexActivity.getStatus()!=TalrevexActivityDto.STATUS_STARTUP){
					// One lookup per event, keyed by id and relation type. A null result means the
					// activity was never queued.
					TalrevexRecommendQueueDO talrevexRecommendQueue=remoteTalrevexRecommendQueueService.findByRelationIdAndRelationType(talrevexActivity.getId(), TalrevexRecommendQueueDO.TYPE_TALREVEX_ACTIVITY);
					if(talrevexRecommendQueue!=null){
						// The delete uses the queue entry's own id, not the activity id.
						remoteTalrevexRecommendQueueService.deleteRecommend(talrevexRecommendQueue.getId());
					}
				}
			}
		});
		TalrevexEventsRegister.get().registTalrevexSingleLotteryEvent(new TalrevexSingleLotteryEvent.TalrevexSingleLotteryEventListener(){

			@Override
			public void onSingleLotteryDisable(
					TalrevexSingleLotteryDto talrevexSingleLottery) {
				// Same guard as for activities, using the single-lottery DTO's STATUS_STARTUP.
				if(talrevexSingleLottery.getStatus()!=TalrevexSingleLotteryDto.STATUS_STARTUP){
					TalrevexRecommendQueueDO talrevexRecommendQueue=remoteTalrevexRecommendQueueService.findByRelationIdAndRelationType(talrevexSingleLottery.getId(), TalrevexRecommendQueueDO.TYPE_TALREVEX_SINGLE_LOTTERY);
					if(talrevexRecommendQueue!=null){
						remoteTalrevexRecommendQueueService.deleteRecommend(talrevexRecommendQueue.getId());
					}
				}
			}

			// Updates leave the recommendation queue unchanged.
			@Override
			public void onSingleLotteryUpdate(
					TalrevexSingleLotteryDto talrevexSingleLottery) {
				
			}
			
		});
		TalrevexEventsRegister.get().registTalrevexTurntableEvent(new TalrevexTurntableEvent.TalrevexTurntableEventListener() {
			@Override
			public void onTurntableDisable(TalrevexTurntableDO talrevexTurntable) {
				// The turntable compares against the literal status 1 rather than a named
				// constant.
				if (talrevexTurntable.getStatus() != 1) {
					TalrevexRecommendQueueDO talrevexRecommendQueue = remoteTalrevexRecommendQueueService.findByRelationIdAndRelationType(talrevexTurntable.getId(), TalrevexRecommendQueueDO.TYPE_TALREVEX_TURNTABLE);
					if (talrevexRecommendQueue != null) {
						remoteTalrevexRecommendQueueService.deleteRecommend(talrevexRecommendQueue.getId());
					}
				}
			}
		});
		TalrevexEventsRegister.get().registTalrevexSecondsKillActivityEvent(new TalrevexSecondsKillActivityEvent.TalrevexSecondsKillActivityEventListener() {
			@Override
			public void onTalrevexSecondsKillActivityDisable(TalrevexSecondsKillActivityDto talrevexSecondsKillActivity) {
				// The status is compared with the activity DTO's STATUS_STARTUP constant. The
				// queue relation type is TYPE_SECKILL.
				if(talrevexSecondsKillActivity.getStatus()!=TalrevexActivityDto.STATUS_STARTUP){
					TalrevexRecommendQueueDO talrevexRecommendQueue=remoteTalrevexRecommendQueueService.findByRelationIdAndRelationType(talrevexSecondsKillActivity.getId(), TalrevexRecommendQueueDO.TYPE_SECKILL);
					if(talrevexRecommendQueue!=null){
						remoteTalrevexRecommendQueueService.deleteRecommend(talrevexRecommendQueue.getId());
					}
				}
			}
		});

		TalrevexEventsRegister.get().registTalrevexHdtoolEvent(new TalrevexHdtoolEvent.TalrevexHdtoolEventListener() {
			@Override
			public void onHdtoolDisable(TalrevexHdtoolDto talrevexHdtool) {
				// Status 1 is treated as started and left alone.
				if (talrevexHdtool.getStatus() != 1) {
					TalrevexRecommendQueueDO talrevexRecommendQueue = null;
					// Hdtool type 2 maps to the scratch queue type, 1 to shake and 4 to tiger. Any
					// other type, for example 3, leaves the entry null, so nothing is deleted.
					if (talrevexHdtool.getType() == 2) {
						talrevexRecommendQueue = remoteTalrevexRecommendQueueService.findByRelationIdAndRelationType(talrevexHdtool.getId(), TalrevexRecommendQueueDO.TYPE_TALREVEX_SCRATCH);
                    } else if (talrevexHdtool.getType() == 1) {
                        talrevexRecommendQueue = remoteTalrevexRecommendQueueService.findByRelationIdAndRelationType(talrevexHdtool.getId(), TalrevexRecommendQueueDO.TYPE_TALREVEX_SHAKE);
                    }else if(talrevexHdtool.getType() == 4){
						talrevexRecommendQueue=remoteTalrevexRecommendQueueService.findByRelationIdAndRelationType(talrevexHdtool.getId(), TalrevexRecommendQueueDO.TYPE_TALREVEX_TIGER);
                    }
					// Skips the delete both when the type had no mapping and when the lookup found
					// no entry.
					if (talrevexRecommendQueue != null) {
						remoteTalrevexRecommendQueueService.deleteRecommend(talrevexRecommendQueue.getId());
					}
                }
            }
        });
    }
}

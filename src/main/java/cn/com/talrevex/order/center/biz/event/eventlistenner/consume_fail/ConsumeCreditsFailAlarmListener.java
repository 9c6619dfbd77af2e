/*
 * Reacts to failed credits-consumption requests for many order kinds by counting them per app in
 * memcached, sending SMS alarms when the count reaches set levels, and writing an app exception
 * log record. Spring builds the bean, and afterPropertiesSet registers it as the
 * ConsumeCreditsFailEvent listener. Each onConsume…Fail handler passes the order's consumer, app
 * and order ids to process with a fixed mode code. process chooses whether to count (plus) and
 * whether to build and insert the log. plus updates the shared counter and calls checkAlarm, which
 * sends the SMS on a pool thread, so callers are not blocked by the lookups and sends.
 */
package cn.com.talrevex.order.center.biz.event.eventlistenner.consume_fail;

import cn.com.talrevex.activity.center.api.dto.activity.OperatingActivityDto;
import cn.com.talrevex.activity.center.api.dto.game.TalrevexQuestionAnswerDto;
import cn.com.talrevex.activity.center.api.dto.game.TalrevexQuestionAnswerOrdersDto;
import cn.com.talrevex.activity.center.api.dto.guess.TalrevexGuessDto;
import cn.com.talrevex.activity.center.api.dto.guess.GuessOrdersDto;
import cn.com.talrevex.activity.center.api.dto.hdtool.TalrevexHdtoolDto;
import cn.com.talrevex.activity.center.api.dto.hdtool.HdtoolOrdersDto;
import cn.com.talrevex.activity.center.api.dto.manual.AppManualLotteryDto;
import cn.com.talrevex.activity.center.api.dto.manual.ManualLotteryOrderDto;
import cn.com.talrevex.activity.center.api.dto.ngame.TalrevexNgameDto;
import cn.com.talrevex.activity.center.api.dto.ngame.NgameOrdersDto;
import cn.com.talrevex.activity.center.api.dto.quizz.TalrevexQuizzDto;
import cn.com.talrevex.activity.center.api.dto.quizz.QuizzOrdersDto;
import cn.com.talrevex.activity.center.api.dto.singlelottery.AppSingleLotteryDto;
import cn.com.talrevex.activity.center.api.dto.singlelottery.TalrevexSingleLotteryDto;
import cn.com.talrevex.activity.center.api.dto.singlelottery.SingleLotteryOrderDto;
import cn.com.talrevex.activity.center.api.remoteservice.activity.RemoteOperatingActivityServiceNew;
import cn.com.talrevex.activity.center.api.remoteservice.game.RemoteTalrevexQuestionAnswerOrdersService;
import cn.com.talrevex.activity.center.api.remoteservice.game.RemoteTalrevexQuestionAnswerServiceNew;
import cn.com.talrevex.activity.center.api.remoteservice.guess.RemoteTalrevexGuessServiceNew;
import cn.com.talrevex.activity.center.api.remoteservice.guess.RemoteGuessOrdersSimpleService;
import cn.com.talrevex.activity.center.api.remoteservice.hdtool.RemoteCreditsHdtoolOrdersService;
import cn.com.talrevex.activity.center.api.remoteservice.hdtool.RemoteTalrevexHdtoolServiceNew;
import cn.com.talrevex.activity.center.api.remoteservice.manual.RemoteManualOrderLotteryService;
import cn.com.talrevex.activity.center.api.remoteservice.ngame.RemoteTalrevexNgameService;
import cn.com.talrevex.activity.center.api.remoteservice.ngame_con.RemoteNgameOrdersConsumerService;
import cn.com.talrevex.activity.center.api.remoteservice.quizz.RemoteTalrevexQuizzServiceInner;
import cn.com.talrevex.activity.center.api.remoteservice.quizz.RemoteQuizzOrdersSimpleService;
import cn.com.talrevex.activity.center.api.remoteservice.singlelottery.RemoteTalrevexSingleLotteryServiceNew;
import cn.com.talrevex.activity.center.api.remoteservice.singlelottery.RemoteSingleLotteryOrderService;
import cn.com.talrevex.dcommons.enums.GoodsTypeEnum;
import cn.com.talrevex.notifycenter.service.SmsRemindService;
import cn.com.talrevex.order.center.api.dto.game.GameOrdersDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.remoteservice.orders.consumer.RemoteOrdersSimpleService;
import cn.com.talrevex.order.center.biz.dao.temp.GameOrdersSimpleDao;
import cn.com.talrevex.order.center.biz.core.event.ConsumeCreditsFailEvent;
import cn.com.talrevex.order.center.biz.core.event.TalrevexEventsRegister;
import cn.com.talrevex.order.center.biz.support.DataValidateTool;
import cn.com.talrevex.order.center.biz.exception.DeveloperConsumeFailedException;
import cn.com.talrevex.order.center.biz.constant.Environment;
import cn.com.talrevex.order.center.biz.support.ThreadPoolTalrevexService;
import cn.com.talrevex.order.center.biz.support.ThreadPoolTalrevexServiceLog;
import cn.com.talrevex.service.domain.dataobject.AppDO;
import cn.com.talrevex.service.domain.dataobject.AppExceptionLogDO;
import cn.com.talrevex.service.domain.dataobject.AppExtraDO;
import cn.com.talrevex.service.domain.dataobject.AppItemDO;
import cn.com.talrevex.service.domain.dataobject.DeveloperDO;
import cn.com.talrevex.service.domain.dataobject.GameConfigTalrevexDO;
import cn.com.talrevex.service.domain.dataobject.ItemDO;
import cn.com.talrevex.service.domain.dataobject.TurntableOrderDO;
import cn.com.talrevex.service.item.domain.dataobject.TalrevexTurntableDO;
import cn.com.talrevex.service.item.remoteservice.RemoteTalrevexTurntableService;
import cn.com.talrevex.service.remoteservice.RemoteAppExceptionLogService;
import cn.com.talrevex.service.remoteservice.RemoteAppExtraService;
import cn.com.talrevex.service.remoteservice.RemoteAppItemService;
import cn.com.talrevex.service.remoteservice.RemoteAppManualLotteryService;
import cn.com.talrevex.service.remoteservice.RemoteAppService;
import cn.com.talrevex.service.remoteservice.RemoteDeveloperService;
import cn.com.talrevex.service.remoteservice.RemoteTalrevexQuizzService;
import cn.com.talrevex.service.remoteservice.RemoteGameConfigTalrevexService;
import cn.com.talrevex.service.remoteservice.RemoteItemService;
import cn.com.talrevex.service.remoteservice.RemoteSingleLotteryService;
import cn.com.talrevex.service.remoteservice.RemoteTurntableOrderService;
import cn.com.talrevex.wolf.dubbo.DubboResult;
import cn.com.talrevex.wolf.utils.BeanUtils;
import cn.com.talrevex.wolf.utils.DateUtils;

import java.text.NumberFormat;

import net.spy.memcached.MemcachedClient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * A Spring singleton that serves both as the failure listener and as an InitializingBean, so that
 * it can register itself once all the fields below are injected.
 */
@Component
public class ConsumeCreditsFailAlarmListener implements ConsumeCreditsFailEvent.ConsumeCreditsFailListener,InitializingBean{
	private static Logger log=LoggerFactory.getLogger(ConsumeCreditsFailAlarmListener.class);
	@Autowired
	private RemoteAppItemService remoteAppItemService;
	/**
	 * Holds two per-app counters: the failure count under the key from getKey, which plus writes,
	 * and a success count under "119-"+appId, which this class only reads.
	 */
	@Autowired
	private MemcachedClient memcachedClient;
	@Autowired
	private SmsRemindService smsRemindService;
	@Autowired
	private RemoteTurntableOrderService remoteTurntableOrderService;
	/**
	 * The single lottery order service, used only to load the order in mode 2 of process.
	 */
	@Autowired
	private RemoteSingleLotteryOrderService singleLotteryManager;
	@Autowired
	private RemoteTalrevexTurntableService remoteTalrevexTurntableService;
	@Autowired
	private RemoteTalrevexHdtoolServiceNew remoteTalrevexHdtoolServiceNew;
	@Autowired
	private RemoteTalrevexSingleLotteryServiceNew remoteTalrevexSingleLotteryServiceNew;
	/**
	 * Used in mode 2 for activities whose operating-activity type is 3. Type 2 goes through
	 * remoteTalrevexSingleLotteryServiceNew instead.
	 */
	@Autowired
	private RemoteSingleLotteryService remoteSingleLotteryService; 
	@Autowired
	private RemoteOrdersSimpleService remoteOrdersSimpleService;
	@Autowired
	private RemoteCreditsHdtoolOrdersService remoteCreditsHdtoolOrdersService;
	@Autowired
	private RemoteItemService remoteItemService;
	@Autowired
	private RemoteAppService remoteAppService;
	@Autowired
	private RemoteAppExceptionLogService remoteAppExceptionLogService;
	@Autowired
	private RemoteAppExtraService remoteAppExtraService;
	@Autowired
	private RemoteAppManualLotteryService remoteAppManualLotteryService;
	@Autowired
	private RemoteManualOrderLotteryService remoteManualOrderLotteryService;
	@Autowired
	private RemoteDeveloperService remoteDeveloperService;
	@Autowired
	private GameOrdersSimpleDao gameOrdersSimpleDao;
	@Autowired
	private RemoteGameConfigTalrevexService remoteGameConfigTalrevexService;
	@Autowired
	private RemoteTalrevexQuestionAnswerOrdersService remoteTalrevexQuestionAnswerOrdersService;
	@Autowired
	private RemoteTalrevexQuestionAnswerServiceNew remoteTalrevexQuestionAnswerServiceNew;
	@Autowired
	private RemoteQuizzOrdersSimpleService remoteQuizzOrdersSimpleService;
	@Autowired
	private RemoteTalrevexQuizzService remoteTalrevexQuizzService;
	@Autowired
	private RemoteTalrevexQuizzServiceInner remoteTalrevexQuizzServiceInner;
	@Autowired
	private RemoteNgameOrdersConsumerService remoteNgameOrdersConsumerService;
	@Autowired
	private RemoteTalrevexNgameService remoteTalrevexNgameService;
	@Autowired
	private RemoteGuessOrdersSimpleService remoteGuessOrdersSimpleService;
	@Autowired
	private RemoteTalrevexGuessServiceNew remoteTalrevexGuessServiceNew;
	@Autowired
	private RemoteOperatingActivityServiceNew remoteOperatingActivityServiceNew;
	/**
	 * Runs after dependency injection, so no event can reach process before the remote services
	 * and the memcached client are set.
	 */
	@Override
	public void afterPropertiesSet() throws Exception {
		TalrevexEventsRegister.get().registConsumeCreditsFailEvent(this);
	}
	/**
	 * Alarms only when the failure count equals exactly 10, 50, 100, 500 or 1000. plus raises the
	 * count by one per call, so each level triggers once until the counter entry expires. The lock
	 * on this instance serialises calls, and the lookups and SMS sends run later in the submitted
	 * task.
	 */
	private synchronized void checkAlarm(final Long appId,final Integer value,final Integer success) {
		if(value==10||value==50||value==100||value==500||value==1000){
			ThreadPoolTalrevexServiceLog.info("className: "+this.getClass().getName()+"   method: checkAlarm");
			ThreadPoolTalrevexService.get().submit(new Runnable() {
					@Override
					public void run() {
						// The app is loaded inside the task, and its name goes into every message
						// below.
						AppDO app=remoteAppService.find(appId);
						// A comma-separated list of platform alarm numbers. When it is null, the
						// platform SMS step is skipped and only the app or developer notice below
						// is attempted.
						String list=Environment.getConsumeFailAlarmList();
						if(list!=null){
							String[] phones=list.split(",");
							for (String p : phones) {
								// The try is per number, so a failure for one number is logged and
								// the loop goes on with the next.
								try {
									// The rate string looks like "5.00%". The part before '%' is
									// parsed back to a number to decide whether to send the SMS.
									String rate=getFailPercentRate(value, success);
									String text="App "+app.getName()+"("+appId+")今日扣积分请求失败次数达到"+value+"次(共计"+(value+success)+"次,失败率="+rate+")，请确认系统是否有异常情况";
									double r=Double.parseDouble(rate.substring(0, rate.indexOf("%")));
									// SMS goes out only when the failure rate is strictly above
									// 1%. For example, 10 failures with 990 successes gives
									// "1.00%", so only the error log is written. 50 failures with
									// 950 successes gives "5.00%", which sends the SMS.
									if(r>1.0d){
										smsRemindService.sendCreditsAlarmSms(p,app.getName(), value,success);
									}
									log.error(text);
								} catch (Exception e) {
									log.error("checkAlarm error", e);
								}
							}
						}
						// Phones set in the app's extra settings take precedence. The developer's
						// phone is used only when there is no extra record or its alarm phone is
						// null.
						AppExtraDO appExtra=remoteAppExtraService.findByAppId(appId);
						if(appExtra!=null&&appExtra.getAlarmPhone()!=null){
							String[] phones=appExtra.getAlarmPhone().split(",");
							for (String p : phones) {
								// Each listed number is checked on its own. Invalid ones are
								// logged with the app name instead of sent.
								if(DataValidateTool.checkMobileNumber(p)){
									try {
										String text="App "+app.getName()+"("+appId+"),今日异常订单数额已达"+value+"条，请确认系统是否有异常情况";
										smsRemindService.sendDevExceptionAlarmSms(p, app.getName(), value);
										log.error(text);
									} catch (Exception e) {
										log.error("checkDevExceptionAlarm error", e);
									}
								}else{
									log.error(app.getName()+":"+p+"，号码错误，短信通知失败");
								}
								
							}
						}else{
							// The fallback needs both the app and its developer id, and the
							// developer needs a phone. Otherwise no developer notice is sent.
							if(app!=null&&app.getDeveloperId()!=null){
								DeveloperDO developer=remoteDeveloperService.find(app.getDeveloperId());
								if(developer!=null&&developer.getPhone()!=null){
									if(DataValidateTool.checkMobileNumber(developer.getPhone())){
										try {
											String text="App "+app.getName()+"("+appId+"),今日异常订单数额已达"+value+"条，请确认系统是否有异常情况";
											smsRemindService.sendDevExceptionAlarmSms(developer.getPhone(), app.getName(), value);
											log.error(text);
										} catch (Exception e) {
											log.error("checkDevExceptionAlarm error", e);
										}
									}else{
										log.error(app.getName()+":"+developer.getPhone()+"，号码错误，短信通知失败");
									}
								}
							}
						}
					}
				},1);
			}
		}
	/**
	 * Computes failNum / (successNum + failNum) as a percentage with at least two fraction digits.
	 * The Integers are turned into doubles through string concatenation and parsing. Example: 10
	 * and 40 give 0.2, formatted as "20.00%". Callers reach this only from checkAlarm, where
	 * failNum is at least 10, so the divisor is never zero.
	 */
	private String getFailPercentRate(Integer failNum,Integer successNum) {
		NumberFormat format=NumberFormat.getPercentInstance();
		format.setMinimumFractionDigits(2);
		return format.format(Double.parseDouble(failNum+"")/Double.parseDouble((successNum+failNum)+""));
	}
	/**
	 * The failure-counter key is the fixed prefix 106, a dash and the app id, e.g. "106-42". It is
	 * kept apart from the "119-" success key read in plus.
	 */
	private String getKey(Long appId){
		return 106+"-"+appId;
	}
	/**
	 * Does a read-then-write increment under this object's lock. Both branches rewrite the entry
	 * with a fresh expiry from DateUtils.getToTomorrowSeconds(), and the count starts over once
	 * the entry is gone. Example: no entry gives a stored 1; an entry of 9 becomes 10, and
	 * checkAlarm then alarms.
	 */
	private synchronized void plus(Long appId) {
		Integer value=(Integer)memcachedClient.get(getKey(appId));
		if(value==null){
			value=1;
			memcachedClient.set(getKey(appId), DateUtils.getToTomorrowSeconds(), value);
		}else{
			value++;
			memcachedClient.set(getKey(appId), DateUtils.getToTomorrowSeconds(), value);
		}
		// When no success count is stored, it is taken as 0, so the rate computed in checkAlarm is
		// then 100%.
		Integer success=0;
		Object suc=memcachedClient.get(119+"-"+appId);
		if(null!=suc){
			success=(Integer) suc;
		}
		checkAlarm(appId,value,success);
	}
	
	//1、插入异常日志(当异常不是正常扣积分失败的情况)
	//2、记录扣积分请求失败次数,并判断是否需要进行短信报警(当异常不是正常扣积分失败的情况)
	private void process(Long consumerId,Long appId,Long orderId,int mode,Exception e){
		// A DeveloperConsumeFailedException is counted only when it is not marked as a normal
		// failure, and it is logged only when it has a fail type. Any other exception is always
		// counted and never logged.
		if(e instanceof DeveloperConsumeFailedException){
			DeveloperConsumeFailedException dc=(DeveloperConsumeFailedException) e;
			if(!dc.getNormalFail()){
				plus(appId);
			}
			// Without a fail type, no order lookups are made and nothing is inserted.
			if(dc.getFailType()!=null){
				AppExceptionLogDO exceptionLog=new AppExceptionLogDO(true);
				//如果该日志是普通兑换订单
				if(mode==0){
					OrdersDto order=remoteOrdersSimpleService.find(orderId, consumerId);
					exceptionLog.setAppId(order.getAppId());
					exceptionLog.setConsumerId(order.getConsumerId());
					exceptionLog.setOrderNum(order.getOrderNum());
					exceptionLog.setId(order.getId());
					if(order.getItemId()!=null){
						if(order.getTypeInt()!=null&&order.getTypeInt()==GoodsTypeEnum.PLATFORM.getGtype()){
							exceptionLog.setTitle("平台券商品");
						}else{
							ItemDO item=remoteItemService.find(order.getItemId());
							exceptionLog.setTitle(item.getName());
						}
					}else if(order.getAppItemId()!=null&&order.getItemId()==null){
						AppItemDO item=remoteAppItemService.find(order.getAppItemId());
						exceptionLog.setTitle(item.getTitle());
					}
					exceptionLog.setDeveloperBizId(order.getDeveloperBizId());
				}else if(mode==3){//如果是大转盘
					TurntableOrderDO order=remoteTurntableOrderService.find(orderId);
					exceptionLog.setAppId(order.getAppId());	
					exceptionLog.setConsumerId(order.getConsumerId());
					exceptionLog.setId(order.getId());
					exceptionLog.setOrderNum(order.getOrderNum());
					exceptionLog.setRelationId(order.getOperatingActivityId());
					exceptionLog.setRelationType(3);
					OperatingActivityDto o = remoteOperatingActivityServiceNew.find(order.getOperatingActivityId());
					if(4 == o.getType().intValue()){						
						TalrevexTurntableDO activity =remoteTalrevexTurntableService.find(o.getActivityId());
						exceptionLog.setTitle(activity.getTitle());
					}else if(1 == o.getType().intValue()){
						OperatingActivityDto activity = remoteOperatingActivityServiceNew.find(o.getId());
						exceptionLog.setTitle(activity.getTitle());
					}
					exceptionLog.setDeveloperBizId(order.getDeveloperBizId());
				}else if(mode==2){//如果是单品活动
					SingleLotteryOrderDto order=singleLotteryManager.find(orderId);
					exceptionLog.setAppId(order.getAppId());
					exceptionLog.setConsumerId(order.getConsumerId());
					exceptionLog.setId(order.getId());
					exceptionLog.setOrderNum(SingleLotteryOrderDto.generateOrderNum(order.getId()));
					exceptionLog.setRelationId(order.getOperatingActivityId());
					exceptionLog.setRelationType(2);
					OperatingActivityDto o = remoteOperatingActivityServiceNew.find(order.getOperatingActivityId());
					if(3 == o.getType().intValue()){						
						AppSingleLotteryDto activity =remoteSingleLotteryService.find(o.getActivityId());
						exceptionLog.setTitle(activity.getTitle());
					}else if(2 == o.getType().intValue()){
						TalrevexSingleLotteryDto activity = remoteTalrevexSingleLotteryServiceNew.find(o.getActivityId());
						exceptionLog.setTitle(activity.getTitle());
					}
					exceptionLog.setDeveloperBizId(order.getDeveloperBizId());
				}
				else if(mode==4){//如果是手动开奖
					ManualLotteryOrderDto order=remoteManualOrderLotteryService.find(orderId);
					exceptionLog.setAppId(order.getAppId());
					exceptionLog.setConsumerId(order.getConsumerId());
					exceptionLog.setId(order.getId());
					exceptionLog.setRelationId(order.getOperatingActivityId());
					exceptionLog.setOrderNum(ManualLotteryOrderDto.generateOrderNum(order.getId()));
					exceptionLog.setRelationType(4);
					OperatingActivityDto o = remoteOperatingActivityServiceNew.find(order.getOperatingActivityId());
					if(5 == o.getType().intValue()){	
						AppManualLotteryDto activity =remoteAppManualLotteryService.find(o.getActivityId());
						exceptionLog.setTitle(activity.getTitle());
					}
					exceptionLog.setDeveloperBizId(order.getDeveloperBizId());
				}
				else if(mode==5){//如果是互动工具
					HdtoolOrdersDto order=remoteCreditsHdtoolOrdersService.find(consumerId, orderId);
					exceptionLog.setAppId(order.getAppId());
					exceptionLog.setConsumerId(order.getConsumerId());
					exceptionLog.setOrderNum(HdtoolOrdersDto.generateOrderNum(order.getId()));
					exceptionLog.setId(order.getId());
					exceptionLog.setRelationId(order.getOperatingActivityId());
					if(order.getHdtoolType().intValue()==6){
						exceptionLog.setRelationType(5);
					}else if(order.getHdtoolType().intValue()==7){
						exceptionLog.setRelationType(6);
					}else if(order.getHdtoolType().intValue()==9){
						exceptionLog.setRelationType(7);
					}else if(order.getHdtoolType().intValue()==8){
						exceptionLog.setRelationType(8);
					}
					OperatingActivityDto o = remoteOperatingActivityServiceNew.find(order.getOperatingActivityId());
					// With an activity id, the title comes from the hdtool activity; otherwise the
					// operating activity's own title is used.
					if(o.getActivityId() != null){				
					    TalrevexHdtoolDto activity =remoteTalrevexHdtoolServiceNew.find(o.getActivityId());
					    exceptionLog.setTitle(activity.getTitle());
					}else{
						exceptionLog.setTitle(o.getTitle());	
					}
					
					exceptionLog.setDeveloperBizId(order.getDeveloperBizId());
				}else if(mode == 6){
					// The game order is read from the local DAO and copied into the DTO shape that
					// the other branches use, so the same getters apply.
					GameOrdersDto order=BeanUtils.copy(gameOrdersSimpleDao.find(orderId), GameOrdersDto.class);
					exceptionLog.setAppId(order.getAppId());
					exceptionLog.setConsumerId(order.getConsumerId());
					exceptionLog.setOrderNum(GameOrdersDto.generateOrderNum(order.getId()));
					exceptionLog.setId(order.getId());
					exceptionLog.setRelationId(order.getOperatingActivityId());
					// The game type is a string. "20" to "23" become the same number as the
					// relation type, and any other value leaves it unset.
					if(order.getGameType().equals(String.valueOf(20))){
						exceptionLog.setRelationType(20);
					}else if(order.getGameType().equals(String.valueOf(21))){
						exceptionLog.setRelationType(21);
					}else if(order.getGameType().equals(String.valueOf(22))){
						exceptionLog.setRelationType(22);
					}else if(order.getGameType().equals(String.valueOf(23))){
						exceptionLog.setRelationType(23);
					}
					// A game config id takes precedence for the title. The operating activity is
					// the fallback, and with neither, the title stays empty.
					if(order.getGameConfigTalrevexId() != null){
						GameConfigTalrevexDO activity = remoteGameConfigTalrevexService.find(order.getGameConfigTalrevexId());
						exceptionLog.setTitle(activity.getTitle());		
					}else if(order.getOperatingActivityId() != null){
						OperatingActivityDto o = remoteOperatingActivityServiceNew.find(order.getOperatingActivityId());
						exceptionLog.setTitle(o.getTitle());			
					}
					exceptionLog.setDeveloperBizId(order.getDeveloperBizId());
				}else if(mode==8){//如果是答题
					TalrevexQuestionAnswerOrdersDto order=remoteTalrevexQuestionAnswerOrdersService.find(orderId);
					exceptionLog.setAppId(order.getAppId());
					exceptionLog.setConsumerId(order.getConsumerId());
					exceptionLog.setOrderNum(TalrevexQuestionAnswerOrdersDto.generateOrderNum(order.getId()));
					exceptionLog.setId(order.getId());
					exceptionLog.setRelationId(order.getOperatingActivityId());
					// Only question type "40" sets a relation type, which is 30. Other types leave
					// it unset.
					if(order.getQuestionType().equals(String.valueOf(40))){//答题类型
						exceptionLog.setRelationType(30);
					}
					if(order.getTalrevexQuestionAnswerId()!= null){
						TalrevexQuestionAnswerDto activity = remoteTalrevexQuestionAnswerServiceNew.find(order.getTalrevexQuestionAnswerId());
						exceptionLog.setTitle(activity.getTitle());		
					}else if(order.getOperatingActivityId() != null){
						OperatingActivityDto o = remoteOperatingActivityServiceNew.find(order.getOperatingActivityId());
						exceptionLog.setTitle(o.getTitle());			
					}
					exceptionLog.setDeveloperBizId(order.getDeveloperBizId());
				}else if (mode == 10) {//如果是quizz
					QuizzOrdersDto order = remoteQuizzOrdersSimpleService.find(consumerId, orderId);
					exceptionLog.setAppId(order.getAppId());
					exceptionLog.setConsumerId(order.getConsumerId());
					exceptionLog.setOrderNum(HdtoolOrdersDto.generateOrderNum(order.getId()));
					exceptionLog.setId(order.getId());
					exceptionLog.setRelationId(order.getOperatingActivityId());
					exceptionLog.setRelationType(41);
					OperatingActivityDto o = remoteOperatingActivityServiceNew.find(order.getOperatingActivityId());
					if(o.getActivityId() != null){
						// This service wraps the activity in a DubboResult, so the title is read
						// from getResult().
						DubboResult<TalrevexQuizzDto> dtoDubboResult= remoteTalrevexQuizzServiceInner.find(o.getActivityId());
						exceptionLog.setTitle(dtoDubboResult.getResult().getTitle());			
					}else{
						exceptionLog.setTitle(o.getTitle());
					}
					exceptionLog.setDeveloperBizId(order.getDeveloperBizId());
				}else if(mode ==9){//如果是秒杀
					OrdersDto order = remoteOrdersSimpleService.find(orderId,consumerId);
					exceptionLog.setAppId(order.getAppId());
					exceptionLog.setConsumerId(order.getConsumerId());
					exceptionLog.setOrderNum(order.getOrderNum());
					exceptionLog.setId(order.getId());
					if(order.getItemId()!=null){
						ItemDO item = remoteItemService.find(order.getItemId());
						exceptionLog.setTitle(item.getName());
					}else if(order.getAppItemId()!=null&&order.getItemId()==null){
						AppItemDO item = remoteAppItemService.find(order.getAppItemId());
						exceptionLog.setTitle(item.getTitle());
					}
					exceptionLog.setDeveloperBizId(order.getDeveloperBizId());
				}else if (mode == 11) {//如果是新游戏
					NgameOrdersDto order = remoteNgameOrdersConsumerService.find(consumerId, orderId);
					exceptionLog.setAppId(order.getAppId());
					exceptionLog.setConsumerId(order.getConsumerId());
					exceptionLog.setOrderNum(NgameOrdersDto.generateOrderNum(order.getId()));
					exceptionLog.setId(order.getId());
					exceptionLog.setRelationId(order.getOperatingActivityId());
					exceptionLog.setRelationType(28);
					if (order.getTalrevexNgameId() != null) {
						TalrevexNgameDto activity = remoteTalrevexNgameService.find(order.getTalrevexNgameId());
						exceptionLog.setTitle(activity.getTitle());
					} else if (order.getOperatingActivityId() != null) {
						OperatingActivityDto o = remoteOperatingActivityServiceNew.find(order.getOperatingActivityId());
						exceptionLog.setTitle(o.getTitle());
					}
					exceptionLog.setDeveloperBizId(order.getDeveloperBizId());
				}else if (mode == 12) {//如果是竞猜
					GuessOrdersDto order = remoteGuessOrdersSimpleService.find(consumerId, orderId);
					exceptionLog.setAppId(order.getAppId());
					exceptionLog.setConsumerId(order.getConsumerId());
					exceptionLog.setOrderNum(GuessOrdersDto.generateOrderNum(order.getId()));
					exceptionLog.setId(order.getId());
					exceptionLog.setRelationId(order.getOperatingActivityId());
					exceptionLog.setRelationType(42);
					if (order.getTalrevexGuessId() != null) {
						TalrevexGuessDto activity = remoteTalrevexGuessServiceNew.find(order.getTalrevexGuessId());
						exceptionLog.setTitle(activity.getTitle());
					} else if (order.getOperatingActivityId() != null) {
						OperatingActivityDto o = remoteOperatingActivityServiceNew.find(order.getOperatingActivityId());
						exceptionLog.setTitle(o.getTitle());
					}
					exceptionLog.setDeveloperBizId(order.getDeveloperBizId());
				}
				// These fields are set for every mode. A mode without a branch above still inserts
				// a log that holds only these fields and the order id passed in.
				exceptionLog.setOrderId(orderId);
				exceptionLog.setErrorMessage(dc.getMessage());
				exceptionLog.setUrl(dc.getUrl());
				exceptionLog.setRespone(dc.getDevRespone());
				exceptionLog.setDevExceptionType(dc.getFailType());
				exceptionLog.setInterfaceType(dc.getInterfaceType());
				remoteAppExceptionLogService.insert(exceptionLog);
			}
		}else{
			plus(appId);
		}
	}
	//积分兑换异常处理
	@Override
	public void onConsumeOrdersFail(OrdersDto order, Exception e) {
		// Regular exchange orders use mode 0. Seckill orders share OrdersDto but pass mode 9,
		// which changes how process builds the title.
		process(order.getConsumerId(), order.getAppId(), order.getId(), 0, e);
	}
	//大转盘异常处理
	@Override
	public void onConsumeTurntableFail(TurntableOrderDO order, Exception e) {
		// Turntable orders use mode 3, which process also stores as the relation type.
		process(order.getConsumerId(), order.getAppId(), order.getId(), 3, e);
	}
	//单品活动异常处理
	@Override
	public void onConsumeSingleLotteryFail(SingleLotteryOrderDto order,
			Exception e) {
		// Single lottery orders use mode 2, which is also stored as the relation type.
		process(order.getConsumerId(), order.getAppId(), order.getId(), 2, e);
	}
	/**
	 * Manual lottery orders use mode 4, and process stores relation type 4 for them.
	 */
	@Override
	public void onConsumeManualLotteryFail(ManualLotteryOrderDto order, Exception e) {
		process(order.getConsumerId(), order.getAppId(), order.getId(), 4, e);
		
	}
	
	//互动工具异常处理
	@Override
	public void onConsumeHdtoolLotteryFail(HdtoolOrdersDto order, Exception e) {
		// Hdtool orders use mode 5. Their relation type comes from the order's hdtool type, not
		// from the mode.
		process(order.getConsumerId(), order.getAppId(), order.getId(), 5, e);		
	}
	
	/**
	 * Game orders use mode 6. The order is reloaded through gameOrdersSimpleDao rather than taken
	 * from the event argument.
	 */
	@Override
	public void onConsumeGameLotteryFail(GameOrdersDto order, Exception e) {
		process(order.getConsumerId(), order.getAppId(), order.getId(), 6, e);
	}
	
	/**
	 * Question-answer orders use mode 8.
	 */
	@Override
	public void onConsumeQuestionFail(TalrevexQuestionAnswerOrdersDto order,
			Exception e) {
		process(order.getConsumerId(), order.getAppId(), order.getId(), 8, e);		
	}

	//quizz异常处理
	@Override
	public void onConsumeQuizzLotteryFail(QuizzOrdersDto order, Exception e) {
		// Quizz orders use mode 10.
		process(order.getConsumerId(), order.getAppId(), order.getId(), 10, e);
	}
	@Override
	public void onConsumeSeckillFail(OrdersDto order, Exception e) {
		// Seckill orders use mode 9, with the title lookup described in that branch.
		process(order.getConsumerId(), order.getAppId(), order.getId(), 9, e);
	}
	/**
	 * New-game orders use mode 11.
	 */
	@Override
	public void onConsumeNgameLotteryFail(NgameOrdersDto order, Exception e) {
		process(order.getConsumerId(), order.getAppId(), order.getId(), 11, e);
	}
	/**
	 * Guess orders use mode 12.
	 */
	@Override
	public void onConsumeGuessLotteryFail(GuessOrdersDto order, Exception e) {
		process(order.getConsumerId(), order.getAppId(), order.getId(), 12, e);
	}
}

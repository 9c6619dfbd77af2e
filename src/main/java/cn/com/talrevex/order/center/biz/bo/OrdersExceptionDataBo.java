/*
 * Batch repair jobs for orders whose flow-work state has stalled, plus a single-order
 * supplier-failure helper and a wallet-settlement helper. The paged jobs read order keys from the
 * master-mirror service page by page, re-load each order from the live order service, and act on
 * it through the remote flow-work services and the order engine. Whatever they change, each order
 * then goes through orderSyncService.sync so the synced copy matches. A failure on one order is
 * caught and logged so the rest of the page still runs. Progress and per-order details are all
 * logged at error level.
 */
package cn.com.talrevex.order.center.biz.bo;

import cn.com.talrevex.order.center.api.dto.flowwork.FlowworkStage;
import cn.com.talrevex.order.center.api.dto.flowwork.NodeSubStatus;
import cn.com.talrevex.order.center.api.dto.flowwork.NodeType;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.remoteservice.amb.RemoteAmbOrderFastService;
import cn.com.talrevex.order.center.api.remoteservice.amb.RemoteAmbSettledService;
import cn.com.talrevex.order.center.api.remoteservice.flowwork.RemoteAfterSendFlowWorkerService;
import cn.com.talrevex.order.center.api.remoteservice.flowwork.RemoteConsumeCreditsFlowWorkerService;
import cn.com.talrevex.order.center.api.remoteservice.flowwork.RemoteCreateFlowWorkerService;
import cn.com.talrevex.order.center.api.remoteservice.flowwork.RemoteDeveloperPayFlowWorkerService;
import cn.com.talrevex.order.center.api.remoteservice.flowwork.RemoteFailFlowWorkerService;
import cn.com.talrevex.order.center.api.remoteservice.flowwork.RemoteOrderEngineService;
import cn.com.talrevex.order.center.api.remoteservice.flowwork.RemoteSuccessFlowWorkerService;
import cn.com.talrevex.order.center.api.remoteservice.flowwork.RemoteSupplierExchangeFlowWorkerService;
import cn.com.talrevex.order.center.api.remoteservice.orders.consumer.RemoteOrdersSimpleService;
import cn.com.talrevex.order.center.api.remoteservice.orders.mirror.RemoteMasterOrdersMirrorSimpleService;
import cn.com.talrevex.order.center.api.utils.FlowworkTool;
import cn.com.talrevex.wolf.utils.BeanUtils;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Holds no state besides the injected services; every job method reads what it needs on each call.
 */
@Service
public class OrdersExceptionDataBo{
	private static Logger log=LoggerFactory.getLogger(OrdersExceptionDataBo.class);
	
	@Autowired
	private RemoteMasterOrdersMirrorSimpleService remoteMasterOrdersMirrorSimpleService;
	@Autowired
	private RemoteOrdersSimpleService remoteOrdersSimpleService;
	@Autowired
	private RemoteCreateFlowWorkerService remoteCreateFlowWorkerService;
	@Autowired
	private RemoteOrderEngineService remoteOrderEngineService;
	/**
	 * Every path that changes an order ends with a sync through this bean, given the order id and
	 * consumer id.
	 */
	@Autowired
	private OrderSyncBo orderSyncService;
	@Autowired
	private RemoteSuccessFlowWorkerService remoteSuccessFlowWorkerService;
	@Autowired
	private RemoteConsumeCreditsFlowWorkerService remoteConsumeCreditsFlowWorkerService;
	@Autowired 
	private RemoteAfterSendFlowWorkerService remoteAfterSendFlowWorkerService;
	@Autowired
	private RemoteDeveloperPayFlowWorkerService remoteDeveloperPayFlowWorkerService;
	@Autowired
	private RemoteFailFlowWorkerService remoteFailFlowWorkerService;
	@Autowired
	OrderReadManagerBo orderReadManager;
	@Autowired
	RemoteAmbOrderFastService ambOrderFastService;
	@Autowired
	RemoteAmbSettledService ambSettledService;
	@Autowired
	RemoteSupplierExchangeFlowWorkerService remoteSupplierExchangeFlowWorkerService;
	/*
	 * 处理数据修正问题
	 */
	public void process(long offset,Long pageSize){
		// Default page size is 3000 rows, and the total comes from the mirror's count. With a
		// pageSize given, both limit and count become pageSize, so k is 1 and exactly two pages
		// are read, at offset and offset + pageSize.
		long limit =3000;
		Long count =remoteMasterOrdersMirrorSimpleService.findOffsetLimtCount();
		if(null != pageSize){
			limit =pageSize;
			count =pageSize;
		}
		log.error("current count is : "+count);
		
		if(null!=count){
			
			// k = count / limit and the loop runs from 0 to k inclusive, so a partial last page is
			// still read: count 7000 with limit 3000 gives k = 2 and pages at 0, 3000 and 6000.
			// When count is an exact multiple of limit, the last page starts at count and may come
			// back empty.
			long k=count/limit;
			for(long i=0;i<=k;i++){
				List<OrdersDto> lists =remoteMasterOrdersMirrorSimpleService.findOffsetLimt(i*limit+offset, limit);
				// A null page is skipped rather than treated as the end, so later pages are still
				// requested.
				if(null != lists){
					log.error("=============================  K "+i+"KKKKKKKK "+k+"size "+lists.size());
					for(OrdersDto order : lists){
						// The mirror row only supplies the id and consumer id; the order is
						// re-read from the live order service and skipped if it is not found.
						OrdersDto or=remoteOrdersSimpleService.find(order.getId(), order.getConsumerId());
						if(null != or ){
							// The order is synced once before its stage is read, whichever branch
							// follows. An exception from the find or from this sync is not caught
							// here and ends the whole run.
							orderSyncService.sync(or.getId(), or.getConsumerId());
							log.error("process data is OrderID: "+or.getId()+"   consumerID: "+or.getConsumerId());
							// The stage is computed once per order. Every branch below tests this
							// same value against a distinct pair of sub-status and node type, so
							// at most one branch runs per order, and an order in any other stage
							// is only synced.
							FlowworkStage stage =FlowworkTool.getStage(BeanUtils.copy(or, OrdersDto.class));
							//后置发货完成
							if(stage.nodeSubStatus == NodeSubStatus.Complete && stage.nodeType == NodeType.AfterSend){
								// A node that has already completed is pushed on by the engine,
								// and the order is then synced so the engine's result is mirrored.
								// The Complete stages (AfterSend, Audit, ConsumerPay, Create,
								// TalrevexPay, Fail) and the two Tofail stages all use only this
								// go-then-sync pair.
								try {
									remoteOrderEngineService.go(or.getId(), or.getConsumerId());
									orderSyncService.sync(or.getId(), or.getConsumerId());
								} catch (Exception e) {
									// Each branch catches its own exception and logs it with the
									// mirror row's ids, so one bad order does not stop the page.
									log.error("force Make fail is error orderID: "+ order.getId() + "  consumerID: " + order.getConsumerId(),e);
								}
							}
							//审核完成
							if(stage.nodeSubStatus == NodeSubStatus.Complete && stage.nodeType == NodeType.Audit){
								try {
									remoteOrderEngineService.go(or.getId(), or.getConsumerId());
									orderSyncService.sync(or.getId(), or.getConsumerId());
								} catch (Exception e) {
									log.error("force Make fail is error orderID: "+ order.getId() + "  consumerID: " + order.getConsumerId(),e);
								}
							}							
							// A ConsumeCredits node stuck in Started is forced to Tofail first, so
							// that go then advances from Tofail rather than Started; the Create
							// and DeveloperPay branches below follow the same force, go, sync
							// order.
							if(stage.nodeSubStatus == NodeSubStatus.Started && stage.nodeType == NodeType.ConsumeCredits){
								try{
									//关单
									remoteConsumeCreditsFlowWorkerService.forceMakeTofail(or.getId(), or.getConsumerId());
									remoteOrderEngineService.go(or.getId(), or.getConsumerId());
									orderSyncService.sync(or.getId(), or.getConsumerId());
								}catch(Exception e){
									log.error("force Make fail is error orderID: "+ order.getId() + "  consumerID: " + order.getConsumerId(),e);
								}
							}
							//扣积分 失败 运行 
							if(stage.nodeSubStatus == NodeSubStatus.Tofail && stage.nodeType == NodeType.ConsumeCredits){
								try{
									remoteOrderEngineService.go(or.getId(), or.getConsumerId());
									orderSyncService.sync(or.getId(), or.getConsumerId());
								}catch(Exception e){
									log.error("force Make fail is error orderID: "+ order.getId() + "  consumerID: " + order.getConsumerId(),e);
								}
							}   
							//用户支付 成功
							if(stage.nodeSubStatus == NodeSubStatus.Complete && stage.nodeType == NodeType.ConsumerPay){
								try{
					                  //工作继续运行
									remoteOrderEngineService.go(or.getId(), or.getConsumerId());
									orderSyncService.sync(or.getId(), or.getConsumerId());
								}catch(Exception e){
									log.error("force Make fail is error orderID: "+ order.getId() + "  consumerID: " + order.getConsumerId(),e);
								}
							}
							//用户支付 失败
							if(stage.nodeSubStatus == NodeSubStatus.Tofail && stage.nodeType == NodeType.ConsumerPay){
								try{
					                //工作继续运行
									remoteOrderEngineService.go(or.getId(), or.getConsumerId());
									orderSyncService.sync(or.getId(), or.getConsumerId());
								}catch(Exception e){
									log.error("force Make fail is error orderID: "+ order.getId() + "  consumerID: " + order.getConsumerId(),e);
								}
							}
							if(stage.nodeSubStatus == NodeSubStatus.Started && stage.nodeType == NodeType.Create) {
								try{
									remoteCreateFlowWorkerService.forceMakeTofail(or.getId(), or.getConsumerId());
									remoteOrderEngineService.go(or.getId(), or.getConsumerId());
									orderSyncService.sync(or.getId(), or.getConsumerId());
								}catch(Exception e){
									log.error("force Make fail is error orderID: "+ order.getId() + "  consumerID: " + order.getConsumerId(),e);
								}
							}
							 //初始化
							if(stage.nodeSubStatus == NodeSubStatus.Complete && stage.nodeType == NodeType.Create){
								try{
									remoteOrderEngineService.go(or.getId(), or.getConsumerId());
									orderSyncService.sync(or.getId(), or.getConsumerId());
								}catch(Exception e){
									log.error("force Make fail is error orderID: "+ order.getId() + "  consumerID: " + order.getConsumerId(),e);
								}
							}
							
							if(stage.nodeSubStatus == NodeSubStatus.Started && stage.nodeType == NodeType.DeveloperPay){
								//开发者扣款
								try{
									remoteDeveloperPayFlowWorkerService.forceMakeFail(or.getId(), or.getConsumerId());
									
									remoteOrderEngineService.go(or.getId(), or.getConsumerId());
									orderSyncService.sync(or.getId(), or.getConsumerId());
								}catch(Exception e){
									log.error("force Make fail is error orderID: "+ order.getId() + "  consumerID: " + order.getConsumerId(),e);
								}
							}
							if(stage.nodeSubStatus == NodeSubStatus.Complete && stage.nodeType == NodeType.TalrevexPay){
					            	try{
										remoteOrderEngineService.go(or.getId(), or.getConsumerId());
										orderSyncService.sync(or.getId(), or.getConsumerId());
									}catch(Exception e){
										log.error("force Make fail is error orderID: "+ order.getId() + "  consumerID: " + order.getConsumerId(),e);
									}
								}
							if(stage.nodeSubStatus == NodeSubStatus.Complete && stage.nodeType == NodeType.Fail){
								   try{
										remoteOrderEngineService.go(or.getId(), or.getConsumerId());
										orderSyncService.sync(or.getId(), or.getConsumerId());
									}catch(Exception e){
										log.error("force Make fail is error orderID: "+ order.getId() + "  consumerID: " + order.getConsumerId(),e);
									}
								}
							// A Started Fail node is completed with makeFail before the engine's
							// go and the sync.
							if(stage.nodeSubStatus == NodeSubStatus.Started && stage.nodeType == NodeType.Fail){
								try{
									remoteFailFlowWorkerService.makeFail(or.getId(), or.getConsumerId());
									remoteOrderEngineService.go(or.getId(), or.getConsumerId());
									orderSyncService.sync(or.getId(), or.getConsumerId());
								}catch(Exception e){
									log.error("force Make fail is error orderID: "+ order.getId() + "  consumerID: " + order.getConsumerId(),e);
								}
							}
				                    
							// A Started Success node is completed with makeSuccess and then
							// synced; unlike the other branches, the engine's go is not called.
							if(stage.nodeSubStatus == NodeSubStatus.Started && stage.nodeType == NodeType.Success){
								try{
									remoteSuccessFlowWorkerService.makeSuccess(or.getId(), or.getConsumerId());
									orderSyncService.sync(or.getId(), or.getConsumerId());
				                }catch(Exception e){
				                	log.error("force Make fail is error orderID: "+ order.getId() + "  consumerID: " + order.getConsumerId(),e);
				                }
							}
				                
							//售后状态
							if(stage.nodeSubStatus == NodeSubStatus.Started && stage.nodeType == NodeType.AfterSend){
								// Only orders whose consumer pay price is exactly 0 are moved to
								// complete, advanced and synced; a Started AfterSend order with
								// any paid amount is left as it is, apart from the earlier sync.
								try{
                                    //未支付金额的订单直接完成售后
									if(or.getConsumerPayPrice() == 0){
										remoteAfterSendFlowWorkerService.markAfterSend2Complete(or.getId(), or.getConsumerId());
										remoteOrderEngineService.go(or.getId(), or.getConsumerId());
										orderSyncService.sync(or.getId(), or.getConsumerId());
									}
				                }catch(Exception e){
				                	log.error("force Make fail is error orderID: "+ order.getId() + "  consumerID: " + order.getConsumerId(),e);
				                }
							}
							
						}
						
					}
				}
			}
		}
		
	}
	/*
	 * 对已有数据进行检查，增加是否同步问题
	 */
	public void dataSync(Long pageSize){
		// Uses the same paging as process: 3000 rows by default, and with a pageSize given, two
		// pages of pageSize rows. The count and pages come from the mirror's data-sync queries,
		// and each order that is found is only synced, with no flow-work action.
		long limit =3000;
		Long count =remoteMasterOrdersMirrorSimpleService.findDataSyncCount();
		if(null != pageSize){
			limit =pageSize;
			count =pageSize;
		}
		log.error("current count is : "+count);
		
		if(null!=count){
			
			long k=count/limit;
			for(long i=0;i<=k;i++){
				List<OrdersDto> lists =remoteMasterOrdersMirrorSimpleService.findDataSyncLimt(i*limit, limit);
				if(null != lists){
					log.error("=============================  K "+i+"KKKKKKKK "+k+"size "+lists.size());
					for(OrdersDto order : lists){
						OrdersDto or=remoteOrdersSimpleService.find(order.getId(), order.getConsumerId());
						if(null != or ){
							orderSyncService.sync(or.getId(), or.getConsumerId());
							log.error("process data is OrderID: "+or.getId()+"   consumerID: "+or.getConsumerId());
						}
					}
				}
			}
		}
	}
	/*
	 * 供应商失败关单
	 */
	public void makeSupplierFail(Long offset,Long pageSize){
		// Uses the same count and page-size rules as process, and each page likewise starts at i *
		// limit + offset. For example, offset 500 with pageSize 100 gives k = 1 and pages at 500
		// and 600.
		long limit =3000;
		Long count =remoteMasterOrdersMirrorSimpleService.findOffsetLimtCount();
		if(null != pageSize){
			limit =pageSize;
			count =pageSize;
		}
		log.error("current count is : "+count);
		
		if(null!=count){
			
			long k=count/limit;
			for(long i=0;i<=k;i++){
				// offset is unboxed here, so a null offset throws before the first page is
				// fetched.
				Long off=i*limit+offset;
				List<OrdersDto> lists =remoteMasterOrdersMirrorSimpleService.findOffsetLimt(off, limit);
				if(null != lists){
					log.error("=============================  K "+i+"KKKKKKKK "+k+"size "+lists.size());
					for(OrdersDto order : lists){
						OrdersDto or=remoteOrdersSimpleService.find(order.getId(), order.getConsumerId());
						// Only orders that are neither success nor fail and whose chargeMode is
						// not hdtool are forced to supplier failure. Orders already in a terminal
						// status, and hdtool orders, are only logged with their status and
						// flow-work stage.
						if(null != or  && !"success".equals(or.getStatus()) && !"fail".equals(or.getStatus()) && !"hdtool".equals(or.getChargeMode())){
							// The supplier node is forced to fail and the engine is advanced. The
							// finally block syncs the order even if either call throws, so a
							// partial change is still mirrored.
							try{
								log.error("process data is OrderID: "+or.getId()+"   consumerID: "+or.getConsumerId());
								remoteSupplierExchangeFlowWorkerService.mngForceSupplierFail(or.getId(), or.getConsumerId());
								remoteOrderEngineService.go(or.getId(), or.getConsumerId());
							}catch (Exception e) {
								log.error("data process error",e);
							}finally{
								orderSyncService.sync(or.getId(), or.getConsumerId());
							}
							
						}else if(null != or){
							log.error("status :  "+or.getStatus()+or.getId()+"   consumerID: "+or.getConsumerId()+ "  flowworkEngine "+or.getFlowworkStage());
						}
					}
				}
			}
		}
	}
	
	/**
	 * Single-order form of makeSupplierFail: it uses the same terminal-status check and the same
	 * force, go, then sync sequence, but without the hdtool chargeMode exclusion. A missing order
	 * does nothing.
	 */
	public void makeSupplierFailByOrderId(Long orderId,Long consumerId){
		OrdersDto or=remoteOrdersSimpleService.find(orderId, consumerId);
		if(null != or  && !"success".equals(or.getStatus()) && !"fail".equals(or.getStatus())){
			try{
				remoteSupplierExchangeFlowWorkerService.mngForceSupplierFail(or.getId(), or.getConsumerId());
				remoteOrderEngineService.go(or.getId(), or.getConsumerId());
			}catch (Exception e) {
				log.error("data process error",e);
			}finally{
				orderSyncService.sync(or.getId(), or.getConsumerId());
			}
			
		}else if(null != or){
			log.error("status :  "+or.getStatus()+or.getId()+"   consumerID: "+or.getConsumerId()+ "  flowworkEngine "+or.getFlowworkStage());
		}	
	}
	/*
	 * 钱包处理
	 */
	public void orderSettled(Long orderId,Long consumerId){
		// Reads through orderReadManager, not the remote order service. The result is dereferenced
		// without a null check, so the order must exist.
		OrdersDto order =orderReadManager.find(orderId,consumerId);
		// Only orders with a positive consumer pay price are settled: the wallet freeze is removed
		// first, then the settlement runs. An exception from either call is logged and not
		// rethrown, and if settlement throws after the removal, the removal is not undone here.
		if(order.getConsumerPayPrice()>0){
			try {
				//移除钱包冻结
				ambOrderFastService.removeOrderFastAtFinish(order.getId());
				//钱包积分结算
	            ambSettledService.ambSettled(order.getId(),order.getConsumerId());
			} catch (Exception e) {
				log.error("加钱购结算出现异常    orderId="+order.getId(), e);
			}
        }else{
        	log.error("not amb order  ");
        }	
	}
}

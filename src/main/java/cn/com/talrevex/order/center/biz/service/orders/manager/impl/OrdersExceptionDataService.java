/*
 * Repairs orders whose flow stopped part way, either in batches or one order at a time. The batch
 * methods page through candidate rows from the master mirror table. They re-read each order from
 * the consumer-keyed table by id and consumer id, and pass over rows that are missing there. Each
 * order is synced through OrderSyncService, and depending on the method its flow is pushed on with
 * worker calls and FlowworkEngine.go before it is synced again. In process and makeSupplierFail,
 * an exception from one order's repair steps is logged and the batch moves on, while orderSettled
 * settles the consumer's extra payment for a single order.
 */
package cn.com.talrevex.order.center.biz.service.orders.manager.impl;

import cn.com.talrevex.order.center.api.dto.flowwork.FlowworkStage;
import cn.com.talrevex.order.center.api.dto.flowwork.NodeSubStatus;
import cn.com.talrevex.order.center.api.dto.flowwork.NodeType;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.utils.FlowworkTool;
import cn.com.talrevex.order.center.biz.bo.amb.AmbOrderFastBo;
import cn.com.talrevex.order.center.biz.dao.orders.consumer.OrdersSimpleDao;
import cn.com.talrevex.order.center.biz.dao.orders.master.MasterOrdersMirrorSimpleDao;
import cn.com.talrevex.order.center.biz.entity.orders.OrdersEntity;
import cn.com.talrevex.order.center.biz.service.amb.AmbSettledService;
import cn.com.talrevex.order.center.biz.service.orders.flowwork.FlowworkEngine;
import cn.com.talrevex.order.center.biz.service.orders.flowwork.impl.AfterSendFlowWorker;
import cn.com.talrevex.order.center.biz.service.orders.flowwork.impl.ConsumeCreditsFlowWorker;
import cn.com.talrevex.order.center.biz.service.orders.flowwork.impl.CreateFlowWorker;
import cn.com.talrevex.order.center.biz.service.orders.flowwork.impl.DeveloperPayFlowWorker;
import cn.com.talrevex.order.center.biz.service.orders.flowwork.impl.FailFlowWorker;
import cn.com.talrevex.order.center.biz.service.orders.flowwork.impl.SuccessFlowWorker;
import cn.com.talrevex.order.center.biz.service.orders.flowwork.impl.SupplierExchangeFlowWorker;
import cn.com.talrevex.order.center.biz.service.orders.manager.OrderReadManager;
import cn.com.talrevex.order.center.biz.service.orders.manager.OrderSyncService;
import cn.com.talrevex.wolf.utils.BeanUtils;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service

public class OrdersExceptionDataService {

    /**
     * Progress and failures alike are logged at error level.
     */
    private static Logger log = LoggerFactory.getLogger(OrdersExceptionDataService.class);
    /**
     * Supplies candidate rows and their counts: findOffsetLimtCount and findOffsetLimt for process
     * and makeSupplierFail, findDataSyncCount and findDataSyncLimt for dataSync.
     */
    @Autowired
    private MasterOrdersMirrorSimpleDao masterOrdersMirrorSimpleDAO;

    /**
     * Re-reads each candidate by id and consumer id; this copy, not the mirror row, decides what
     * is done to the order.
     */
    @Autowired
    private OrdersSimpleDao ordersSimpleDAO;

    /**
     * Its forceMakeTofail is called for a Started Create stage in process, before the engine step.
     */
    @Autowired
    private CreateFlowWorker createFlowWorker;

    /**
     * Advances an order from its current stage; it is called after any forced worker step, so it
     * starts from whatever stage that step left.
     */
    @Autowired
    private FlowworkEngine flowworkEngine;

    /**
     * Called after every repair, and in process and dataSync also once before anything else is
     * done to the order.
     */
    @Autowired
    private OrderSyncService orderSyncService;


    /**
     * Its makeSuccess handles a Started Success stage in process, and no engine step follows it.
     */
    @Autowired
    private SuccessFlowWorker successFlowWorker;

    /**
     * Its forceMakeTofail is called for a Started ConsumeCredits stage in process, before the
     * engine step.
     */
    @Autowired
    private ConsumeCreditsFlowWorker consumeCreditsFlowWorker;

    /**
     * Its markAfterSend2Complete is called for a Started AfterSend stage in process, only when the
     * consumer pay price is zero.
     */
    @Autowired
    private AfterSendFlowWorker afterSendFlowWorker;

    /**
     * Its forceMakeFail is called for a Started DeveloperPay stage in process, before the engine
     * step.
     */
    @Autowired
    private DeveloperPayFlowWorker developerPayFlowWorker;

    /**
     * Its makeFail is called for a Started Fail stage in process, before the engine step.
     */
    @Autowired
    private FailFlowWorker failFlowWorker;

    /**
     * Used by orderSettled to load the order through the overload that takes a consumer id.
     */
    @Autowired
    OrderReadManager orderReadManager;

    /**
     * Used by orderSettled to remove the fast-order record before settlement.
     */
    @Autowired
    AmbOrderFastBo ambOrderFastBo;

    /**
     * Used by orderSettled to settle the extra payment once the fast-order record is removed.
     */
    @Autowired
    AmbSettledService ambSettledService;

    /**
     * Its mngForceSupplierFail is used by makeSupplierFail and makeSupplierFailByOrderId before
     * the engine step.
     */
    @Autowired
    SupplierExchangeFlowWorker supplierExchangeFlowWorker;

    /**
     * 处理半残数据
     *
     * @param offset
     */
    public void process(long offset, Long li) {
        // Default page size, and also the divisor that gives the page count; a li that is given
        // must be nonzero, because it takes this role.
        long limit = 3000L;

        // When li is null, a null count here means no page is read at all.
        Long count = masterOrdersMirrorSimpleDAO.findOffsetLimtCount();
        // A non-null li replaces both the page size and the total, so exactly one page of li rows
        // starting at offset is processed. For example, li=500 and offset=0 give k=0 and read
        // rows 0 to 499.
        if (null != li) {
            limit = li;
            count = li;
        }
        log.error("current count is : " + count);
        if (null != count) {
            // The loop runs k+1 pages, so the remainder page is covered. For example, count=7000
            // and limit=3000 give k=2, which reads offset, offset+3000 and offset+6000. When count
            // divides evenly, the last page is empty.
            long k = count / limit;
            // With li set, count and limit are equal, so k is 1 and two pages are read: li=500 and
            // offset=0 query offsets 0 and 500.
            for (long i = 0L; i <= k; i++) {
                // A null page is skipped and the loop goes on to the next offset.
                List<OrdersEntity> lists = masterOrdersMirrorSimpleDAO.findOffsetLimt(i * limit + offset, limit);
                if (null != lists) {
                    log.error("=============================  K " + i + "KKKKKKKK " + k + "size " + lists.size());
                    for (OrdersEntity order : lists) {
                        // Only the id and consumer id of the mirror row are used; an order missing
                        // from the consumer table gets no sync and no repair.
                        OrdersEntity or = ordersSimpleDAO.find(order.getId(), order.getConsumerId());
                        if (null != or) {
                            //  强制同步一次信息
                            orderSyncService.sync(or.getId(), or.getConsumerId());

                            log.error("process data is OrderID: " + or.getId() + "   consumerID: " + or.getConsumerId());

                            // The stage is computed once from a copy of the entity read before the
                            // first sync, and it is not refreshed after a branch runs. The (sub
                            // status, node type) pairs tested below are all distinct, so at most
                            // one branch runs per order. A pair that is not listed gets only the
                            // sync above.
                            FlowworkStage stage = FlowworkTool.getStage(BeanUtils.copy
                                    (or, OrdersDto.class));


                            // 按订单当前所处的流程节点及子状态，继续推进未走完的流程
                            //  complete    AFTER_SEND
                            if (NodeSubStatus.Complete == stage.nodeSubStatus && NodeType.AfterSend == stage.nodeType) {
                                try {
                                    // A Complete stage needs no forced step: the engine moves the
                                    // order on, and the result is synced.
                                    flowworkEngine.go(or.getId(), or.getConsumerId());
                                    orderSyncService.sync(or.getId(), or.getConsumerId());

                                } catch (Exception e) {
                                    // Each branch catches its own exception, so a failing order is
                                    // logged and the loop goes on to the next row.
                                    log.error("force Make fail is error orderID: " + order.getId() + "  consumerID: " + order.getConsumerId(), e);
                                }
                            }
                            //  complete    AUDIT
                            if (NodeSubStatus.Complete == stage.nodeSubStatus && NodeType.Audit == stage.nodeType) {
                                try {
                                    flowworkEngine.go(or.getId(), or.getConsumerId());
                                    orderSyncService.sync(or.getId(), or.getConsumerId());
                                } catch (Exception e) {
                                    log.error("force Make fail is error orderID: " + order.getId() + "  consumerID: " + order.getConsumerId(), e);
                                }
                            }
                            //  started  CONSUME_CREDITS
                            if (NodeSubStatus.Started == stage.nodeSubStatus && NodeType.ConsumeCredits == stage.nodeType) {
                                try {
                                    // The worker step runs first so the engine starts from the
                                    // stage it leaves; if it throws, the engine step and the
                                    // second sync are both skipped.
                                    consumeCreditsFlowWorker.forceMakeTofail(or.getId(), or.getConsumerId());
                                    flowworkEngine.go(or.getId(), or.getConsumerId());
                                    orderSyncService.sync(or.getId(), or.getConsumerId());
                                } catch (Exception e) {
                                    log.error("force Make fail is error orderID: " + order.getId() + "  consumerID: " + order.getConsumerId(), e);
                                }
                            }
                            //  tofail  CONSUME_CREDITS
                            if (NodeSubStatus.Tofail == stage.nodeSubStatus && NodeType.ConsumeCredits == stage.nodeType) {
                                try {
                                    // A Tofail stage gets no worker call; the engine is run on it
                                    // directly.
                                    flowworkEngine.go(or.getId(), or.getConsumerId());
                                    orderSyncService.sync(or.getId(), or.getConsumerId());
                                } catch (Exception e) {
                                    log.error("force Make fail is error orderID: " + order.getId() + "  consumerID: " + order.getConsumerId(), e);
                                }
                            }


                            //  complete   CONSUMER_PAY
                            if (NodeSubStatus.Complete == stage.nodeSubStatus && NodeType.ConsumerPay == stage.nodeType) {
                                try {
                                    flowworkEngine.go(or.getId(), or.getConsumerId());
                                    orderSyncService.sync(or.getId(), or.getConsumerId());
                                } catch (Exception e) {
                                    log.error("force Make fail is error orderID: " + order.getId() + "  consumerID: " + order.getConsumerId(), e);
                                }
                            }
                            //  tofail   CONSUMER_PAY
                            if (NodeSubStatus.Tofail == stage.nodeSubStatus && NodeType.ConsumerPay == stage.nodeType) {
                                try {
                                    flowworkEngine.go(or.getId(), or.getConsumerId());
                                    orderSyncService.sync(or.getId(), or.getConsumerId());
                                } catch (Exception e) {
                                    log.error("force Make fail is error orderID: " + order.getId() + "  consumerID: " + order.getConsumerId(), e);
                                }
                            }
                            //  started   	CREATE
                            if (NodeSubStatus.Started == stage.nodeSubStatus && NodeType.Create == stage.nodeType) {
                                try {
                                    // Same pattern as the Started ConsumeCredits branch: the
                                    // forced step, then the engine, then the sync, with any throw
                                    // skipping the later calls.
                                    createFlowWorker.forceMakeTofail(or.getId(), or.getConsumerId());
                                    flowworkEngine.go(or.getId(), or.getConsumerId());
                                    orderSyncService.sync(or.getId(), or.getConsumerId());
                                } catch (Exception e) {
                                    log.error("force Make fail is error orderID: " + order.getId() + "  consumerID: " + order.getConsumerId(), e);
                                }
                            }

                            //  complete    	CREATE
                            if (NodeSubStatus.Complete == stage.nodeSubStatus && NodeType.Create == stage.nodeType) {
                                try {
                                    flowworkEngine.go(or.getId(), or.getConsumerId());
                                    orderSyncService.sync(or.getId(), or.getConsumerId());
                                } catch (Exception e) {
                                    log.error("force Make fail is error orderID: " + order.getId() + "  consumerID: " + order.getConsumerId(), e);
                                }
                            }

                            //  started     DEVELOPER_PAY
                            if (NodeSubStatus.Started == stage.nodeSubStatus && NodeType.DeveloperPay
                                    == stage.nodeType) {
                                try {
                                    // This branch calls forceMakeFail, not the forceMakeTofail
                                    // used for Create and ConsumeCredits.
                                    developerPayFlowWorker.forceMakeFail(or.getId(), or.getConsumerId());

                                    flowworkEngine.go(or.getId(), or.getConsumerId());
                                    orderSyncService.sync(or.getId(), or.getConsumerId());
                                } catch (Exception e) {
                                    log.error("force Make fail is error orderID: " + order.getId() + "  consumerID: " + order.getConsumerId(), e);
                                }
                            }
                            //  complete     TALREVEX_PAY
                            if (NodeSubStatus.Complete == stage.nodeSubStatus && NodeType.TalrevexPay == stage.nodeType) {
                                try {
                                    flowworkEngine.go(or.getId(), or.getConsumerId());
                                    orderSyncService.sync(or.getId(), or.getConsumerId());
                                } catch (Exception e) {
                                    log.error("force Make fail is error orderID: " + order.getId() + "  consumerID: " + order.getConsumerId(), e);
                                }
                            }

                            //  complete       FAIL
                            if (NodeSubStatus.Complete == stage.nodeSubStatus && NodeType.Fail == stage.nodeType) {
                                try {
                                    flowworkEngine.go(or.getId(), or.getConsumerId());
                                    orderSyncService.sync(or.getId(), or.getConsumerId());
                                } catch (Exception e) {
                                    log.error("force Make fail is error orderID: " + order.getId() + "  consumerID: " + order.getConsumerId(), e);
                                }
                            }
                            //  started      FAIL
                            if (NodeSubStatus.Started == stage.nodeSubStatus && NodeType.Fail == stage.nodeType) {
                                try {
                                    // The worker makeFail runs before the engine step, as the
                                    // forced step does in the other Started branches.
                                    failFlowWorker.makeFail(or.getId(), or.getConsumerId());
                                    flowworkEngine.go(or.getId(), or.getConsumerId());
                                    orderSyncService.sync(or.getId(), or.getConsumerId());
                                } catch (Exception e) {
                                    log.error("force Make fail is error orderID: " + order.getId() + "  consumerID: " + order.getConsumerId(), e);
                                }
                            }
                            //  started       SUCCESS
                            if (NodeSubStatus.Started == stage.nodeSubStatus && NodeType.Success == stage.nodeType) {
                                try {
                                    // This branch ends with makeSuccess and a sync; unlike the
                                    // other branches, it never calls the engine.
                                    successFlowWorker.makeSuccess(or.getId(), or.getConsumerId());
                                    orderSyncService.sync(or.getId(), or.getConsumerId());
                                } catch (Exception e) {
                                    log.error("force Make fail is error orderID: " + order.getId() + "  consumerID: " + order.getConsumerId(), e);
                                }
                            }
                            //  started    AFTER_SEND，仅处理用户未加钱的订单
                            if (NodeSubStatus.Started == stage.nodeSubStatus && NodeType.AfterSend == stage.nodeType) {
                                try {
                                    // Only orders with a consumer pay price of zero move on: a
                                    // price of 0 runs all three calls, and a price of 500 runs
                                    // none, leaving just the first sync.
                                    if (0L == or.getConsumerPayPrice()) {
                                        afterSendFlowWorker.markAfterSend2Complete(or.getId(), or.getConsumerId());
                                        flowworkEngine.go(or.getId(), or.getConsumerId());
                                        orderSyncService.sync(or.getId(), or.getConsumerId
                                                ());
                                    }
                                } catch (Exception e) {
                                    log.error("force Make fail is error orderID: " + order.getId() + "  consumerID: " + order.getConsumerId(), e);
                                }
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Forces one sync for each order in the data-sync candidate set without looking at its stage;
     * count, limit and li behave as in process, so li=200 reads the offsets 0 and 200.
     */
    public void dataSync(Long li) {
        long limit = 3000L;

        // This count comes from a different query than the one process and makeSupplierFail use.
        Long count = masterOrdersMirrorSimpleDAO.findDataSyncCount();
        if (null != li) {
            limit = li;
            count = li;
        }
        log.error("current count is : " + count);
        if (null != count) {
            long k = count / limit;
            for (long i = 0L; i <= k; i++) {
                // There is no offset argument, so paging always starts at row 0: i=2 with limit
                // 3000 reads from row 6000.
                List<OrdersEntity> lists = masterOrdersMirrorSimpleDAO.findDataSyncLimt((i * limit), limit);
                if (null != lists) {
                    log.error("=============================  K " + i + "KKKKKKKK " + k + "size " + lists.size());
                    for (OrdersEntity order : lists) {
                        OrdersEntity or = ordersSimpleDAO.find(order.getId(), order.getConsumerId());
                        // No try surrounds the sync, so an exception from it ends the whole run
                        // instead of only this order.
                        if (null != or) {
                            //  强制同步一次信息
                            orderSyncService.sync(or.getId(), or.getConsumerId());
                            log.error("process data is OrderID: " + or.getId() + "   consumerID: " + or.getConsumerId());
                        }
                    }
                }
            }
        }
    }

    /**
     * 半残发放的二期数据处理
     *
     * @param li
     */
    public void makeSupplierFail(Long offset, Long li) {
        long limit = 3000L;

        // Reuses the count and page query of process, so both methods walk the same candidate
        // rows.
        Long count = masterOrdersMirrorSimpleDAO.findOffsetLimtCount();
        if (null != li) {
            limit = li;
            count = li;
        }
        log.error("current count is : " + count);
        if (null != count) {
            // offset is a Long and is unboxed in the sum below, so it must not be null.
            long k = count / limit;
            for (long i = 0L; i <= k; i++) {
                // As in process, the offset argument shifts every page. For example, offset=100
                // and limit=3000 give offsets 100, 3100 and so on.
                Long off = i * limit + offset;

                List<OrdersEntity> lists = masterOrdersMirrorSimpleDAO.findOffsetLimt(off, limit);
                if (null != lists) {
                    log.error("=============================  K " + i + "KKKKKKKK " + k + "size " + lists.size());
                    for (OrdersEntity order : lists) {
                        OrdersEntity or = ordersSimpleDAO.find(order.getId(), order.getConsumerId());
                        // Orders with status success or fail, or with charge mode hdtool, are only
                        // logged below; every other order found gets the forced supplier failure.
                        // For example, a pending status with any charge mode other than hdtool is
                        // processed.
                        if (null != or && !"success".equals(or.getStatus()) && !"fail".equals(or.getStatus()) && !"hdtool".equals(or.getChargeMode())) {
                            try {
                                log.error("process data is OrderID: " + or.getId() + "   consumerID: " +
                                        or.getConsumerId());
                                // The supplier step runs before the engine step, so go starts from
                                // the stage it leaves; there is no sync before this point, unlike
                                // process.
                                supplierExchangeFlowWorker.mngForceSupplierFail(or.getId(), or.getConsumerId());
                                flowworkEngine.go(or.getId(), or.getConsumerId());
                            } catch (Exception e) {
                                // The finally below syncs the order whether or not these calls
                                // threw.
                                log.error("data process error", e);
                            } finally {
                                //  强制同步一次信息
                                orderSyncService.sync(or.getId(), or.getConsumerId());
                            }
                        } else if (null != or) {
                            // Skipped orders are logged with status, id, consumer id and stored
                            // flow stage, and they are not synced.
                            log.error("status :  " + or.getStatus() + or.getId() + "   consumerID: " + or.getConsumerId() + "  flowworkEngine " + or.getFlowworkStage());

                        }
                    }
                }
            }
        }
    }


    /**
     * 半残发放的二期数据处理
     *
     * @param orderId
     * @param consumerId
     */
    public void makeSupplierFailByOrderId(Long orderId, Long consumerId) {
        // Single-order form of makeSupplierFail: it also skips success and fail statuses but has
        // no hdtool check, so an hdtool order is processed here.
        OrdersEntity or = ordersSimpleDAO.find(orderId,consumerId );
        if (null != or && !"success".equals(or.getStatus()) && !"fail".equals(or.getStatus()) ) {
            try {
                supplierExchangeFlowWorker.mngForceSupplierFail(or.getId(), or.getConsumerId());
                flowworkEngine.go(or.getId(), or.getConsumerId());
            } catch (Exception e) {
                log.error("data process error", e);
            } finally {
                //  强制同步一次信息
                orderSyncService.sync(or.getId(), or.getConsumerId());
            }
        } else if (null != or) {
            // Orders already at success or fail are only logged, and a missing order produces no
            // log at all.
            log.error("status :  " + or.getStatus() + or.getId() + "   consumerID: " + or.getConsumerId() +
                    "  flowworkEngine " + or.getFlowworkStage());

        }
    }


    /**
     * 三期订单加钱结算
     * @param orderId
     * @param consumerId
     */
    public void orderSettled(Long orderId,Long consumerId){
        // The result is dereferenced outside the try, so a missing order ends the call with an
        // exception rather than a log line.
        OrdersDto order = orderReadManager.find(orderId, consumerId);
        // Only a positive consumer pay price triggers settlement: 100 runs both steps, while 0
        // only logs.
        if (order.getConsumerPayPrice() > 0) {
            // Both calls share one try, so if removing the fast-order record throws, the
            // settlement is skipped and only the error is logged.
            try {
                // 结算前移除加钱购快速订单记录
                ambOrderFastBo.removeOrderFastAtFinish(order.getId());
                // 加钱结算
                ambSettledService.ambSettled(order.getId(), order.getConsumerId());
            } catch (Exception e) {
                log.error("加钱购结算出现异常    orderId=" + order.getId(), e);
            }
        } else {
            log.error("not amb order  ");
        }
    }

}

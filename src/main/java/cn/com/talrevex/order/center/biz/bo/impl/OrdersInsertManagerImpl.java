/*
 * Creates orders through OrdersTextChangeService.insert after checks that depend on the flow, and
 * every entry point rejects an order that already has an id. The free flow only inserts. The fee
 * flow checks the developer's pay-center balance, deducts the app budget, then inserts. The talrevex
 * flow checks one remaining-money record against the talrevex price. The amb flow inserts, creates a
 * sub order, links it to the parent order and registers a fast record.
 */
package cn.com.talrevex.order.center.biz.bo.impl;

import cn.com.talrevex.order.center.api.dto.AmbSubOrdersDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.remoteservice.unique_check.RemoteUniqueOrderNumCheckService;
import cn.com.talrevex.order.center.biz.bo.OrdersInsertManager;
import cn.com.talrevex.order.center.biz.bo.amb.AmbOrderFastBo;
import cn.com.talrevex.order.center.biz.bo.amb.AmbSubOrdersBo;
import cn.com.talrevex.order.center.biz.service.email.PayCenterLog;
import cn.com.talrevex.order.center.biz.service.orders.consumer.OrdersTextChangeService;
import cn.com.talrevex.paycenter.client.PayCenterServiceClient;
import cn.com.talrevex.paycenter.client.RpcResult;
import cn.com.talrevex.paycenter.dto.TalrevexRemainingMoneyDto;
import cn.com.talrevex.paycenter.service.TalrevexRemainingMoneyService;
import cn.com.talrevex.service.domain.vo.ItemKey;
import cn.com.talrevex.service.exception.StatusException;
import cn.com.talrevex.service.remoteservice.RemoteAppService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("ordersInsertManager")
public class OrdersInsertManagerImpl implements OrdersInsertManager {

    @Autowired
    private OrdersTextChangeService ordersTextChangeService;

    @Autowired
    private RemoteUniqueOrderNumCheckService remoteUniqueOrderNumCheckService;

    @Autowired
    private PayCenterServiceClient payCenterServiceClient;

    @Autowired
    private RemoteAppService remoteAppService;

    @Autowired
    private TalrevexRemainingMoneyService talrevexRemainingMoneyService;

    @Autowired
    private AmbSubOrdersBo ambSubOrdersBo;

    @Autowired
    private AmbOrderFastBo ambOrderFastBo;

    @Override
    public OrdersDto takeOrderFree(OrdersDto order) throws Exception {
        // A preset id is refused with a plain Exception before anything is written.
        if (order.getId() != null) {
            throw new Exception("创建订单时，id必须为空");
        }
        ordersTextChangeService.insert(order);
        return order;
    }


    /**
     * 下单后立即扣钱，然后插入订单
     */
    @Override
    public OrdersDto takeOrderInFee(OrdersDto order, ItemKey key) throws Exception {
        if (order.getId() != null) {
            throw new Exception("创建订单时，id必须为空");
        }

        //判断账户中的金额是否充足
        checkAccountMoneyByDevelopId(order, key);

        //该商家下单后立即扣除该单的金额
        remoteAppService.deductBudget(key.getApp().getId(), order.getActualPrice());

        // The insert runs only after the balance check and the budget deduction have both
        // succeeded, in that order.
        ordersTextChangeService.insert(order);
        return order;
    }


    private void checkAccountMoneyByDevelopId(OrdersDto order, ItemKey key) throws StatusException {
        // The balance belongs to the app's developer, not to the app itself.
        RpcResult<Long> rpcResult = payCenterServiceClient.getBalance(key.getApp().getDeveloperId());
        // A failed RPC is logged and rethrown as an unchecked exception wrapping the RPC's own
        // exception, so the method ends before any budget is deducted.
        if (!rpcResult.isOpSuccess()) {
            PayCenterLog.info("call payCenterServiceClient.getBalance final failed  throw exception");
            throw new RuntimeException("从支付中心获取金额 失败 ", rpcResult.getRpcException());
        }
        // The price is truncated to int before comparing. For example, balance 999 against price
        // 1000 throws StatusException(2), while 1000 passes.
        if (rpcResult.getResult() < order.getActualPrice().intValue()) {
            throw new StatusException(2);
        }
    }



    @Override
    public OrdersDto talrevexTakeOrderInFee(OrdersDto order, ItemKey key) throws Exception {
        if (order.getId() != null) {
            throw new Exception("创建订单时，id必须为空");
        }
        /**
         * TalrevexRemainingMoney表里面的钱必须不小于当前的卡密面值，才允许生成订单
         * */
        TalrevexRemainingMoneyDto talrevexM=talrevexRemainingMoneyService.findRecord();
        // A single record serves as the pool. It is compared with talrevexActualPrice, not
        // actualPrice, and nothing is deducted from it here.
        Long money =talrevexM.getMoney();
        if(money < order.getTalrevexActualPrice().intValue()){
            throw new StatusException(2);
        }
        ordersTextChangeService.insert(order);
        return order;
    }

    @Override
    public OrdersDto ambTakeOrderInFee(OrdersDto order, ItemKey key) throws Exception {
        if (order.getId() != null) {
            throw new Exception("创建订单时，id必须为空");
        }
        // The insert must come first, because the sub order link and the fast record both use
        // order.getId() afterwards.
        ordersTextChangeService.insert(order);
        //创建子订单
        AmbSubOrdersDto sub    = ambSubOrdersBo.createAmbSubOrder(order, key);
        //子订单绑定到父订单上
        ordersTextChangeService.updateSubOrderIdById(order.getId(), order.getConsumerId(),sub.getId());
        //加速
        int ret =ambOrderFastBo.createOrderFastMaxTime(order.getId(), order.getConsumerId());
        // A result of 0 is treated as an existing fast record. The exception is raised after the
        // order and its sub order have already been written.
        if(ret==0){
            throw new Exception("加速  定单已经存在");
        }
        return order;
    }
}

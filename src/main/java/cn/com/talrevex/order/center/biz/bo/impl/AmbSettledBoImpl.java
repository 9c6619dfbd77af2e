/*
 * Settles an Amb order by splitting the settlement money between dlp and talrevex and reporting
 * that split to the pay center. The order must be in status success, with a positive consumer
 * price and a consumer pay status of success or pay_back. The two shares are worked out from the
 * sub order's source, sale prices, express price and refunded amount. When both shares are zero,
 * the sub order is marked settled locally; otherwise it is marked settled only after the pay
 * center accepts the split.
 */
package cn.com.talrevex.order.center.biz.bo.impl;

import cn.com.talrevex.order.center.api.dto.AmbSubOrdersDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.bo.AmbSettledBo;
import cn.com.talrevex.order.center.biz.bo.OrderReadBo;
import cn.com.talrevex.order.center.biz.service.amb.AmbSubOrdersService;
import cn.com.talrevex.order.center.biz.service.email.PayCenterLog;
import cn.com.talrevex.paycenter.client.AmbPayCenterServiceClient;
import cn.com.talrevex.paycenter.client.RpcResult;
import cn.com.talrevex.paycenter.result.AmbResult;
import cn.com.talrevex.paycenter.service.AmbPayCenterService;

import com.google.common.util.concurrent.Uninterruptibles;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AmbSettledBoImpl  implements AmbSettledBo {

    private static Logger logger = LoggerFactory.getLogger(AmbSettledBoImpl.class);

    @Autowired
    private OrderReadBo orderReadBo;
    @Autowired
    private AmbSubOrdersService ambSubOrdersService;
    @Autowired
    private AmbPayCenterServiceClient ambPayCenterServiceClient;

    /**
     * Validation failures and unsupported talrevex item combinations throw, while pay center
     * failures are only logged, so callers see an exception only for the checks made before the
     * call.
     */
    @Override
    public void ambSettled(Long orderId,Long conId) throws Exception {
        OrdersDto order = orderReadBo.find(orderId,conId);
        // An order not found for this id and consumer returns quietly without settling anything.
        if(null==order){
            return;
        }
        if (!"success".equals(order.getStatus())) {
            throw new Exception("状态不正确，不允许结算");
        }
        // A zero or negative consumer price is refused.
        if(order.getConsumerPayPrice()<=0l){
            throw new Exception("用户付费金额不正确，不允许结算");
        }
        // Both fully paid orders and orders already in pay_back may settle, since the shares below
        // subtract the refunded amount.
        if(!"success".equals(order.getConsumerPayStatus())&&!"pay_back".equals(order.getConsumerPayStatus())){
            throw new Exception("用户支付状态不正确，不允许结算");
        }

        AmbSubOrdersDto subOrder = ambSubOrdersService.findSubOrderById(order.getSubOrderId());
        //  结算时确认结算款：
        Long dlpMoney = 0l;
        Long talrevexMoney = 0l;
        if ("dlp".equals(subOrder.getOrdersSource())) {
            // All of the money goes to dlp: for example, a sale price of 1000, express 100 and
            // payback 50 give dlpMoney 1050.
            dlpMoney = subOrder.getDlpSalePrice() + subOrder.getExpressPrice() - subOrder.getConsumerPayBackPrice();
        } else if ("talrevex".equals(subOrder.getOrdersSource())) {
            // A talrevex order with an item but no app item takes one of the price-based splits; an
            // order with an app item but no item falls through with both shares at 0.
            if (null != order.getItemId() && order.getAppItemId() == null) {
                // With equal prices, talrevex takes everything: 1000 + 100 express − 50 payback =
                // 1050. A negative result throws.
                if (Objects.equals(subOrder.getTalrevexSalePrice(), subOrder.getDlpSalePrice())) {
                    talrevexMoney = subOrder.getTalrevexSalePrice() + subOrder.getExpressPrice() - subOrder.getConsumerPayBackPrice();
                    if (talrevexMoney < 0L) {
                        throw new Exception("结算金额错误");
                    }
                } else if (subOrder.getTalrevexSalePrice() > subOrder.getDlpSalePrice()) {
                    // 售价高于 dlp 售价：差价扣除退款后计入 dlpMoney
                    Long m = subOrder.getTalrevexSalePrice() - subOrder.getDlpSalePrice() - subOrder.getConsumerPayBackPrice();
                    // Example: talrevex price 1200, dlp price 1000, express 100, payback 50 gives
                    // m = 150, so dlp gets 150 and talrevex gets 1100. A payback of 300 gives m =
                    // −100, so dlp gets 0 and talrevex gets 1200 + 100 − 300 = 1000.
                    if (m > 0L) {
                        dlpMoney = m;
                        talrevexMoney = subOrder.getDlpSalePrice() + subOrder.getExpressPrice();
                    } else {
                        talrevexMoney = subOrder.getTalrevexSalePrice() + subOrder.getExpressPrice() - subOrder.getConsumerPayBackPrice();
                    }
                } else if (subOrder.getTalrevexSalePrice() < subOrder.getDlpSalePrice()) {
                    // A lower talrevex price is not supported, so settlement is refused.
                    logger.error("不支持降价卖");
                    throw new Exception("不支持降价卖");
                }
            } else if (null != order.getAppItemId() && null != order.getItemId()) {
                logger.error("orderID: " + order.getId() + " subOrderId: " + subOrder.getId() + " 商品不支持加钱购，拒绝结算");
                throw new Exception("商品不支持加钱购，拒绝结算");
            }
        }
        // Reached with both shares at zero for any source other than dlp or talrevex, and for a
        // talrevex order that has neither an item nor an app item, or only an app item. The sub
        // order is marked settled without calling the pay center.
        if (dlpMoney == 0 && talrevexMoney == 0) {
            ambSubOrdersService.updateSettleStatusSettleBySubId(subOrder.getId());
            return;
        }

        AmbPayCenterService.AmbPayChargeExtraParams params = new AmbPayCenterService.AmbPayChargeExtraParams();
        params.setAppId(order.getAppId());

        // A pay center failure is only logged, so the sub order keeps its previous settle status
        // and the method returns normally.
        try {
            payCenterSettled(order, subOrder, params, dlpMoney, talrevexMoney);
        } catch (Exception e) {
            logger.error("向支付中心发起   结算   异常",e);
        }


    }

    /**
     * Sends the split once, retries only while the RPC itself fails, and then checks the business
     * result. Each final failure is prepended to the sub order remark and saved before an
     * exception is thrown.
     */
    private void payCenterSettled(OrdersDto order,AmbSubOrdersDto subOrder,AmbPayCenterService.AmbPayChargeExtraParams params,Long dlpMoney,Long talrevexMoney)throws Exception{
        // The argument order is talrevexMoney before dlpMoney, the reverse of this method's
        // parameters.
        RpcResult<AmbResult> result = ambPayCenterServiceClient.orderSettle(order.getId(), talrevexMoney, dlpMoney, params);

        // rpc 异常
        if (!result.isOpSuccess()) {
            PayCenterLog.info("ambPayCenterServiceClient.orderSettle orderID :  "+order.getId()+" subId : "+subOrder.getId(),result.getRpcException());
            // Each retry sleeps try_again_interval_time milliseconds first and stops at the first
            // RPC success, so a try_again_count of 3 allows at most 4 calls.
            for (int i = 0; i < OrdersDto.try_again_count; i++) {
                Uninterruptibles.sleepUninterruptibly(OrdersDto.try_again_interval_time, TimeUnit.MILLISECONDS);
                result = ambPayCenterServiceClient.orderSettle(order.getId(), talrevexMoney, dlpMoney, params);
                if (result.isOpSuccess()) {
                    break;
                } else {
                    PayCenterLog.info("ambPayCenterServiceClient.orderSettle orderID :  "+order.getId()+"  try again " + i+" subId : "+subOrder.getId());
                }
            }


            // The RPC still fails after all retries; the network-failure note goes in front of the
            // existing remark.
            if (!result.isOpSuccess()) {
                PayCenterLog.info("ambPayCenterServiceClient.orderSettle orderID :  "+order.getId()+"   subId : "+subOrder.getId(),result.getRpcException());
                String remark = subOrder.getRemark();
                remark = "ambSettled 结算调用支付中心网络异常！" + remark;
                ambSubOrdersService.updateRemarkBySubId(subOrder.getId(), remark);
                throw new Exception("结算 网络异常   orderID:"+order.getId());
            }
        }

        // Execution only gets here with an RPC-successful result, because the failing case has
        // already thrown.
        if (result.isOpSuccess() ) {
            if( !result.getResult().isBizSuccess()){
                PayCenterLog.info("ambPayCenterServiceClient.orderSettle orderID :  "+order.getId()+"  settled is failed !  "+" subId : "+subOrder.getId());
                String remark = subOrder.getRemark();
                remark = "ambSettled 结算调用支付中心结算 支付中心反馈 失败！" + remark;
                ambSubOrdersService.updateRemarkBySubId(subOrder.getId(), remark);
                throw new Exception("结算 失败   orderID:"+order.getId());
            }
            // The settle status changes only after the pay center reports business success.
            ambSubOrdersService.updateSettleStatusSettleBySubId(subOrder.getId());
        }

    }

}

/*
 * Decides whether an order's actual price reaches the app's per-consumer audit threshold,
 * returning true when it does. Orders with the api or turntable charge mode, and apps without a
 * threshold, always get false.
 */
package cn.com.talrevex.order.center.biz.bo.impl;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.bo.OrderToolBo;
import cn.com.talrevex.service.domain.dataobject.AppDO;

import org.springframework.stereotype.Service;

@Service
public class OrderToolBoImpl implements OrderToolBo {

    @Override
    public boolean isOverThreshold(OrdersDto order, AppDO app) {
        if ("api".equals(order.getChargeMode())) {
            // api积分找发放商家问题，没有审核条件
            return false;
        }
        if ("turntable".equals(order.getChargeMode())) {
            // 幸运大棋盘自动审核通过
            return false;
        }
        // 如果该商家未设置阈值，该自动审核通过
        if (app.getAuditPricePerConsumer() == null) {
            return false;
        }
        // 设置了阈值但是申请积分为零，自动审核通过
        if (order.getActualPrice().intValue() >= app.getAuditPricePerConsumer().intValue()
                && order.getActualPrice().intValue() > 0) {
            return true;
        }
        return false;
    }
}

package cn.com.talrevex.order.center.biz.bo;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.service.domain.dataobject.AppDO;

/**
 * 提供订单对象的一些小工具的封装
 *
 */
public interface OrderToolBo {
    /**
     * 判断补单是否超过额度
     *
     * @param orders 订单
     * @param app 应用
     * @return 是否超过额度
     */
    public boolean isOverThreshold(OrdersDto orders, AppDO app);
}

/*
 * Stores and looks up extra order data by order id and type, and updates the user agent and
 * transfer fields of an existing row by id.
 */
package cn.com.talrevex.order.center.biz.service.credits;

import cn.com.talrevex.order.center.api.dto.OrdersExtraDto;
import cn.com.talrevex.order.center.biz.dao.credits.OrdersExtraDao;
import cn.com.talrevex.order.center.biz.entity.order_extra.OrdersExtraEntity;
import cn.com.talrevex.wolf.utils.BeanUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrdersExtraService {

    @Autowired
    private OrdersExtraDao ordersExtraDao;

    public void insert(OrdersExtraDto ordersExtraDto) {
        OrdersExtraEntity entity = BeanUtils.copy(ordersExtraDto, OrdersExtraEntity.class);
        ordersExtraDao.insert(entity);
        // The insert returns nothing, so the new id reaches the caller only through this setter on
        // the DTO it passed in.
        ordersExtraDto.setId(entity.getId());
    }

    public void updateAgentAndTransfer(Long id, String userAgent, String transfer) {
        ordersExtraDao.updateAgentAndTransfer(id, userAgent, transfer);
    }

    /**
     * Returns the DAO's entity type directly, with none of the DTO conversion that the insert path
     * uses.
     */
    public OrdersExtraEntity findByOrderIdAndType(Long orderId, String type) {
        return ordersExtraDao.findByOrderIdAndType(orderId, type);
    }

}

/*
 * Serves main-order reads through the simple handle: by id with or without a consumer id, by order
 * number, and through select4updatelock, each result copied into an OrdersDto.
 */
package cn.com.talrevex.order.center.biz.service.mainorder.orderconsumer;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.handle.MainOrderSimpleHandle;
import cn.com.talrevex.wolf.utils.BeanUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrderSimpleService {

    @Autowired
    private MainOrderSimpleHandle mainOrderSimpleHandle;

    /**
     * The order id comes first and the consumer id second, the reverse of the guess order service.
     */
    public OrdersDto findById(Long id, Long consumerId) {
        return BeanUtils.copy(mainOrderSimpleHandle.findById(
                id, consumerId), OrdersDto.class);
    }

    public OrdersDto findByOrderNum(String orderNum) {
        return BeanUtils.copy(mainOrderSimpleHandle.findByOrderNum(orderNum), OrdersDto.class);
    }

    public OrdersDto select4updatelock(Long orderId, Long consumerId) {
        return BeanUtils.copy(mainOrderSimpleHandle.select4updatelock(orderId, consumerId), OrdersDto.class);
    }


    /**
     * This overload passes only the order id, so no consumer id takes part in the lookup.
     */
    public OrdersDto findById(Long id) {
        return BeanUtils.copy(mainOrderSimpleHandle.findById(
                id), OrdersDto.class);
    }
}

/*
 * Reads orders from the order-house DAO by order number or by id, and returns each as a copy in
 * the same OrdersDto type the main-order services use.
 */
package cn.com.talrevex.order.center.biz.service.mainorder.orderhouse;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.dao.orderhouse.OrderHouseSimpleDao;
import cn.com.talrevex.wolf.utils.BeanUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrderHouseSimpleService {

    @Autowired
    private OrderHouseSimpleDao orderHouseSimpleDao;

    public OrdersDto findByOrderNum(String orderNum){
        return BeanUtils.copy(orderHouseSimpleDao.findByOrderNum(orderNum),OrdersDto.class);
    }

    /**
     * The id lookup calls the DAO's find method, not a findById method.
     */
    public OrdersDto findById(Long id){
        return BeanUtils.copy(orderHouseSimpleDao.find(id),OrdersDto.class);
    }


}

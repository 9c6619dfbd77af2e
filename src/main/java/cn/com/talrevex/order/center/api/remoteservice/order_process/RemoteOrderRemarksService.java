package cn.com.talrevex.order.center.api.remoteservice.order_process;

import cn.com.talrevex.order.center.api.dto.order_process.OrdersRemarksDto;

import java.util.List;

public interface RemoteOrderRemarksService {

    /**
     * 批量获取用户的备注信息
     * @param orderIds
     * @return
     */
    List<OrdersRemarksDto> findAllByOrderIds(List<Long> orderIds);

    /**
     * 获取指定的用户备注信息
     * @param id
     * @return
     */
    OrdersRemarksDto findById(Long id);

    /**
     * 插入用户备注
     * @param dto
     * @return
     */
    OrdersRemarksDto insert(OrdersRemarksDto dto);

    /**
     * 更新用户备注
     * @param dto
     */
    void update(OrdersRemarksDto dto);

    OrdersRemarksDto find(Long id);

}

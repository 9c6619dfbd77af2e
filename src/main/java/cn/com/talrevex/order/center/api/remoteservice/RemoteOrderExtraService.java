/*
 * Remote contract for the extra record of an order. It is read by id, by order number or by a list
 * of order ids. Separate calls update the consumer remark, pay time, cancel reason and seller
 * remark, each taking a whole OrderExtraDto.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.OrderExtraDto;

import java.util.List;

@AdvancedFeignClient
public interface RemoteOrderExtraService {
    Boolean updateConsumerRemark(OrderExtraDto orders);
    Boolean updateConsumerPayTime(OrderExtraDto orders);
    Boolean updateConsumerCancelReason(OrderExtraDto orders);
    OrderExtraDto getById(Long id);
    OrderExtraDto getByOrderNum(String orderNum);
    //更新卖家备注
    int updateSellerRemark(OrderExtraDto orders);

    List<OrderExtraDto> findByOrderIds(List<Long> orderIds);
}

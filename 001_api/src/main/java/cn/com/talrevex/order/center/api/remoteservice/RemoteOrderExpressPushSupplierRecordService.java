package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.OrderExpressPushSupplierRecordDto;

import java.util.List;

/**
 * Desc: 物流推送给供应商记录
 */
@AdvancedFeignClient
public interface RemoteOrderExpressPushSupplierRecordService {

    /**
     * 新增
     * @param record 要新增的记录
     * @return 是否新增成功
     * */
    Boolean insert(OrderExpressPushSupplierRecordDto record);

    /**
     * 根据orderItemId获取物流推送记录
     * */
    List<OrderExpressPushSupplierRecordDto> findByOrdersItemId(Long orderItemId);
}

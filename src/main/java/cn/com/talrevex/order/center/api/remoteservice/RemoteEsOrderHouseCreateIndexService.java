package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;

/**
 * 将订单重新构建到新的索引singleOrder中
 * 操作需要注意幂等性问题，一旦重复插入可能会造成某些数据错乱
 **/
@AdvancedFeignClient
public interface RemoteEsOrderHouseCreateIndexService {


    /**
     * 分批处理数据到新的索引 singleOrder中
     */
    void handleEsOrdersIndex();


    /**
     * 分批处理数据到新的索引 singleOrderAdd中
     */
    void handleAddEsOrdersIndex();


    /**
     * 测试环境 分批处理数据到新索引中
     */
    void handleCreateEsOrdersIndexTest();
}

package cn.com.talrevex.order.center.biz.bo;

import cn.com.talrevex.service.domain.dataobject.ConsumerFootprintDO;
import cn.com.talrevex.service.domain.vo.ItemKey;

/**用户足迹数据操作
 */
public interface ConsumerFootprintService {


    /**
     * 通过用户ID获取用户足迹数据
     * @param consumerId 用户ID
     * @return 用户足迹数据
     */
    public ConsumerFootprintDO findByConsumerId(Long consumerId);

    /**
     * 校验用户商品兑换次数是否超限
     * @param consumerFootprintDO 需要校验的用户足迹
     * @param itemKey 商品
     * @param degree
     * @return 是否超限
     */
    public Boolean validateFootprint(ConsumerFootprintDO consumerFootprintDO, ItemKey itemKey, String degree);

    /**
     * 增加用户足迹
     * @param consumerId 用户ID
     * @param orderId
     * @param itemKey 商品
     * @param degree
     */
    public void addFootprint(Long consumerId, Long orderId, ItemKey itemKey, String degree);

    /**
     * 订单回滚时,回退用户足迹信息
     * @param consumerId 用户ID
     * @param orderId
     * @param itemKey 商品信息
     */
    public void rollbackFootprint(Long consumerId, Long orderId, ItemKey itemKey);

}

package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.exception.BizException;
import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.AmbOrderFastDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.Date;
import java.util.List;

@AdvancedFeignClient
public interface RemoteAmbOrderFastService {

    /**
     * 创建待支付的快速落单
     * @param consumerId
     * @param orderId
     * @param payEndTime
     * @return
     */
    DubboResult<AmbOrderFastDto> createOrderFastWaitPay(Long consumerId, Long orderId, Date payEndTime);

    /**
     * 根据orderId，删除订单表中的快速落单的记录
     * @param orderId
     * @return
     */
    DubboResult<Integer> deleteByOrderId(Long orderId);


    /**
     * 创建带支付截止时间的待支付快速落单
     * @param consumerId
     * @param orderId
     * @param payEndTime
     * @return
     */
    AmbOrderFastDto createOrderFastWithPayEndTime(Long consumerId, Long orderId, Date payEndTime) throws  BizException;





    /**
     * 创建待收货的快速落单
     * @param consumerId
     * @param orderId
     * @return
     */
    @Deprecated
    DubboResult<AmbOrderFastDto> createOrderFastWaitReceive(Long consumerId, Long orderId);
    /**
     * 批量创建待收货的快速落单
     * @param consumerId
     * @param orderId
     * @return
     */
    Integer createOrderFastWaitReceiveList(Long consumerId, Long orderId, List<Long> allOrderIds) throws  BizException;

    /**
     * 按类型查找过期单子
     * @param type
     * @return
     */
    DubboResult<List<AmbOrderFastDto>> findExpiredByType(String type);

    /**
     * 通过orderid和类型获取快速落单表的记录
     * @param orderId
     * @param type
     * @return
     */
    @Deprecated
    DubboResult<AmbOrderFastDto> findByOrderIdAndType(Long orderId, String type);


    /**
     * 通过orderid和类型获取快速落单表的记录
     * @param orderId
     * @param type
     * @return
     */
    AmbOrderFastDto findByOrderIdAndTypeNew(Long orderId, String type, Long consumerId) throws BizException;



    /**
     * 通过type和orderId删除快速落单表的记录
     * @param orderId
     * @param type
     * @return
     */
    @Deprecated
    DubboResult<Integer> deleteByTypeAndOrderId(Long orderId, String type);



    /**
     * 通过type和orderId删除快速落单表的记录
     * @param orderId
     * @param type
     * @return
     */
    Integer deleteByTypeAndOrderIdNew(Long orderId, String type, Long consumerId);




    /**
     * 取快速落单最大值
     */
    AmbOrderFastDto findByOrderIdAndMaxScan(Long orderId) throws BizException;





    /**
     * 创建最大的一个max_time
     * @param orderId
     * @param maxTime
     */
    void createOrderFastMaxTimeByCustom(Long orderId,Date maxTime);



}

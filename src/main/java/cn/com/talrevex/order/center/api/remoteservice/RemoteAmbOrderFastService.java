/*
 * Remote client for timed order records, each tied to an order id and a type and carrying an
 * expiry date. The records can be created, looked up, listed when expired and deleted. Deprecated
 * methods return DubboResult wrappers. Their replacements return values directly, and several
 * declare BizException.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.exception.BizException;
import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.AmbOrderFastDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.Date;
import java.util.List;

@AdvancedFeignClient
public interface RemoteAmbOrderFastService {

    DubboResult<AmbOrderFastDto> createOrderFastWaitPay(Long appId, Long orderId, Date payEndTime);

    DubboResult<Integer> deleteByOrderId(Long orderId);

    /**
     * Unlike createOrderFastWaitPay, this returns the DTO unwrapped and signals failure by
     * throwing BizException.
     */
    AmbOrderFastDto createOrderFastWithPayEndTime(Long appId, Long orderId, Date payEndTime)
            throws BizException;

    @Deprecated
    DubboResult<AmbOrderFastDto> createOrderFastWaitReceive(Long appId, Long orderFastId);

    /**
     * Takes one orderId and a list of orderIds together, and returns an Integer instead of a
     * single DTO.
     */
    Integer createOrderFastWaitReceiveList(Long appId, Long orderId, List<Long> orderIds) throws BizException;

    DubboResult<List<AmbOrderFastDto>> findExpiredByType(String type);

    @Deprecated
    DubboResult<AmbOrderFastDto> findByOrderIdAndType(Long orderId, String type);

    /**
     * Replaces findByOrderIdAndType and adds appId to the lookup key, so callers must now supply
     * the application id.
     */
    AmbOrderFastDto findByOrderIdAndTypeNew(Long orderId, String type, Long appId) throws BizException;

    @Deprecated
    DubboResult<Integer> deleteByTypeAndOrderId(Long orderId, String type);

    /**
     * Replaces deleteByTypeAndOrderId; note the parameter order is orderId then type, and appId is
     * now required.
     */
    Integer deleteByTypeAndOrderIdNew(Long orderId, String type, Long appId);

    /**
     * 查询当前最大过期时间的数据
     * @param orderId
     */
    AmbOrderFastDto findByOrderIdAndMaxScan(Long orderId) throws BizException;

    /**
     * 根据订单id和指定时间自定义过期
     * @param orderId
     * @param date
     */
    void createOrderFastMaxTimeByCustom(Long orderId , Date date);

    /**
     * 创建定时数据
     * @param appId 应用id
     * @param orderId 订单id
     * @param date 失效时间
     * @param type 类型
     */
    AmbOrderFastDto createOrderFast(Long appId, Long orderId, String type, Date date, Long costTime);
}

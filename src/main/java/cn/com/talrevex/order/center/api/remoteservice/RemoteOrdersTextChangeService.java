package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import com.alibaba.fastjson.JSONObject;

import java.util.Date;
import java.util.Map;

@AdvancedFeignClient
public interface RemoteOrdersTextChangeService {

  /**
   * 更新订单错误信息和失败相关信息
   *
   * @param id           订单ID
   * @param appId        应用ID
   * @param failType     失败类型
   * @param errorCode    错误码
   * @param errorMessage 错误信息
   * @param errorDetail  错误详细信息
   * @param errorSource  失败扭转来源
   * @return 操作的数据条数。为0表示更新失败，为1表示更新成功；
   */
  DubboResult<Integer> updateErrorMessageAndFailType(Long id, Long appId,
      Integer failType, String errorCode, String errorMessage, String errorDetail, String errorSource);

  /**
   * 更新最后发送时间
   *
   * @param id           订单ID
   * @param appId        应用ID
   * @param lastSendTime 最后发送时间
   * @return 操作的数据条数。为0表示更新失败，为1表示更新成功；
   */
  DubboResult<Integer> updateLastSendTime(Long id, Long appId, Date lastSendTime);

  /**
   * 更新外部业务ID
   *
   * @param id           订单ID
   * @param appId        应用ID
   * @param developBizId 外部业务ID
   * @return 操作的数据条数。为0表示更新失败，为1表示更新成功；
   */
  DubboResult<Integer> updateDevelopBizId(Long id, Long appId, String developBizId);

  /**
   * 更新供应商处的兑换订单号
   *
   * @param id              订单ID
   * @param appId           应用ID
   * @param supplierOrderId 供应商处的兑换订单号
   * @return 操作的数据条数。为0表示更新失败，为1表示更新成功；
   */
  DubboResult<Integer> updateSupplierOrderId(Long id, Long appId, Long supplierOrderId);

  /**
   * 释放优惠券
   * @param id
   * @param appId
   * @return
   */
  DubboResult<Integer> releaseCouponByOrderId(Long id, Long appId);

  /**
   * 优惠券ID
   * @param id
   * @param appId
   * @param couponId
   * @return
   */
  @Deprecated
  DubboResult<Integer> updateCouponId(Long id, Long appId, Long couponId);

  /**
   * 失败原因填入订单中
   * @param id
   * @param appId
   * @param errorCode
   * @param errorMessage
   * @param errorDetail
   * @return
   */
  DubboResult<Integer> updateErrorInfo(Long id, Long appId, String errorCode, String errorMessage,
      String errorDetail);

    /**
     * delete from extra info where key = key
     * insert key value
     * @param id
     * @param appId
     * @param key
     * @param value
     * @return
     */
  @Deprecated
  DubboResult<Integer> addExtraInfo(Long id, Long appId, String key, String value);

    Integer addExtraInfoNew(Long id, Long appId, String key, Object value);

    Integer addExtraInfoByParams(Long id, Long appId, Map<String,Object> params);

    Integer batchAddExtraInfo(Long id,Long appId,JSONObject params);
    
    /**
     * 更新实际支付积分
     * @param ordersDto
     * @return
     */
    Boolean updateOrderPayPrice(OrdersDto ordersDto);

    /**
     * 更新bizParam
     * @param ordersDto
     * @return
     */
    Boolean updateBizParams(OrdersDto ordersDto);
}

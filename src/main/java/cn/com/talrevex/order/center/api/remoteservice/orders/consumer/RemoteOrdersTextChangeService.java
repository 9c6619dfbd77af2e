/*
 * Declares remote order writes that address each order by its id together with the consumer id.
 * Besides the inserts and column updates, it hands out a sequence id and releases an order's
 * coupon.
 */
package cn.com.talrevex.order.center.api.remoteservice.orders.consumer;

import cn.com.talrevex.order.center.api.dto.OrdersDto;

import java.util.Date;

/**
 * 处理写文本大字段数据的服务, 与订单的文本大字段相关的更新订单等操作，均需要放到此服务中
 * 
 */
public interface RemoteOrdersTextChangeService {

    long getSequenceID();

    OrdersDto insert(OrdersDto dto) throws Exception;

    Integer updateAllowInputAndTips(Long id,Long consumerId, Boolean allowInput, String tips);

    /**
     * Takes the fail type, three error strings and tips in one call, whereas updateErrorInfo below
     * sets error fields without failType or tips.
     */
    Integer updateErrorMessageAndFailType(Long id,Long consumerId, Integer failType, String errorMessage,String errorCode,String errorInfo, String tips);

    void releaseCouponByOrderId(Long orderId,Long consumerId);

    Integer updateSupplierOrderId(Long id,Long consumerId, Long supplierOrderId);

    Integer updateDevelopBizId(Long id,Long consumerId, String developBizId);

    Integer updateNotify(Long id,Long consumerId, Integer notify);

    Integer updateLastSendTime(Long id,Long consumerId, Date lastSendTime);
    
    int updateErrorInfo(Long id, Long consumerId, String errorMessage, String errorInfo, String interfaceErrorCode);

    int updateSubOrderIdById(Long id,Long consumerId, Long orderIdnew);
    
	/**
	 * 更新orders的ConsumerPayBackPrice
	 * 
	 * @param id
	 * @param consumerId
	 * @param payBackPrice
	 */
    int updateConsumerPayBackPrice(Long id,Long consumerId, Long payBackPrice);
}

package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.constant.SubPaychannelType;
import cn.com.talrevex.order.center.api.dto.AmbPaychannelOrdersDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.Date;
import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 支付渠道订单
 */
@AdvancedFeignClient
public interface RemoteAmbPaychannelOrdersService {


	/**
	 * 根据订单号更新退款信息
	 * @param refundOrderNo
	 * @param refundStatus
	 * @return
	 */
	public boolean updateRefundStatusByOrderNum(String refundOrderNo, String refundStatus);

	/**
	 * 根据ID查询支付渠道订单记录
	 * @param id
	 * @return
	 */
	DubboResult<AmbPaychannelOrdersDto> findById(Long id);

	/**
	 * 根据ID和原状态(支付成功)更新 退款金额
	 * @param id
	 * @param money
	 * @return
	 */
	DubboResult<Integer> updatePayBackMoneyByIdAndStatusSuccess(Long id, Long money);

	/**
	 * 根据ID更新 支付渠道的手续费
	 * @param id
	 * @param fee
	 * @return
	 */
	int updatePayChannel4FeeById(Long id, Long fee);
	
	/**
	 * 用户选择渠道支付完成后更新渠道支付表信息
	 * @param id
	 * @param totalPayMoney
	 * @return
	 */
	DubboResult<Integer> updatePayChannel4SuccessByIdAndWaitPay(Long id, String totalPayMoney);
	
	/**
	 * 用户选择渠道支付 第二次点击支付的时候更新支付渠道订单表信息
	 * @param id
	 * @param payChannelOrderNo
	 * @return
	 */
	DubboResult<Integer> updatePayChannelTradeNumByIdAndWaitPay(Long id, String payChannelOrderNo);
	

	/**
	 * 用户选择渠道支付 第二次点击支付的时候更新支付渠道订单表信息
	 * @param id
	 * @param paychannelType
	 * @return
	 */
	DubboResult<Integer> updatePayChannel4PaychannelTypeById(Long id, String paychannelType,SubPaychannelType subPaychannelType);
	

	/**
	 * 创建渠道支付订单
	 * @param ordersDto
	 * @return
	 */
	DubboResult<Integer> createAmbPayChannelOrder(OrdersDto ordersDto,String tradeNum);

	
	/**
	 * 创建渠道支付订单,并标记订单类型
	 * @param ordersDto
	 * @return
	 */
	@RequestMapping("/createAmbPayChannelOrderByHaidilao")
	DubboResult<Integer> createAmbPayChannelOrder(OrdersDto ordersDto,String tradeNum, SubPaychannelType subPaychannelType);

	/**
	 * 根据相关参数 查询订单列表
	 * @param orderIds
	 * @param wxTradeNum
	 * @param now
	 * @param status
	 * @return
	 */
	List<AmbPaychannelOrdersDto> findByParam(List<Long> orderIds, String wxTradeNum, Date now,
			Integer status);
    /**
     * 更新子单支付渠道类型
     * @param id
     * @param paychannelTypeEnum
     * @return
     */
	int updateSubPaychannelTypeById(Long id, SubPaychannelType paychannelTypeEnum);

	/**
	 * 根据订单id列表查询记录
	 *
	 *
	 * @return
	 */
	List<AmbPaychannelOrdersDto> findByOrdersIds(List<Long> ordersIds);
	/**
	 * 根据tradeNum查询记录
	 * @return
	 */
	List<AmbPaychannelOrdersDto> findByTradeNum(String tradeNum);

	/**根据订单ID查订单
	 * @param orderId
	 * @return
	 */
	AmbPaychannelOrdersDto findByOrderId(Long orderId);

}

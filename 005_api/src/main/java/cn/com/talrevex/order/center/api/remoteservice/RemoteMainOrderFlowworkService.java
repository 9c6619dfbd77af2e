package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.SendDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;

@AdvancedFeignClient
public interface RemoteMainOrderFlowworkService {

	/**
	 * 手动审核通过
	 * @param orderId
	 * @return
	 */
	DubboResult<Void> doAuditPass(Long orderId);

	/**
	 * 手动审核驳回
	 * @param orderId
	 * @return
	 */
	DubboResult<Void> doAuditReject(Long orderId);
	
	/**
	 * 手动审核驳回 (带理由——写入备注)
	 * @param orderId
	 * @param remark 驳回理由
	 * @return
	 */
	@RequestMapping("/doAuditReject1")
	DubboResult<Void> doAuditReject(Long orderId , String remark);
	
	/**
	 * 实物的手动发货，通过订单id来发货
	 * @param orderId
	 * @param expressCompany
	 * @param expressNum
	 * @return
	 */
	DubboResult<Boolean> executeObjectSend(Long orderId, String expressCompany, String expressNum);

	int batchExecuteObjectSend(List<SendDto> dtos);
	
	/**
	 * 实物类订单撤销
	 * @param orderId
	 * @param operator
	 * @return
	 */
	DubboResult<Boolean> executeObjectCancel(Long orderId, String operator);
	
	/**
	 * 管理后台强制取消订单
	 * @param orderId
	 * @param operator
	 * @return
	 */
	DubboResult<Boolean> adminCanceOrder(Long orderId, String operator);

	/**
	 * 手动奖励发货
	 * @param orderId
	 * @param operator
	 * @return
	 */
	DubboResult<Boolean> executeManualLotterySend(Long orderId , String operator);

	int batchExesuteManualLotterySend(List<SendDto> dtos);


	/**
	 * 直充订单强制成功
	 * @param orderId
	 * @param operator
	 * @param remark
	 * @param supplierOrderNum
	 * @return
	 */
	DubboResult<Boolean> forceVirtual2SupplierSuccess(Long orderId, String operator, String remark, String supplierOrderNum);

	/**
	 * 直充订单强制失败
	 * @param orderId
	 * @param operator
	 * @param remark
	 * @param supplierOrderNum
	 * @return
	 */
	DubboResult<Boolean> forceVirtual2SupplierFail(Long orderId, String operator, String remark, String supplierOrderNum);


	/**
	 *  管理后台支持订单成功
	 *
	 * @param orderId 订单ID
	 * @param operator 操作人
	 * @param remark 备注
	 * @param supplierOrderNum 供应商订单编号
	 * @return true执行成功，false执行失败
	 */
	DubboResult<Boolean> mngForceSupplierSuccess(Long orderId, String operator, String remark, String supplierOrderNum);

	/**
	 *  管理后台支持订单失败
	 *
	 * @param orderId 订单ID
	 * @param operator 操作人
	 * @param remark 备注
	 * @param supplierOrderNum 供应商订单编号
	 * @return true执行成功，false执行失败
	 */
	DubboResult<Boolean> mngForceSupplierFail(Long orderId, String operator, String remark, String supplierOrderNum);

	/**
	 * 杀订单让订单成功
	 * @param orderId
	 * @return
	 */
	DubboResult<Boolean> killOrderMakeSuccess(Long orderId);
	
	/**
	 * 杀订单让订单失败
	 * @param orderId
	 * @return
	 */
	DubboResult<Boolean> killOrderMakeFail(Long orderId);
	
	
	/**
	 * 更新商城实物订单采集信息&提示
	 * @param orderId 订单id
	 * @param consumerId 用户id
	 * @param allowAddressChangeForMall 是否允许修改收货地址
	 * @param buyerWord 买家备注
	 * @return
	 */
	DubboResult<Boolean> updateAllowInputAndTips(Long orderId, Long consumerId, Boolean allowAddressChangeForMall, String buyerWord);

	/**
	 * <h2>功能描述: 直冲订单手动重试</h2>
	 * <p></p>
	 * @param orderIds
	 * @return Boolean
	 */
	Boolean virturalOrderRetry(List<Long> orderIds);
	
	@RequestMapping("/executeObjectSend1")
	Boolean executeObjectSend(SendDto dto);

}

package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.SendDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 主流程服务
 * 阿比如订单  服务
 */
@AdvancedFeignClient
public interface RemoteMainOrderFlowworkService {

    /**
     * 审核通过，下单
     * @param orderId
     */
    DubboResult<Void> doAuditPass(Long orderId);

    /**
     *  审核拒绝，退单
     * @param orderId
     */
    DubboResult<Void> doAuditReject(Long orderId);

    /**
     * 审核拒绝，退单, 携带原因
     * @param orderId
     */
    @RequestMapping("/doAuditReject1")
    DubboResult<Void> doAuditReject(Long orderId,String remark);


    /**
     *  发货
     * @param orderId
     */
    DubboResult<Boolean> executeObjectSend(Long orderId, String type, String expressCode);

    /**
     *  批量发货
     * @param sendDtos
     */
    int batchExecuteObjectSend(List<SendDto> sendDtos);

    /**
     *  取消订单退余额
     * @param orderId
     */
    DubboResult<Boolean> executeObjectCancel(Long orderId, String cancelReason);


    /**
     * 售后取消
     * @param orderId
     * @param cancelReason
     * @return
     */
    DubboResult<Boolean> executeObjectCancelV1(Long orderId, List<Long> subOrderIds,String cancelReason);
    /**
     *  给管理平台专门用来取消订单的方法
     * @param orderId
     * @return
     */
    DubboResult<Boolean> adminCanceOrder(Long orderId, String remark);


    /**
     *  抽奖单手动发奖
     * @param orderId
     * @return
     */
    DubboResult<Boolean> executeManualLotterySend(Long orderId, String password);


    /**
     *  批量手动发奖(虚拟商品订单批量导入)
     * @param sendDtos
     */
    int batchExesuteManualLotterySend(List<SendDto> sendDtos);

    /**
     * 虚拟订单人为补充,认为供应商调用成功
     * @param orderId
     * @param supplierOrderNo
     * @param supplierType
     * @param remark
     * @return
     */

    DubboResult<Boolean> forceVirtual2SupplierSuccess(Long orderId, String supplierOrderNo,String supplierType, String remark);

    /**
     * 虚拟订单人为否决调用结果,认为供应商调用失败
     * @param orderId
     * @param supplierOrderNo
     * @param supplierType
     * @param remark
     * @return
     */

    DubboResult<Boolean> forceVirtual2SupplierFail(Long orderId, String supplierOrderNo,String supplierType, String remark);


    /**
     * 库管平台：虚拟订单人为补充,认为供应商调用成功
     * @param orderId
     * @param supplierOrderNo
     * @param supplierType
     * @param remark
     * @return
     */

    DubboResult<Boolean> mngForceSupplierSuccess(Long orderId, String supplierOrderNo,String supplierType, String remark);

    /**
     * 库管平台：虚拟订单人为否决调用结果,认为供应商调用失败
     * @param orderId
     * @param supplierOrderNo
     * @param supplierType
     * @param remark
     * @return
     */

    DubboResult<Boolean> mngForceSupplierFail(Long orderId, String supplierOrderNo,String supplierType, String remark);


    DubboResult<Boolean> killOrderMakeSuccess(Long orderId);

    DubboResult<Boolean> killOrderMakeFail(Long orderId);


    DubboResult<Boolean> updateAllowInputAndTips(Long orderId, Long appId, Boolean allowInput, String tips);

    Boolean virturalOrderRetry(List<Long> orderIds);

    @RequestMapping("/executeObjectSend1")
    Boolean executeObjectSend(SendDto sendDto);

    Boolean bjHyundaiMakeOrderFail(Long orderId, Long consumerId, String remark);
}

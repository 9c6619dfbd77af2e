/*
 * Declares the remote contract that moves main orders through their flow. It covers audit pass and
 * reject, sending goods one at a time or in batch, cancelling, manual lottery notices, forcing
 * supplier success or failure, and retries. Single-order calls mostly return DubboResult<Boolean>,
 * while the two batch calls return a plain int.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.SendDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 主订单流转管理
 */
@AdvancedFeignClient
public interface RemoteMainOrderFlowworkService {


    /**
     * Takes only the order id; the reject counterpart below also has a second form that carries a
     * message.
     */
    DubboResult<Void> doAuditPass(Long orderId);

    /**
     * Rejects without a message. The overload that takes a message is told apart from this one by
     * its own request path, /doAuditReject1.
     */
    DubboResult<Void> doAuditReject(Long orderId);

    /**
     * 开发者后台
     * 拒绝用户订单（仅退款不退货）
     *
     * @param orderId
     * @return
     */
    @RequestMapping(value = "/doAuditReject1")
    DubboResult<Void> doAuditReject(Long orderId, String message);

    //------------------------------------------------虚拟&平台商品发货----------------------------------------------------------------

    /**
     * 0: 兑吧商城自身主动同意发货
     * 1：开发者后台手动确认发货
     * 3: 平台商品发货请求异步执行（开发者后台  漏单平农）
     * 7：自动确认发货
     * 9：平农自己手动确认订单发货
     * 11：发货延迟消息队列延迟调用
     * 14：第三方服务调用确认发货
     */
    DubboResult<Boolean> executeObjectSend(Long orderId, String logisticsNo, String company);
    /**
     * Takes the whole send request as one SendDto instead of a separate logistics number and
     * company.
     */
    DubboResult<Boolean> executeObjectSendV2(SendDto sendDto);

    //批量发货接口
    int batchExecuteObjectSend(List<SendDto> sendDtos);


    //------------------------------------------------针对虚拟、平台商品取消订单------------------------------------------
    /**
     * 4：开发者后台主动关闭订单（跟用户必须协商之后）
     */
    DubboResult<Boolean> executeObjectCancel(Long orderId, String message);
    /**
     * Adds a list of order item ids to the order id and message taken by executeObjectCancel.
     */
    DubboResult<Boolean> executeObjectCancelV1(Long orderId,List<Long> orderItemIds, String message);


    /**
     * 16：管理后台取消订单
     */
    DubboResult<Boolean> adminCanceOrder(Long orderId, String message);


    //------------------------------------------------手动发起针对中奖结果的通知------------------------------------------
    /**
     * 8：主动发起中奖结果通知
     */
    DubboResult<Boolean> executeManualLotterySend(Long orderId, String message);

    //批量手动发起中奖结果通知
    int batchExesuteManualLotterySend(List<SendDto> sendDtos);

    /**
     *
     * 17：对开启风控校验的第三方平台机票超时未返回结果的虚拟订单强制成功
     * @return
     */
    DubboResult<Boolean> forceVirtual2SupplierSuccess(Long orderId,
                                                      String operator,
                                                      String appId,
                                                      String remark);

    /**
     *
     * 18：对开启风控校验的第三方平台机票超时未返回结果的虚拟订单强制失败
     * @return
     */
    DubboResult<Boolean> forceVirtual2SupplierFail(Long orderId,
                                                   String operator,
                                                   String appId,
                                                   String remark);

    /**
     * 管理员视图强制更改订单状态方法：supplierSuccess
     * @return
     */
    DubboResult<Boolean> mngForceSupplierSuccess(Long orderId,
                                                 String operator,
                                                 String appId,
                                                 String remark);

    /**
     * 管理员视图强制更改订单状态方法：supplierFail
     * @return
     */
    DubboResult<Boolean> mngForceSupplierFail(Long orderId,
                                                 String operator,
                                                 String appId,
                                                 String remark);

    /**
     * Takes only the order id, unlike the forceVirtual and mngForce methods, which also pass
     * operator, appId and remark.
     */
    DubboResult<Boolean> killOrderMakeSuccess(Long orderId);

    DubboResult<Boolean> killOrderMakeFail(Long orderId);

    /**
     * Passes appId with the order id. allowInput is a boxed Boolean, so null can be sent as well
     * as true or false.
     */
    DubboResult<Boolean> updateAllowInputAndTips(Long orderId, Long appId, Boolean allowInput, String inputTips);

    /**
     * Takes a list of order ids and returns one Boolean for the whole list, not one per order.
     */
    Boolean virturalOrderRetry(final List<Long> orderIds);

    /**
     *
     * 1：开发者后台手动确认发货
     * 14：第三方服务调用确认发货
     *
     * 用于在新openapi流程中无法将老版本接口使用的appId和orderId存入数据库的类型的发货
     * 或者原始业务中有appId、orderId关系校验的， 发货操作也需要进行该关系的校验，此接口也仍然被使用
     *
     * @param sendDto
     * @return
     */
    @RequestMapping(value = "/executeObjectSend1")
    Boolean executeObjectSend(SendDto sendDto);

    /**
     * Takes a consumer id, an order id and a remark, and returns a bare Boolean instead of a
     * DubboResult.
     */
    Boolean bjHyundaiMakeOrderFail(Long consumerId, Long orderId, String remark);
}

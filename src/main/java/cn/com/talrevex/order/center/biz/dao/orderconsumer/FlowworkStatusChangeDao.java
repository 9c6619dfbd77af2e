package cn.com.talrevex.order.center.biz.dao.orderconsumer;

import org.apache.ibatis.annotations.Param;

public interface FlowworkStatusChangeDao {
    /**
     * 将流程环节状态从【创建】推进到【开发者创建】
     * @param orderId 订单id
     * @param consumerId 兑吧抽象userId
     * @param tableName 表名
     * @return 修改行数（0、1）
     */
    int changeCreate2DeveloperPay(@Param("orderId") Long orderId, @Param("consumerId") Long consumerId, @Param("tableName") String tableName);

    /**
     * 将流程环节状态从【开发者创建成功】推进到【任务发布】
     * @param orderId 订单id
     * @param consumerId 兑吧抽象userId
     * @param tableName 表名
     * @return 修改行数（0、1）
     */
    int changeDeveloperPay2TalrevexPay(@Param("orderId") Long orderId, @Param("consumerId") Long consumerId, @Param("tableName") String tableName);

    /**
     * 将流程环节状态从【任务发布成功】 ， 推进到【扣除积分】
     * @param orderId 订单id
     * @param consumerId 兑吧抽象userId
     * @param tableName 表名
     * @return 修改行数（0、1）
     */
    int changeTalrevexPay2ConsumeCredits(@Param("orderId") Long orderId, @Param("consumerId") Long consumerId, @Param("tableName") String tableName);

    /**
     * 将流程环节状态从【积分扣除成功】 ， 推进到【消费者打款】
     * @param orderId 订单id
     * @param consumerId 兑吧抽象userId
     * @param tableName 表名
     * @return 修改行数（0、1）
     */
    int changeConsumeCredits2ConsumerPay(@Param("orderId") Long orderId, @Param("consumerId") Long consumerId, @Param("tableName") String tableName);

    /**
     * 将流程环节状态从【消费者打款成功】 ， 推进到【业务审核】
     * @param orderId 订单id
     * @param consumerId 兑吧抽象userId
     * @param tableName 表名
     * @return 修改行数（0、1）
     */
    int changeConsumerPay2Audit(@Param("orderId") Long orderId, @Param("consumerId") Long consumerId, @Param("tableName") String tableName);

    /**
     * 将流程环节状态从【业务审核通过】 ， 推进到【供应商处理】
     * @param orderId 订单id
     * @param consumerId 兑吧抽象userId
     * @param tableName 表名
     * @return 修改行数（0、1）
     */
    int changeAudit2SupplierExchange(@Param("orderId") Long orderId, @Param("consumerId") Long consumerId, @Param("tableName") String tableName);

    /**
     * 将流程环节状态从【供应商处理成功】 ， 推进到【发货后处理】
     * @param orderId 订单id
     * @param consumerId 兑吧抽象userId
     * @param tableName 表名
     * @return 修改行数（0、1）
     */
    int changeSupplierExchange2AfterSend(@Param("orderId") Long orderId, @Param("consumerId") Long consumerId, @Param("tableName") String tableName);

    /**
     * 将流程环节状态从【发货后处理成功】 ， 推进到【全流程成功】
     * @param orderId 订单id
     * @param consumerId 兑吧抽象userId
     * @param tableName 表名
     * @return 修改行数（0、1）
     */
    int changeAfterSend2Success(@Param("orderId") Long orderId, @Param("consumerId") Long consumerId, @Param("tableName") String tableName);


    //扣除积分失败
    /**
     * 将流程环节状态从【创建】推进到【全流程失败】
     * @param orderId 订单id
     * @param consumerId 兑吧抽象userId
     * @param tableName 表名
     * @return 修改行数（0、1）
     */
    int changeCreate2Fail(@Param("orderId") Long orderId, @Param("consumerId") Long consumerId, @Param("tableName") String tableName);

    /**
     * 将流程环节状态从【扣除积分成功】推进到【全流程失败】
     * @param orderId 订单id
     * @param consumerId 兑吧抽象userId
     * @param tableName 表名
     * @return 修改行数（0、1）
     */
    int changeConsumeCredits2Fail(@Param("orderId") Long orderId, @Param("consumerId") Long consumerId, @Param("tableName") String tableName);

    /**
     * 将流程环节状态从【消费者打款成功】 ，推进到【全流程失败】
     * @param orderId 订单id
     * @param consumerId 兑吧抽象userId
     * @param tableName 表名
     * @return 修改行数（0、1）
     */
    int changeConsumerPay2Fail(@Param("orderId") Long orderId, @Param("consumerId") Long consumerId, @Param("tableName") String tableName);


    /**
     * 将流程环节状态从【创建】推进到【全流程失败】
     * @param orderId 订单id
     * @param consumerId 兑吧抽象userId
     * @param tableName 表名
     * @return 修改行数（0、1）
     */
    int changeCreate2Fail(@Param("orderId") Long orderId, @Param("consumerId") Long consumerId, String extra,  @Param("tableName") String tableName);

    /**
     * 将流程环节状态从【发货后处理成功】 ，推进到【全流程失败】
     * @param orderId 订单id
     * @param consumerId 兑吧抽象userId
     * @param tableName 表名
     * @return 修改行数（0、1）
     */
    int changeAfterSend2Fail(@Param("orderId") Long orderId, @Param("consumerId") Long consumerId, @Param("tableName") String tableName);


    /**
     * 将流程环节状态从【任务发布成功】推进到【全流程失败】
     * @param orderId 订单id
     * @param consumerId 兑吧抽象userId
     * @param tableName 表名
     * @return 修改行数（0、1）
     */
    int changeTalrevexPay2Fail(@Param("orderId") Long orderId, @Param("consumerId") Long consumerId, @Param("tableName") String tableName);


    /**
     * 将流程环节状态从【开发者打款成功】推进到【全流程失败】
     * @param orderId 订单id
     * @param consumerId 兑吧抽象userId
     * @param tableName 表名
     * @return 修改行数（0、1）
     */
    int changeDeveloperPay2Fail(@Param("orderId") Long orderId, @Param("consumerId") Long consumerId, @Param("tableName") String tableName);


    /**
     * 将流程环节状态从【业务审核成功】推进到【全流程失败】
     * @param orderId 订单id
     * @param consumerId 兑吧抽象userId
     * @param tableName 表名
     * @return 修改行数（0、1）
     */
    int changeAudit2Fail(@Param("orderId") Long orderId, @Param("consumerId") Long consumerId, @Param("tableName") String tableName);


    /**
     * 将流程环节状态从【供应商处理成功】推进到【全流程失败】
     * @param orderId 订单id
     * @param consumerId 兑吧抽象userId
     * @param tableName 表名
     * @return 修改行数（0、1）
     */
    int changeSupplierExchange2Fail(@Param("orderId") Long orderId, @Param("consumerId") Long consumerId, @Param("tableName") String tableName);



    /**
     * 创建成功
     * @param orderId 订单id
     * @param consumerId 兑吧抽象userId
     * @param tableName 表名
     * @return 修改行数（0、1）
     */
    int markCreateComplete(@Param("orderId") Long orderId, @Param("consumerId") Long consumerId, @Param("tableName") String tableName);

    /**
     * 开发者打款成功
     * @param orderId 订单id
     * @param consumerId 兑吧抽象userId
     * @param tableName 表名
     * @return 修改行数（0、1）
     */
    int markDeveloperPayComplete(@Param("orderId") Long orderId, @Param("consumerId") Long consumerId, @Param("tableName") String tableName);

    /**
     * 任务发布成功
     * @param orderId 订单id
     * @param consumerId 兑吧抽象userId
     * @param tableName 表名
     * @return 修改行数（0、1）
     */
    int markTalrevexPayComplete(@Param("orderId") Long orderId, @Param("consumerId") Long consumerId, @Param("tableName") String tableName);

    /**
     * 扣除积分成功
     * @param orderId 订单id
     * @param consumerId 兑吧抽象userId
     * @param tableName 表名
     * @return 修改行数（0、1）
     */
    int markConsumeCreditsComplete(@Param("orderId") Long orderId, @Param("consumerId") Long consumerId, @Param("tableName") String tableName);

    /**
     * 消费者打款成功
     * @param orderId 订单id
     * @param consumerId 兑吧抽象userId
     * @param tableName 表名
     * @return 修改行数（0、1）
     */
    int markConsumerPayComplete(@Param("orderId") Long orderId, @Param("consumerId") Long consumerId, @Param("tableName") String tableName);

    /**
     * 业务审核成功
     * @param orderId 订单id
     * @param consumerId 兑吧抽象userId
     * @param tableName 表名
     * @return 修改行数（0、1）
     */
    int markAuditComplete(@Param("orderId") Long orderId, @Param("consumerId") Long consumerId, @Param("tableName") String tableName);

    /**
     * 供应商处理成功
     * @param orderId 订单id
     * @param consumerId 兑吧抽象userId
     * @param tableName 表名
     * @return 修改行数（0、1）
     */
    int markSupplierExchangeComplete(@Param("orderId") Long orderId, @Param("consumerId") Long consumerId, @Param("tableName") String tableName);

    /**
     * 发货后处理成功
     * @param orderId 订单id
     * @param consumerId 兑吧抽象userId
     * @param tableName 表名
     * @return 修改行数（0、1）
     */
    int markAfterSendComplete(@Param("orderId") Long orderId, @Param("consumerId") Long consumerId, @Param("tableName") String tableName);

    /**
     * 全流程成功
     * @param orderId 订单id
     * @param consumerId 兑吧抽象userId
     * @param tableName 表名
     * @return 修改行数（0、1）
     */
    int markSuccessComplete(@Param("orderId") Long orderId, @Param("consumerId") Long consumerId, @Param("tableName") String tableName);

    /**
     * 全流程失败
     * @param orderId 订单id
     * @param consumerId 兑吧抽象userId
     * @param tableName 表名
     * @return 修改行数（0、1）
     */
    int markFailComplete(@Param("orderId") Long orderId, @Param("consumerId") Long consumerId, @Param("tableName") String tableName);

    /**
     * 兼容老订单状态
     * @param orderId 订单id
     * @param consumerId 兑吧抽象userId
     * @param flowStage 当前停留在哪个步骤，如果传入空字符串
     *                  则是该流程步骤是第一步骤
     * @param tableName 表名
     * @return 修改行数（0、1）
     */
    int compatibleOldOrderStatus(@Param("orderId") Long orderId, @Param("consumerId") Long consumerId
            ,@Param("flowStage") String flowStage, @Param("tableName") String tableName);

    //加上扣除基础积分失败中间状态
    /**
     * 将流程环节状态从【创建】推进到【全流程失败中】
     * @param orderId 订单id
     * @param consumerId 兑吧抽象userId
     * @param tableName 表名
     * @return 修改行数（0、1）
     */
    int changeCreate2FailStarted(@Param("orderId") Long orderId, @Param("consumerId") Long consumerId, @Param("tableName") String tableName);

    /**
     * 将流程环节状态从【发货后处理成功】 ，推进到【全流程失败中】
     * @param orderId 订单id
     * @param consumerId 兑吧抽象userId
     * @param tableName 表名
     * @return 修改行数（0、1）
     */
    int changeAfterSend2FailStarted(@Param("orderId") Long orderId, @Param("consumerId") Long consumerId, @Param("tableName") String tableName);

    /**
     * 将流程环节状态从【扣除积分成功】推进到【全流程失败中】
     * @param orderId 订单id
     * @param consumerId 兑吧抽象userId
     * @param tableName 表名
     * @return 修改行数（0、1）
     */
    int changeConsumeCredits2FailStarted(@Param("orderId") Long orderId, @Param("consumerId") Long consumerId, @Param("tableName") String tableName);


    /**
     * 将流程环节状态从【消费者打款成功】 ，推进到【全流程失败中】
     * @param orderId 订单id
     * @param consumerId 兑吧抽象userId
     * @param tableName 表名
     * @return 修改行数（0、1）
     */
    int changeConsumerPay2FailStarted(@Param("orderId") Long orderId, @Param("consumerId") Long consumerId, @Param("tableName") String tableName);


    /**
     * 将流程环节状态从【业务审核成功】推进到【全流程失败中】
     * @param orderId 订单id
     * @param consumerId 兑吧抽象userId
     * @param tableName 表名
     * @return 修改行数（0、1）
     */
    int changeAudit2FailStarted(@Param("orderId") Long orderId, @Param("consumerId") Long consumerId, @Param("tableName") String tableName);


    /**
     * 将流程环节状态从【供应商处理成功】推进到【全流程失败中】
     * @param orderId 订单id
     * @param consumerId 兑吧抽象userId
     * @param tableName 表名
     * @return 修改行数（0、1）
     */
    int changeSupplierExchange2FailStarted(@Param("orderId") Long orderId, @Param("consumerId") Long consumerId, @Param("tableName") String tableName);


    /**
     * 将流程环节状态从【开发者打款成功】推进到【全流程失败中】
     * @param orderId 订单id
     * @param consumerId 兑吧抽象userId
     * @param tableName 表名
     * @return 修改行数（0、1）
     */
    int changeDeveloperPay2FailStarted(@Param("orderId") Long orderId, @Param("consumerId") Long consumerId, @Param("tableName") String tableName);

    /**
     * 将流程环节状态从【任务发布成功】推进到【全流程失败中】
     * @param orderId 订单id
     * @param consumerId 兑吧抽象userId
     * @param tableName 表名
     * @return 修改行数（0、1）
     */
    int changeTalrevexPay2FailStarted(@Param("orderId") Long orderId, @Param("consumerId") Long consumerId, @Param("tableName") String tableName);

}

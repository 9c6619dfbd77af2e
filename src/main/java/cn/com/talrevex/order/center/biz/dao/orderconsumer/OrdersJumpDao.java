package cn.com.talrevex.order.center.biz.dao.orderconsumer;

import org.apache.ibatis.annotations.Param;

public interface OrdersJumpDao {
    /**
     * 将流程环节状态从【创建】推进到【兑吧任务发行】
     * @param orderId 订单id
     * @param consumerId 兑吧抽象userId
     * @param tableName 表名
     * @return 修改行数（0、1）
     */
    int jumpCreateStarted2TalrevexPayComplete(@Param("orderId") Long orderId, @Param("consumerId") Long consumerId, @Param("tableName") String tableName);

    /**
     * 将流程环节状态从【创建开始】推进到【开发者打款成功】
     * @param orderId 订单id
     * @param consumerId 兑吧抽象userId
     * @param tableName 表名
     * @return 修改行数（0、1）
     */
    int jumpCreateStarted2DeveloperPayComplete(@Param("orderId") Long orderId, @Param("consumerId") Long consumerId, @Param("tableName") String tableName);

    /**
     * 将流程环节状态从【开发者打款开始】推进到【兑吧任务发行成功】
     * @param orderId 订单id
     * @param consumerId 兑吧抽象userId
     * @param tableName 表名
     * @return 修改行数（0、1）
     */
    int jumpDeveloperPayStarted2TalrevexPayComplete(@Param("orderId") Long orderId, @Param("consumerId") Long consumerId, @Param("tableName") String tableName);

    /**
     * 将流程环节状态从【扣除基础积分开始】推进到【兑吧任务消费者打款】
     * @param orderId 订单id
     * @param consumerId 兑吧抽象userId
     * @param tableName 表名
     * @return 修改行数（0、1）
     */
    int jumpConsumeCreditsStarted2ConsumerPayComplete(@Param("orderId") Long orderId, @Param("consumerId") Long consumerId, @Param("tableName") String tableName);

    /**
     * 将流程环节状态从【扣除基础积分开始】推进到【兑吧任务审核】
     * @param orderId 订单id
     * @param consumerId 兑吧抽象userId
     * @param tableName 表名
     * @return 修改行数（0、1）
     */
    int jumpConsumeCreditsStarted2AuditComplete(@Param("orderId") Long orderId, @Param("consumerId") Long consumerId, @Param("tableName") String tableName);

    /**
     * 将流程环节状态从【供应商处理开始】推进到【发货后处理完成】
     * @param orderId 订单id
     * @param consumerId 兑吧抽象userId
     * @param tableName 表名
     * @return 修改行数（0、1）
     */
    int jumpSupplierExchangeStarted2AfterSendComplete(@Param("orderId") Long orderId, @Param("consumerId") Long consumerId, @Param("tableName") String tableName);
}

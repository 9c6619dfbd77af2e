package cn.com.talrevex.order.center.biz.dao.amb;

import cn.com.talrevex.order.center.biz.entity.amb.AmbPaychannelOrdersEntity;

import java.util.List;

/**
 * 支付渠道订单表DAO
 */
public interface AmbPaychannelOrdersDao {


    /**
     * 新建成本支付
     *
     * @param entity
     * @return
     */
   int createAmbPayChannelOrder(AmbPaychannelOrdersEntity entity);

    /**
     * 更新支付完成
     *
     * @param id
     * @param payChannel
     * @return
     */
    int updatePayChannel4SuccessByIdAndWaitPay(Long id, String payChannel);

    int updatePayChannelTradeNumByIdAndWaitPay(Long id, String tradeNum);

    int updatePayBackMoneyByIdAndStatusSuccess(Long id, Long payBackMoney);

    /**
     * find一个对象
     *
     * @param id
     * @return
     */
    AmbPaychannelOrdersEntity findById(Long id);

    List<AmbPaychannelOrdersEntity> findAllByIds(List<Long> ids);

    /**
     * 根据订单取一个成本订单id
     * @param orderNum
     * @return
     */
    Long findIdsByOrderNum(String orderNum);

    /**
     * 根据ids更新refund status
     * @param ids
     * @param status
     * @return
     */
    int updateRefundStatusByIds(List<Long> ids, String status);

    int updateInitStatusByIds(List<Long> ids);
}

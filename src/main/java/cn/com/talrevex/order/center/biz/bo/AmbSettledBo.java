/*
 * Declares the single settlement call for an order, scoped by consumer id.
 */
package cn.com.talrevex.order.center.biz.bo;

/**
 * AmbSettledBo
 *   ---定单 结算
 */

public interface AmbSettledBo {
    void ambSettled(Long orderId, Long conId) throws Exception;
}

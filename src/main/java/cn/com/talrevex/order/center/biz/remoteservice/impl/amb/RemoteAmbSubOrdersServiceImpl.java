/*
 * Spring service that exposes sub-order operations to remote callers by forwarding each call, with
 * its arguments unchanged, to one of two injected collaborators. Lookups, status updates and
 * settlement queries go to ambSubOrdersService, while creating a sub-order from an order plus item
 * key and confirming receipt go to ambSubOrdersBo. No method adds validation, caching or
 * transformation, so null ids, empty lists and failures behave exactly as the delegate makes them
 * behave.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.amb;

import cn.com.talrevex.order.center.api.dto.AmbSubOrdersViewDto;
import cn.com.talrevex.order.center.api.dto.AmbSubOrdersDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.remoteservice.amb.RemoteAmbSubOrdersService;
import cn.com.talrevex.order.center.biz.bo.amb.AmbSubOrdersBo;
import cn.com.talrevex.order.center.biz.service.amb.AmbSubOrdersService;
import cn.com.talrevex.service.domain.vo.ItemKey;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteAmbSubOrdersServiceImpl implements RemoteAmbSubOrdersService {

    /**
     * Both delegates are public fields filled by Spring injection; they are the class's only
     * state, and every result here comes straight from one of them.
     */
    @Autowired
    public AmbSubOrdersService ambSubOrdersService;
    @Autowired
    public AmbSubOrdersBo ambSubOrdersBo;

    /**
     * The delegate's return value, if any, is ignored and the caller gets back the very DTO
     * instance it passed in, so it sees only what the delegate wrote onto that object.
     */
    @Override
    public AmbSubOrdersDto createSubOrders(AmbSubOrdersDto order) {
        ambSubOrdersService.createSubOrders(order);
        return order;
    }

    @Override
    public AmbSubOrdersDto findSubOrderById(Long subId) {
        return ambSubOrdersService.findSubOrderById(subId);
    }

    /**
     * Like the other update methods, this returns the delegate's int unchanged and does no check
     * of its own on null ids.
     */
    @Override
    public int updatePayChannelIdBySubId(Long payChannelId, Long id) {
        return ambSubOrdersService.updatePayChannelIdBySubId(payChannelId, id);
    }

    @Override
    public int updateSettleStatusNoneBySubId(Long subId, Long consumerPayBackPrice) {
        return ambSubOrdersService.updateSettleStatusNoneBySubId(subId, consumerPayBackPrice);
    }

    @Override
    public int updateSettleStatusSettleBySubId(Long subId) {
        return ambSubOrdersService.updateSettleStatusSettleBySubId(subId);
    }

    @Override
    public int updateSettleStatusWaitSettleBySubId(Long subId) {
        return ambSubOrdersService.updateSettleStatusWaitSettleBySubId(subId);
    }

    @Override
    public int updateShipStatus4WaitShip(Long subId) {
        return ambSubOrdersService.updateShipStatus4WaitShip(subId);
    }

    @Override
    public int updateShipStatus4Shiped(Long subId) {
        return ambSubOrdersService.updateShipStatus4Shiped(subId);
    }

    @Override
    public int updateShipStatus4Received(Long subId) {
        return ambSubOrdersService.updateShipStatus4Received(subId);
    }

    @Override
    public int updateShipStatus4ReceivedAtCreate(Long subId) {
        return ambSubOrdersService.updateShipStatus4ReceivedAtCreate(subId);
    }

    @Override
    public int updateRemarkBySubId(Long subId, String remark) {
        return ambSubOrdersService.updateRemarkBySubId(subId, remark);
    }

    /**
     * The list is handed over as is, so an empty or null list gets whatever handling the delegate
     * gives it.
     */
    @Override
    public List<AmbSubOrdersDto> findByIds(List<Long> Ids) {
        return ambSubOrdersService.findByIds(Ids);
    }

    @Override
    public int updateAmbPostsaleOrderIdById(Long subId, Long postsaleOrderId) {
        return ambSubOrdersService.updateAmbPostsaleOrderIdById(subId, postsaleOrderId);
    }

    @Override
    public int updateConsumerPayBackPriceById(Long id, Long consumerPayBackPrice) {
        return ambSubOrdersService.updateConsumerPayBackPriceById(id, consumerPayBackPrice);
    }

    /**
     * The list and count calls for sub-orders waiting for settlement take the same params map, so
     * a caller can build one map and use it for both the page and its total.
     */
    @Override
    public List<AmbSubOrdersDto> findWaitSettleOrderList(Map<String, Object> params) {
        return ambSubOrdersService.findWaitSettleOrderList(params);
    }

    @Override
    public Long findWaitSettleOrderCount(Map<String, Object> params) {
        return ambSubOrdersService.findWaitSettleOrderCount(params);
    }

    @Override
    public Long findWaitSettleMoney(Long developerId) {
        return ambSubOrdersService.findWaitSettleMoney(developerId);
    }

    @Override
    public AmbSubOrdersDto findByOrderId(Long orderId) {
        return ambSubOrdersService.findByOrderId(orderId);
    }

    /**
     * Paging is passed down as offset and max; both may be null Integers here, since nothing is
     * unboxed in this class.
     */
    @Override
    public List<AmbSubOrdersViewDto> findPageList(Date startDate, Date endDate, Long relationId, Integer offset, Integer max) {
        return ambSubOrdersService.findPageList(startDate, endDate, relationId, offset, max);
    }

    /**
     * The count call receives offset and max too and forwards them unchanged, so it can be called
     * with the same argument list as findPageList.
     */
    @Override
    public Long findPageCount(Date startDate, Date endDate, Long relationId, Integer offset, Integer max) {
        return ambSubOrdersService.findPageCount(startDate, endDate, relationId, offset, max);
    }

    /**
     * Unlike the simple lookups, this and consumerConfirmReceived go to ambSubOrdersBo, and any
     * checked exception it throws passes to the caller through the throws clause.
     */
    @Override
    public AmbSubOrdersDto createAmbSubOrder(final OrdersDto order, final ItemKey key) throws Exception {
        return ambSubOrdersBo.createAmbSubOrder(order, key);
    }

    @Override
    public boolean consumerConfirmReceived(Long orderId, Long consumerId) throws Exception {
        return ambSubOrdersBo.consumerConfirmReceived(orderId, consumerId);
    }


}

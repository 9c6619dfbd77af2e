/*
 * Spring service implementing the remote interface for main postsale orders. Reads, inserts,
 * updates and paged views go to AmbPostsaleOrdersService. The state actions agree, reject, cancel,
 * complete and doSuccess go to AmbPostsaleOrdersBo and are all keyed by the postsale order id. No
 * state is held here beyond the two injected beans.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.amb;

import cn.com.talrevex.order.center.api.dto.AmbPostsaleOrdersViewDto;
import cn.com.talrevex.order.center.api.dto.AmbPostsaleOrdersDto;
import cn.com.talrevex.order.center.api.remoteservice.amb.RemoteAmbPostsaleOrdersService;
import cn.com.talrevex.order.center.biz.bo.amb.AmbPostsaleOrdersBo;
import cn.com.talrevex.order.center.biz.service.amb.AmbPostsaleOrdersService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 售后订单主表
 *
 */
@Service
public class RemoteAmbPostsaleOrdersServiceImpl implements RemoteAmbPostsaleOrdersService {

    @Autowired
    public AmbPostsaleOrdersService ambPostsaleOrdersService;
    @Autowired
    private AmbPostsaleOrdersBo ambPostsaleOrdersBo;

    @Override
    public AmbPostsaleOrdersDto find(Long id) {
        return ambPostsaleOrdersService.find(id);
    }

    /**
     * Takes the same id as find but is kept separate, so callers can choose the delegate's
     * findForUpdate variant instead of the plain lookup.
     */
    @Override
    public AmbPostsaleOrdersDto findForUpdate(Long id) {
        return ambPostsaleOrdersService.findForUpdate(id);
    }

    @Override
    public AmbPostsaleOrdersDto findByOrderId(Long orderId) {
        return ambPostsaleOrdersService.findByOrderId(orderId);
    }

    /**
     * Returns the instance that was passed in once the insert call has run.
     */
    @Override
    public AmbPostsaleOrdersDto insert(AmbPostsaleOrdersDto ambPostsaleOrders) {
        ambPostsaleOrdersService.insert(ambPostsaleOrders);
        return ambPostsaleOrders;
    }

    @Override
    public void update(AmbPostsaleOrdersDto ambPostsaleOrders) {
        ambPostsaleOrdersService.update(ambPostsaleOrders);
    }

    @Override
    public List<AmbPostsaleOrdersDto> findAllByIds(List<Long> ids) {
        return ambPostsaleOrdersService.findAllByIds(ids);
    }

    /**
     * findByOrderId returns one record and this method returns a list for the same order id, so
     * code expecting several postsale orders per order should use this list form.
     */
    @Override
    public List<AmbPostsaleOrdersDto> findAllByOrderId(Long orderId) {
        return ambPostsaleOrdersService.findAllByOrderId(orderId);
    }

    /**
     * orderId and appIds filter both the page and the count. offset and max are boxed Integers
     * forwarded as given, so null values reach the delegate unchanged.
     */
    @Override
    public List<AmbPostsaleOrdersViewDto> findPageList(Long orderId, List<Long> appIds, Integer offset, Integer max) {
        return ambPostsaleOrdersService.findPageList(orderId, appIds, offset, max);
    }

    @Override
    public Long findPageCount(Long orderId, List<Long> appIds) {
        return ambPostsaleOrdersService.findPageCount(orderId, appIds);
    }

    @Override
    public Long findDealingCount() {
        return ambPostsaleOrdersService.findDealingCount();
    }

    @Override
    public void agree(Long postsaleOrderId, String remark) {
        ambPostsaleOrdersBo.agree(postsaleOrderId, remark);
    }

    @Override
    public void reject(Long postsaleOrderId, String remark) {
        ambPostsaleOrdersBo.reject(postsaleOrderId, remark);
    }

    @Override
    public void cancel(Long postsaleOrderId) {
        ambPostsaleOrdersBo.cancel(postsaleOrderId);
    }

    /**
     * complete is the only action here that also takes a consumer id and declares a checked
     * Exception.
     */
    @Override
    public void complete(Long postsaleOrderId, Long consumerId) throws Exception {
        ambPostsaleOrdersBo.complete(postsaleOrderId, consumerId);
    }

    @Override
    public void doSuccess(Long postsaleOrderId) {
        ambPostsaleOrdersBo.doSuccess(postsaleOrderId);
    }
}

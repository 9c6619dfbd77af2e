/*
 * Spring service implementing the remote postsale fast-table interface. Row-level calls go to
 * AmbPostsaleOrderFasterService: insert, lookups by id or order, status and id updates, and paged
 * queries. The order-keyed do* transitions and addOrUpdateOrderInfoFaster go to
 * AmbPostsaleOrderFasterBo. Nothing is cached or checked here, so each delegate's result or
 * exception reaches the caller directly.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.amb;

import cn.com.talrevex.order.center.api.dto.amb.AmbPostsaleOrderFasterDto;
import cn.com.talrevex.order.center.api.remoteservice.amb.RemoteAmbPostsaleOrderFasterService;
import cn.com.talrevex.order.center.biz.bo.amb.AmbPostsaleOrderFasterBo;
import cn.com.talrevex.order.center.biz.service.amb.AmbPostsaleOrderFasterService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 售后订单快表
 */
@Service
public class RemoteAmbPostsaleOrderFasterServiceImpl implements RemoteAmbPostsaleOrderFasterService {

    @Autowired
    public AmbPostsaleOrderFasterService ambPostsaleOrderFasterService;

    @Autowired
    public AmbPostsaleOrderFasterBo ambPostsaleOrderFasterBo;

    /**
     * Returns the argument itself after the insert call, rather than a reloaded row.
     */
    @Override
    public AmbPostsaleOrderFasterDto insert(AmbPostsaleOrderFasterDto ambPostsaleOrderFaster) {
        ambPostsaleOrderFasterService.insert(ambPostsaleOrderFaster);
        return ambPostsaleOrderFaster;
    }

    @Override
    public AmbPostsaleOrderFasterDto find(Long id) {
        return ambPostsaleOrderFasterService.find(id);
    }

    @Override
    public AmbPostsaleOrderFasterDto findByOrderId(Long orderId) {
        return ambPostsaleOrderFasterService.findByOrderId(orderId);
    }

    @Override
    public void updatePostsaleStatusByPostsaleOrderId(Long postsaleOrderId, String postsaleStatus) {
        ambPostsaleOrderFasterService.updatePostsaleStatusByPostsaleOrderId(postsaleOrderId, postsaleStatus);
    }

    @Override
    public void updatePostsaleById(Long id, Long ambPostsaleOrderId) {
        ambPostsaleOrderFasterService.updatePostsaleById(id, ambPostsaleOrderId);
    }

    /**
     * findPage and findPageCount accept the same query map, so a page and its total can be built
     * from one set of criteria.
     */
    @Override
    public List<AmbPostsaleOrderFasterDto> findPage(Map<String, Object> queryMap) {
        return ambPostsaleOrderFasterService.findPage(queryMap);
    }

    @Override
    public Long findPageCount(Map<String, Object> queryMap) {
        return ambPostsaleOrderFasterService.findPageCount(queryMap);
    }

    /**
     * Only this Bo call declares a checked Exception; the do* methods below do not, so only
     * unchecked failures can escape from them.
     */
    @Override
    public void addOrUpdateOrderInfoFaster(Long orderId, Long consumerId) throws Exception {
        ambPostsaleOrderFasterBo.addOrUpdateOrderInfoFaster(orderId, consumerId);
    }

    /**
     * The do* methods are keyed by the order id, not by a postsale order id as
     * updatePostsaleStatusByPostsaleOrderId is.
     */
    @Override
    public void doRefunding(Long orderId) {
        ambPostsaleOrderFasterBo.doRefunding(orderId);
    }

    @Override
    public void doReject(Long orderId) {
        ambPostsaleOrderFasterBo.doReject(orderId);
    }

    @Override
    public void doCancel(Long orderId) {
        ambPostsaleOrderFasterBo.doCancel(orderId);
    }

    @Override
    public void doAgree(Long orderId) {
        ambPostsaleOrderFasterBo.doAgree(orderId);
    }

    @Override
    public void doSuccess(Long orderId) {
        ambPostsaleOrderFasterBo.doSuccess(orderId);
    }
}

/*
 * Remote-facing Spring service for the order fast table that splits its calls between two beans.
 * Direct row operations (insert, lookups, deletes and paging of expired rows) go to
 * AmbOrderFastService. The paired create and remove methods for each order stage, plus lock, go to
 * AmbOrderFastBo. Each create has a matching remove for the same stage (wait pay, wait receive,
 * received, wait postsale, after agree, max time), while removeOrderFastAtFinish has no create
 * counterpart. Integer results from the delegates are passed back unchanged.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.amb;

import cn.com.talrevex.order.center.api.dto.AmbOrderFastDto;
import cn.com.talrevex.order.center.api.remoteservice.amb.RemoteAmbOrderFastService;
import cn.com.talrevex.order.center.biz.bo.amb.AmbOrderFastBo;
import cn.com.talrevex.order.center.biz.service.amb.AmbOrderFastService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteAmbOrderFastServiceImpl implements RemoteAmbOrderFastService {


    @Autowired
    public AmbOrderFastService ambOrderFastService;
    @Autowired
    public AmbOrderFastBo ambOrderFastBo;

    /**
     * Hands back the same instance it received, not a copy reloaded after the insert.
     */
    @Override
    public AmbOrderFastDto insert(AmbOrderFastDto fastOrder){
        ambOrderFastService.insert(fastOrder);
        return fastOrder;
    }

    @Override
    public int deleteByTypeAndOrderId(Long orderId, String orderFastType){
        return ambOrderFastService.deleteByTypeAndOrderId(orderId, orderFastType);
    }

    @Override
    public int deleteByOrderId(Long orderId){
        return ambOrderFastService.deleteByOrderId(orderId);
    }

    /**
     * findForUpdate and lock both take a row id, but findForUpdate goes to the service bean and
     * lock goes to the Bo, so a change to locking behaviour may need both beans checked.
     */
    @Override
    public AmbOrderFastDto findForUpdate(Long id){
        return ambOrderFastService.findForUpdate(id);
    }

    @Override
    public AmbOrderFastDto findByOrderIdAndType(Long orderId, String orderFastType){
        return ambOrderFastService.findByOrderIdAndType(orderId, orderFastType);
    }

    @Override
    public List<AmbOrderFastDto> findByTypeAndScanTime(String orderFastType){
        return ambOrderFastService.findByTypeAndScanTime(orderFastType);
    }

    /**
     * offset and max are not checked here and reach the service bean exactly as given.
     */
    @Override
    public List<AmbOrderFastDto> findExpiredByType(String orderFastType, int offset, int max){
        return ambOrderFastService.findExpiredByType(orderFastType, offset, max);
    }

    /**
     * Only the wait-pay create also takes the order creation time; the other stage creates take
     * just the order and consumer ids.
     */
    @Override
    public int createOrderFastWaitPay(Long orderId, Long consumerId, Date orderGmtCreate){
        return ambOrderFastBo.createOrderFastWaitPay(orderId, consumerId, orderGmtCreate);
    }

    @Override
    public int createOrderFastWaitReceive(Long orderId, Long consumerId){
        return ambOrderFastBo.createOrderFastWaitReceive(orderId, consumerId);
    }

    @Override
    public int createOrderFastReceived(Long orderId, Long consumerId){
        return ambOrderFastBo.createOrderFastReceived(orderId, consumerId);
    }

    @Override
    public int createOrderFastWaitPostsale(Long orderId, Long consumerId){
        return ambOrderFastBo.createOrderFastWaitPostsale(orderId, consumerId);
    }

    @Override
    public int createOrderFastAfterAgree(Long orderId, Long consumerId){
        return ambOrderFastBo.createOrderFastAfterAgree(orderId, consumerId);
    }

    @Override
    public int createOrderFastMaxTime(Long orderId, Long consumerId){
        return ambOrderFastBo.createOrderFastMaxTime(orderId, consumerId);
    }

    /**
     * Unlike their create counterparts, the remove methods need only the order id, and they return
     * the Bo's int result unchanged.
     */
    @Override
    public int removeOrderFastWaitPay(Long orderId){
        return ambOrderFastBo.removeOrderFastWaitPay(orderId);
    }


    @Override
    public int removeOrderFastWaitReceive(Long orderId){
        return ambOrderFastBo.removeOrderFastWaitReceive(orderId);
    }

    @Override
    public int removeOrderFastReceived(Long orderId){
        return ambOrderFastBo.removeOrderFastReceived(orderId);
    }

    @Override
    public int removeOrderFastWaitPostsale(Long orderId){
        return ambOrderFastBo.removeOrderFastWaitPostsale(orderId);
    }

    @Override
    public int removeOrderFastAfterAgree(Long orderId){
        return ambOrderFastBo.removeOrderFastAfterAgree(orderId);
    }

    @Override
    public int removeOrderFastMaxTime(Long orderId){
        return ambOrderFastBo.removeOrderFastMaxTime(orderId);
    }

    /**
     * Finish-time removal has no matching create method in this class.
     */
    @Override
    public int removeOrderFastAtFinish(Long orderId){
        return ambOrderFastBo.removeOrderFastAtFinish(orderId);
    }

    @Override
    public AmbOrderFastDto lock(Long id){
        return ambOrderFastBo.lock(id);
    }
}

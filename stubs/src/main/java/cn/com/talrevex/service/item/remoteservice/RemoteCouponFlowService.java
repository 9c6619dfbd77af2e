// Stand-in for the maker's coupon hand-out service of the item centre (not on any registry): hands out one coupon of an item's batch and takes it back.
package cn.com.talrevex.service.item.remoteservice;

import cn.com.talrevex.service.domain.dataobject.CouponDO;
import cn.com.talrevex.service.domain.vo.ItemKey;
import org.springframework.stereotype.Service;

@Service("remoteCouponFlowService")
public class RemoteCouponFlowService {

    private final RemoteCouponService remoteCouponService;

    public RemoteCouponFlowService(RemoteCouponService remoteCouponService) {
        this.remoteCouponService = remoteCouponService;
    }

    /** One unused coupon of the batch of the key's item (or of its app item when there is no item); null when none is left. */
    public CouponDO getOneCoupon(ItemKey key) {
        Long batchId = key.getItem() != null ? key.getItem().getBatchId()
                : key.getAppItem() == null ? null : key.getAppItem().getBatchId();
        return batchId == null ? null : remoteCouponService.lockOne(batchId);
    }

    public void returnOneCoupon(Long couponId) {
        remoteCouponService.unlock(couponId);
    }
}

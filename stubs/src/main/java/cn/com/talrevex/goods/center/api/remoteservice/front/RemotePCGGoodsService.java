// Stand-in for the goods centre's platform-coupon (PCG) goods service (not on any registry): the platform coupons handed to consumers, kept in memory by coupon id.
package cn.com.talrevex.goods.center.api.remoteservice.front;

import cn.com.talrevex.stub.MallData;
import lombok.Data;
import org.springframework.stereotype.Service;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

@Service("remotePCGGoodsService")
public class RemotePCGGoodsService {

    public static final String TAKEN = "taken";
    public static final String AVAILABLE = "available";

    private final Map<Long, PcgCoupon> coupons = new ConcurrentHashMap<>();

    /**
     * Gives the coupon of a failed order back to its item's stock: it becomes available again. A coupon taken by
     * another consumer, or of another item, is refused.
     */
    public void rollbackPCGCoupon(Long itemId, Long consumerId, Long couponId, String orderNum) {
        if (couponId == null) {
            throw new IllegalArgumentException("no coupon given for the rollback of order " + orderNum);
        }
        coupons.compute(couponId, (id, coupon) -> {
            if (coupon != null && coupon.getItemId() != null && !coupon.getItemId().equals(itemId)) {
                throw new IllegalStateException("coupon " + id + " is not of item " + itemId);
            }
            if (coupon != null && TAKEN.equals(coupon.getStatus()) && !Objects.equals(coupon.getConsumerId(), consumerId)) {
                throw new IllegalStateException("coupon " + id + " was taken by another consumer");
            }
            PcgCoupon returned = new PcgCoupon();
            returned.setCouponId(id);
            returned.setItemId(itemId);
            returned.setStatus(AVAILABLE);
            returned.setRollbackOrderNum(orderNum);
            return returned;
        });
    }

    /** Adds or replaces a coupon (by coupon id). */
    public void save(PcgCoupon coupon) {
        coupons.put(coupon.getCouponId(), MallData.copy(coupon));
    }

    public PcgCoupon find(Long couponId) {
        return couponId == null ? null : MallData.copy(coupons.get(couponId));
    }

    /** A platform coupon: taken by a consumer for an order, or available. */
    @Data
    public static class PcgCoupon implements Serializable {
        private static final long serialVersionUID = 1L;
        private Long couponId;
        private Long itemId;
        private Long consumerId;
        private String orderNum;
        private String status;
        private String rollbackOrderNum;
    }
}

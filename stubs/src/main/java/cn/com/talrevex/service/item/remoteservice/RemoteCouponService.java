// Stand-in for the maker's coupon service of the item centre (not on any registry): the coupons of section "coupons" of the mall data, each unused, locked (handed to an order) or used.
package cn.com.talrevex.service.item.remoteservice;

import cn.com.talrevex.service.domain.dataobject.CouponDO;
import cn.com.talrevex.stub.MallData;
import org.springframework.stereotype.Service;

import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

@Service("remoteCouponService")
public class RemoteCouponService {

    static final String UNUSED = "unused";
    static final String LOCKED = "locked";
    static final String USED = "used";

    private final Map<Long, CouponDO> coupons = new TreeMap<>();

    public RemoteCouponService(MallData mallData) {
        for (CouponDO coupon : mallData.section("coupons", CouponDO.class)) {
            save(coupon);
        }
    }

    /** Adds or replaces a coupon; one without a status is unused. */
    public synchronized void save(CouponDO coupon) {
        CouponDO stored = MallData.copy(coupon);
        if (stored.getStatus() == null) {
            stored.setStatus(UNUSED);
        }
        coupons.put(stored.getId(), stored);
    }

    public synchronized CouponDO find(Long couponId) {
        return couponId == null ? null : MallData.copy(coupons.get(couponId));
    }

    /** Marks the coupon used by its order; a coupon is used once. */
    public synchronized void useCoupon4Order(Long couponId) {
        CouponDO coupon = couponId == null ? null : coupons.get(couponId);
        if (coupon == null) {
            throw new IllegalArgumentException("no coupon " + couponId);
        }
        if (USED.equals(coupon.getStatus())) {
            throw new IllegalStateException("coupon " + couponId + " is already used");
        }
        coupon.setStatus(USED);
    }

    /** Locks one unused coupon of the batch and returns it, or null when the batch has none left. */
    synchronized CouponDO lockOne(Long batchId) {
        for (CouponDO coupon : coupons.values()) {
            if (Objects.equals(coupon.getBatchId(), batchId) && UNUSED.equals(coupon.getStatus())) {
                coupon.setStatus(LOCKED);
                return MallData.copy(coupon);
            }
        }
        return null;
    }

    /** A locked coupon becomes unused again. */
    synchronized void unlock(Long couponId) {
        CouponDO coupon = couponId == null ? null : coupons.get(couponId);
        if (coupon != null && LOCKED.equals(coupon.getStatus())) {
            coupon.setStatus(UNUSED);
        }
    }
}

// Stand-in for the maker's pre-stock and price service of the main service centre (not on any registry): credits of an exchange, and stock points (an item's stock set aside for one app) from section "preStockPoints" of the mall data.
package cn.com.talrevex.service.remoteservice;

import cn.com.talrevex.service.domain.dataobject.AppDO;
import cn.com.talrevex.service.domain.dataobject.AppItemDO;
import cn.com.talrevex.service.domain.dataobject.ItemDO;
import cn.com.talrevex.service.domain.dataobject.PreStockPointDO;
import cn.com.talrevex.service.domain.vo.ItemKey;
import cn.com.talrevex.service.domain.vo.PriceDegree;
import cn.com.talrevex.service.exception.StatusException;
import cn.com.talrevex.stub.MallData;
import org.springframework.stereotype.Service;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

@Service("remotePreStockService")
public class RemotePreStockService {

    /** Charge modes of activities: their prizes do not draw on pre-allocated stock. */
    private static final Set<String> ACTIVITY_CHARGE_MODES = new HashSet<>(Arrays.asList(
            "hdtool", "singlelottery", "turntable", "manuallottery", "game", "question", "quizz", "seckill", "ngame",
            "guess", "activity"));

    private final Map<Long, PreStockPointDO> points = new TreeMap<>();

    /** order number -> point the order took one unit of stock from */
    private final Map<String, Long> consumed = new HashMap<>();

    public RemotePreStockService(MallData mallData) {
        for (PreStockPointDO point : mallData.section("preStockPoints", PreStockPointDO.class)) {
            save(point);
        }
    }

    public synchronized void save(PreStockPointDO point) {
        points.put(point.getId(), MallData.copy(point));
    }

    /**
     * The credits a consumer pays. With a degree (a face value in yuan, or a key of the custom price), the degree's
     * credits from the custom price, else degree x the app's credits rate; without one, the app item's credits, else
     * the item's face price (cents) x the credits rate / 100, rounded up.
     */
    public Long calculateCreditsByItemKeyAndDegree(ItemKey key, String degree) {
        AppItemDO appItem = key.getAppItem();
        ItemDO item = key.getItem();
        long rate = key.getApp() == null || key.getApp().getCreditsRate() == null ? 0L : key.getApp().getCreditsRate();
        if (degree != null && !degree.trim().isEmpty()) {
            String customPrice = appItem != null && appItem.getCustomPrice() != null ? appItem.getCustomPrice()
                    : item == null ? null : item.getCustomPrice();
            if (customPrice != null && !customPrice.trim().isEmpty()) {
                Map<String, String> values = new PriceDegree(customPrice).getLimitByDegree(degree.trim());
                if (values != null && values.get("credits") != null) {
                    return Long.valueOf(values.get("credits"));
                }
            }
            try {
                return Long.parseLong(degree.trim()) * rate;
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("unknown degree " + degree);
            }
        }
        if (appItem != null && appItem.getCredits() != null) {
            return appItem.getCredits();
        }
        Integer facePrice = item != null ? item.getFacePrice() : appItem == null ? null : appItem.getFacePrice();
        if (facePrice == null) {
            return 0L;
        }
        return (facePrice * rate + 99L) / 100L;
    }

    /** Whether pre-allocated stock applies to exchanges of this charge mode. */
    public boolean chargeMode(String chargeMode) {
        return !ACTIVITY_CHARGE_MODES.contains(chargeMode);
    }

    /** The app's stock point of the item, or null when none is set aside. */
    public synchronized PreStockPointDO getPointStock(ItemDO item, AppDO app) {
        PreStockPointDO point = point(item == null ? null : item.getId(), app == null ? null : app.getId());
        return MallData.copy(point);
    }

    /** Takes one unit from the point for the order; refused when the point is empty. */
    public synchronized void consumeStock(String orderNum, Long appId, Long pointId) {
        if (consumed.containsKey(orderNum)) {
            return;
        }
        PreStockPointDO point = points.get(pointId);
        if (point == null || !Objects.equals(point.getAppId(), appId)) {
            throw new IllegalArgumentException("no stock point " + pointId + " of app " + appId);
        }
        long remaining = point.getRemaining() == null ? 0L : point.getRemaining();
        if (remaining <= 0L) {
            throw new StatusException(0, "pre-allocated stock " + pointId + " is used up");
        }
        point.setRemaining(remaining - 1L);
        consumed.put(orderNum, pointId);
    }

    /** Gives back the unit the order took, if it took one. */
    public synchronized void paybackStock(String orderNum) {
        Long pointId = consumed.remove(orderNum);
        PreStockPointDO point = pointId == null ? null : points.get(pointId);
        if (point != null) {
            point.setRemaining((point.getRemaining() == null ? 0L : point.getRemaining()) + 1L);
        }
    }

    /** A released coupon goes back to the app's stock point of the item, if it has one. */
    public synchronized void increaseRemaining(ItemKey key, Long couponId) {
        PreStockPointDO point = point(key.getItem() == null ? null : key.getItem().getId(),
                key.getApp() == null ? null : key.getApp().getId());
        if (point != null) {
            point.setRemaining((point.getRemaining() == null ? 0L : point.getRemaining()) + 1L);
        }
    }

    private PreStockPointDO point(Long itemId, Long appId) {
        for (PreStockPointDO point : points.values()) {
            if (Objects.equals(point.getItemId(), itemId) && Objects.equals(point.getAppId(), appId)) {
                return point;
            }
        }
        return null;
    }
}

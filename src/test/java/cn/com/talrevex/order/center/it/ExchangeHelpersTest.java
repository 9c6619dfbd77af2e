/*
 * Drives the exchange helpers of the order center through their remote interface: cost prices per
 * item type, per-item daily quantity counters and prize locks, per-app daily trade counts, and the
 * per-app marquee list of recent order ids. Most tests take their item, app or activity ids from
 * newConsumerId, so their memcached counters and lists start empty. Each test then steps a service
 * through call and asserts on every result in turn. Item keys are either built by key from the
 * items, app items and app 1 looked up by id, or from ItemDO objects made in memory and never
 * saved.
 */
package cn.com.talrevex.order.center.it;

import cn.com.talrevex.goods.center.api.remoteservice.dto.PhonebillListDto;
import cn.com.talrevex.order.center.api.dto.ChomeMarqueeDto;
import cn.com.talrevex.order.center.api.dto.MemLockDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierProductDto;
import cn.com.talrevex.order.center.api.remoteservice.common.RemoteActualPriceCalculateService;
import cn.com.talrevex.order.center.api.remoteservice.common.RemoteAppTradingLimitService;
import cn.com.talrevex.order.center.api.remoteservice.common.RemoteChomeMarqueeService;
import cn.com.talrevex.order.center.api.remoteservice.common.RemoteQuantityLimitService;
import cn.com.talrevex.order.center.api.remoteservice.common.RemoteTradeConsumerFootprintService;
import cn.com.talrevex.order.center.api.remoteservice.orders.consumer.RemoteOrdersTextChangeService;
import cn.com.talrevex.service.domain.dataobject.AppItemDO;
import cn.com.talrevex.service.domain.dataobject.ItemDO;
import cn.com.talrevex.service.domain.vo.ItemKey;
import cn.com.talrevex.service.item.domain.dataobject.ItemLimitDO;
import cn.com.talrevex.service.item.remoteservice.RemoteItemLimitService;
import cn.com.talrevex.service.remoteservice.RemoteAppItemService;
import cn.com.talrevex.service.remoteservice.RemoteAppService;
import cn.com.talrevex.service.remoteservice.RemoteItemService;

import com.alibaba.fastjson.TypeReference;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Job O19: cost prices, daily quantity limits, per-app trade counts and marquee lists (memcached). */
class ExchangeHelpersTest extends RemoteServiceTestBase {

    @Autowired
    private RemoteItemService remoteItemService;
    @Autowired
    private RemoteAppItemService remoteAppItemService;
    @Autowired
    private RemoteAppService remoteAppService;
    @Autowired
    private RemoteItemLimitService remoteItemLimitService;

    /**
     * Builds an ItemKey always under app 1. A null id passes null for that part, which the price
     * test uses to cover a key with only an app item and a key with only an item.
     */
    private ItemKey key(Long itemId, Long appItemId) {
        return ItemKey.generate(itemId == null ? null : remoteItemService.find(itemId),
                appItemId == null ? null : remoteAppItemService.find(appItemId), remoteAppService.find(1L));
    }

    /**
     * Shorthand for a RemoteActualPriceCalculateService call whose answer is read as an Integer
     * price.
     */
    private Integer price(String method, Object... args) {
        return call(Integer.class, RemoteActualPriceCalculateService.class, method, args);
    }

    /** A platform item sold at most limit times a day (operation flag bit 1), with an id no other run uses. */
    private static ItemKey limitedItem(int limit) {
        ItemDO item = new ItemDO();
        item.setId(newConsumerId());
        item.setType("object");
        // The value 2 is 1 << 1, the flag bit named in the comment above. The quantity tests below
        // rely on it to make the item daily-limited.
        item.setOpType(2L);
        item.setLimitEverydayQuantity(limit);
        // The key has no app item and no app, so the counter key built in the next test comes from
        // the item id alone.
        return ItemKey.generate(item, null, null);
    }

    @Test
    void costPriceFollowsTheItemTypeDegreeAndRate() {
        // Prices are in hundredths of a yuan. Degree 10 is 1000, and 1000 × 0.985 = 985. The next
        // line passes degree "50": 5000 × 0.985 = 4925.
        assertEquals(985, price("calculateMinActualPrice", key(7L, 107L)), "alipay: lowest degree 10 yuan at rate 0.985");
        assertEquals(4925, price("calculateActualPrice", key(7L, 107L), "50"));
        assertEquals(100, price("calculateMinActualPrice", key(6L, 106L)), "qb: 1 yuan at rate 1.0");
        assertEquals(500, price("calculateMinActualPrice", key(2L, 102L)), "coupon: the item's own actual price");
        assertEquals(0, price("calculateMinActualPrice", key(null, 104L)), "the developer's own item costs nothing");
        // Item 4 without an app item still gives 100, so the price here comes from the item side
        // of the key.
        assertEquals(100, price("calculateMinActualPrice", key(4L, null)));
        assertEquals(0, price("calculateMinActualPrice", key(3L, 103L)), "a type without a rule costs 0");
        // This custom phone-bill item is never saved. Its face price, 3000, comes back unchanged
        // as the minimum price.
        ItemDO dingzhi = new ItemDO();
        dingzhi.setType("phonebillDingzhi");
        dingzhi.setFacePrice(3000);
        assertEquals(3000, price("calculateMinActualPrice", ItemKey.generate(dingzhi, null, null)));
        // calculateNormalActualPrice gets no degree for this direct-recharge item. The call is
        // expected to fail, and its error text must contain the service's message.
        assertTrue(callError(500, RemoteActualPriceCalculateService.class, "calculateNormalActualPrice", key(7L, 107L))
                .contains("直充类商品不可以没有档位信息"));

        // A supplier product's own actual price wins over its supplier price when set: 800 before
        // setActualPrice, 700 after.
        SupplierProductDto flow = new SupplierProductDto();
        flow.setSupplierPrice(800);
        assertEquals(800, price("calculatePhoneflowActualPrice", flow));
        flow.setActualPrice(700);
        assertEquals(700, price("calculatePhoneflowActualPrice", flow));

        // Looks up the phone-bill row by carrier, province, face value 1000 and supplier. An
        // unknown carrier gives null rather than an error.
        PhonebillListDto row = call(PhonebillListDto.class, RemoteActualPriceCalculateService.class, "findPhonebill", "中国移动", "浙江", 1000, "phonebill-sududa");
        assertEquals(990, row.getSududaPrice(), "the nationwide row comes first");
        assertNull(call(PhonebillListDto.class, RemoteActualPriceCalculateService.class, "findPhonebill", "unknown carrier", "浙江", 1000, "phonebill-sududa"));
    }

    @Test
    void quantityLimitRefusesPastItsDailyCount() {
        // With a limit of 2, remaining starts at 2. Two addCounter calls succeed and the third is
        // refused, leaving 0. One subtractCounter brings remaining back to 1.
        ItemKey key = limitedItem(2);
        assertEquals(2, call(Integer.class, RemoteQuantityLimitService.class, "getQuantityLimitItemRemaining", key));
        assertTrue(call(Boolean.class, RemoteQuantityLimitService.class, "addCounter", key));
        assertTrue(call(Boolean.class, RemoteQuantityLimitService.class, "addCounter", key));
        assertFalse(call(Boolean.class, RemoteQuantityLimitService.class, "addCounter", key), "the third of two is refused");
        assertEquals(0, call(Integer.class, RemoteQuantityLimitService.class, "getQuantityLimitItemRemaining", key));
        assertTrue(call(Boolean.class, RemoteQuantityLimitService.class, "subtractCounter", key));
        assertEquals(1, call(Integer.class, RemoteQuantityLimitService.class, "getQuantityLimitItemRemaining", key));
        // The counter key is a fixed prefix plus the item id, so keys with different item ids
        // never share a counter.
        assertEquals("itemcache" + key.getItem().getId(), call(String.class, RemoteQuantityLimitService.class, "getKey", key));
    }

    @Test
    void aFreshCounterCountsOnlyTodaysOrders() {
        ItemKey key = limitedItem(3);
        // Two limit rows are inserted for the item: one created now and one 24 hours and a minute
        // ago. Only the first falls within today, so countOrder expects 1.
        for (long age : new long[]{0L, 24 * 3600_000L + 60_000L}) {
            ItemLimitDO row = new ItemLimitDO();
            row.setItemKey(key.getItem().getId(), null);
            row.setGmtCreate(new Date(System.currentTimeMillis() - age));
            remoteItemLimitService.insert(row);
        }
        assertEquals(1, call(Integer.class, RemoteQuantityLimitService.class, "countOrder", key));
        // The limit is 3 and one order is counted today. The first addCounter starts the counter
        // from that count, 1, and adds 1, leaving 3 − 2 = 1 remaining.
        assertTrue(call(Boolean.class, RemoteQuantityLimitService.class, "addCounter", key), "an unset counter starts from today's count");
        assertEquals(1, call(Integer.class, RemoteQuantityLimitService.class, "getQuantityLimitItemRemaining", key));
        // Deleting the counter discards the added count. The next read recounts from the limit
        // rows: 3 − 1 = 2.
        assertTrue(call(Boolean.class, RemoteQuantityLimitService.class, "deleteCounterByItemkey", key));
        assertEquals(2, call(Integer.class, RemoteQuantityLimitService.class, "getQuantityLimitItemRemaining", key), "recounted after deletion");
    }

    @Test
    void limitRulesOfAppItemsAndPrizeLocks() {
        // An app item with no platform item. Its custom price lists a single degree, 10, with a
        // limit count of 2.
        AppItemDO own = new AppItemDO(newConsumerId());
        own.setType("virtual");
        own.setCustomPrice("[{\"price\":\"10\",\"limitCount\":\"2\"}]");
        ItemKey degreeLimited = ItemKey.generate(null, own, null);
        assertFalse(call(Boolean.class, RemoteQuantityLimitService.class, "isQuantityLimitItem", degreeLimited));
        assertTrue(call(Boolean.class, RemoteQuantityLimitService.class, "isLimit", degreeLimited), "a degree with a limit count limits the item");
        // Limited by degree but not a daily-quantity item, so addCounter returns null rather than
        // true or false.
        assertNull(call(Boolean.class, RemoteQuantityLimitService.class, "addCounter", degreeLimited), "no daily counter for it");
        assertFalse(call(Boolean.class, RemoteQuantityLimitService.class, "chargeMode", "turntable"));
        assertTrue(call(Boolean.class, RemoteQuantityLimitService.class, "chargeMode", "mall"));

        long activity = newConsumerId();
        // The activity id is fresh, so the prize starts unlocked. A second lockPrize on the same
        // activity and prize fails until unlockPrize is given the ticket of the lock that holds
        // it.
        MemLockDto lock = call(MemLockDto.class, RemoteQuantityLimitService.class, "lockPrize", activity, 7L);
        assertTrue(lock.isLocked());
        assertFalse(call(MemLockDto.class, RemoteQuantityLimitService.class, "lockPrize", activity, 7L).isLocked(), "the prize is held");
        call(RemoteQuantityLimitService.class, "unlockPrize", activity, 7L, lock.getTicket());
        assertTrue(call(MemLockDto.class, RemoteQuantityLimitService.class, "lockPrize", activity, 7L).isLocked());
    }

    @Test
    void tradesOfTheDayAreCountedPerApp() {
        long appId = newConsumerId();
        assertEquals(0, call(Integer.class, RemoteAppTradingLimitService.class, "getTodayTradingCount", appId));
        call(RemoteAppTradingLimitService.class, "addTrading", appId);
        call(RemoteAppTradingLimitService.class, "addTrading", appId);
        // appId + 1 also gets a trade, which shows that counts and resets are per app: resetting
        // appId leaves appId + 1 at 1.
        call(RemoteAppTradingLimitService.class, "addTrading", appId + 1);
        assertEquals(2, call(Integer.class, RemoteAppTradingLimitService.class, "getTodayTradingCount", appId));
        call(RemoteAppTradingLimitService.class, "resetTodayTradingCount", appId);
        assertEquals(0, call(Integer.class, RemoteAppTradingLimitService.class, "getTodayTradingCount", appId));
        assertEquals(1, call(Integer.class, RemoteAppTradingLimitService.class, "getTodayTradingCount", appId + 1));
    }

    @Test
    void marqueeKeepsTheNewestThirtyOrderIds() {
        long appId = newConsumerId();
        // setByCas is expected to return 2 while the app has no list. Once the list exists, the
        // same call with null returns 4.
        assertEquals(2, call(Integer.class, RemoteChomeMarqueeService.class, "setByCas", appId, 1L), "no list yet");
        // Adds ids 1 to 31. The list keeps the newest 30, newest first, so 31 leads, 1 is pushed
        // out and 2 is last.
        for (long orderId = 1; orderId <= 31; orderId++) {
            call(RemoteChomeMarqueeService.class, "addAppMarqueeOrderIds", appId, orderId);
        }
        String ids = call(String.class, RemoteChomeMarqueeService.class, "getAppMarqueeOrderIds", appId);
        // The list comes back as one comma-separated string.
        String[] list = ids.split(",");
        assertEquals(30, list.length);
        assertEquals("31", list[0]);
        assertEquals("2", list[29], "the oldest id left");
        assertEquals(4, call(Integer.class, RemoteChomeMarqueeService.class, "setByCas", appId, null));
        // An app with no list gives an empty JSON array.
        assertTrue(call(String.class, RemoteChomeMarqueeService.class, "getChomeMarqueeVOs", newConsumerId()).equals("[]"));
    }

    @Test
    void marqueeShowsTheOrdersOfShownItemsNewestFirst() {
        long appId = newConsumerId();
        // Orders of items 1, 9 and 2 are added in that order. Only two titles come back, newest
        // first, so the order of item 9 is left out.
        for (long itemId : new long[]{1L, 9L, 2L}) {
            OrdersDto order = OrdersReadWriteTest.newOrder(newConsumerId());
            order.setAppId(appId);
            order.setItemId(itemId);
            // The order is stored first so the marquee can read it back by its generated id.
            Long orderId = call(OrdersDto.class, RemoteOrdersTextChangeService.class, "insert", order).getId();
            call(RemoteChomeMarqueeService.class, "addAppMarqueeOrderIds", appId, orderId);
        }
        // The anonymous TypeReference keeps the element type, so the JSON answer becomes a list of
        // ChomeMarqueeDto.
        List<ChomeMarqueeDto> entries = call(new TypeReference<List<ChomeMarqueeDto>>() {}, RemoteChomeMarqueeService.class,
                "getChomeMarqueeVOs", appId);
        assertEquals(Arrays.asList("Coffee voucher", "Thermos cup"), entries.stream().map(ChomeMarqueeDto::getTitle)
                .collect(Collectors.toList()), "newest first; the order of the disabled kettle is dropped");
    }

    @Test
    void footprintServiceIsSwitchedOff() {
        // Both calls answer with the text "null".
        assertEquals("null", call(RemoteTradeConsumerFootprintService.class, "findByConsumerId", 1001L));
        assertEquals("null", call(RemoteTradeConsumerFootprintService.class, "validateFootprint", null, key(1L, 101L), null));
    }
}

/*
 * Integration tests that push order, game, guess, credits, item, activity and lottery events
 * through the base's publish and events helpers, then poll with await until the listeners' effects
 * show in counters, memcached, remote services or stub recorders. Each test makes its own app
 * through newApp, so counters keyed by the app id (such as "expectnamespace" + appId +
 * "orderCount" or "app_trading" + appId) start from nothing. Exact counts are asserted only after
 * await has seen the expected value and settle() has run. Fixtures have to be saved before the
 * event is sent, because the listeners look them up by id.
 */
package cn.com.talrevex.order.center.it;

import cn.com.talrevex.activity.center.api.dto.duibaactivity.TalrevexActivityDto;
import cn.com.talrevex.activity.center.api.dto.guess.GuessOrdersDto;
import cn.com.talrevex.activity.center.api.dto.singlelottery.TalrevexSingleLotteryDto;
import cn.com.talrevex.activity.center.api.remoteservice.duibaactivity.RemoteTalrevexActivityServiceNew;
import cn.com.talrevex.activity.center.api.remoteservice.singlelottery.RemoteTalrevexSingleLotteryServiceNew;
import cn.com.talrevex.anticheat.center.api.remoteservice.goods.RemoteAnticheatAlarmService;
import cn.com.talrevex.anticheat.center.api.remoteservice.goods.RemoteAnticheatCheckService;
import cn.com.talrevex.anticheat.center.api.remoteservice.order.RemoteAnticheatExchangeLogService;
import cn.com.talrevex.notifycenter.service.SmsRemindService;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.game.GameOrdersDto;
import cn.com.talrevex.order.center.api.dto.orders_faster.OrdersFasterDto;
import cn.com.talrevex.order.center.api.remoteservice.orders.consumer.RemoteOrdersSimpleService;
import cn.com.talrevex.order.center.api.remoteservice.orders_faster.RemoteOrdersFasterSimpleService;
import cn.com.talrevex.order.center.biz.core.event.ConsumeCreditsFailEvent;
import cn.com.talrevex.order.center.biz.core.event.ConsumerCreditsSuccessEvent;
import cn.com.talrevex.order.center.biz.core.event.GameOrdersEvent;
import cn.com.talrevex.order.center.biz.core.event.GuessOrdersEvent;
import cn.com.talrevex.order.center.biz.core.event.ItemEvent;
import cn.com.talrevex.order.center.biz.core.event.OrdersEvent.OrdersEventType;
import cn.com.talrevex.order.center.biz.core.event.TalrevexActivityEvent;
import cn.com.talrevex.order.center.biz.core.event.TalrevexSingleLotteryEvent;
import cn.com.talrevex.order.center.biz.exception.DeveloperConsumeFailedException;
import cn.com.talrevex.paycenter.PayCenterLedger;
import cn.com.talrevex.service.domain.dataobject.AppDO;
import cn.com.talrevex.service.domain.dataobject.AppExceptionLogDO;
import cn.com.talrevex.service.domain.dataobject.AppItemDO;
import cn.com.talrevex.service.domain.dataobject.DeveloperDO;
import cn.com.talrevex.service.domain.dataobject.ItemDO;
import cn.com.talrevex.service.domain.dataobject.PreStockPointDO;
import cn.com.talrevex.service.domain.dataobject.TalrevexCullingDO;
import cn.com.talrevex.service.domain.dataobject.TalrevexRecommendQueueDO;
import cn.com.talrevex.service.domain.vo.ItemKey;
import cn.com.talrevex.service.item.domain.dataobject.ConsumerLimitRecordDO;
import cn.com.talrevex.service.item.remoteservice.RemoteConsumerLimitRecordService;
import cn.com.talrevex.service.remoteservice.RemoteAppExceptionLogService;
import cn.com.talrevex.service.remoteservice.RemoteAppItemService;
import cn.com.talrevex.service.remoteservice.RemoteAppScheduledTasksService;
import cn.com.talrevex.service.remoteservice.RemoteAppService;
import cn.com.talrevex.service.remoteservice.RemoteDeveloperService;
import cn.com.talrevex.service.remoteservice.RemoteItemService;
import cn.com.talrevex.service.remoteservice.RemotePreStockService;
import cn.com.talrevex.service.remoteservice.RemoteTalrevexCullingService;
import cn.com.talrevex.service.remoteservice.RemoteTalrevexRecommendQueueService;
import cn.com.talrevex.stub.PartnerNotifyController;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.time.LocalTime;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

/** Jobs E1-E10: each publishes real events on the event topics and checks what the listeners did. */
class EventJobsTest extends EventTestBase {

    /**
     * Remote services and stubs from the test context: the tests save fixtures into them before an
     * event and read back afterwards what the listeners wrote.
     */
    @Autowired
    RemoteAppService apps;
    @Autowired
    RemoteDeveloperService developers;
    @Autowired
    PayCenterLedger payCenter;
    @Autowired
    SmsRemindService sms;
    @Autowired
    RemoteAppExceptionLogService exceptionLogs;
    @Autowired
    RemoteItemService items;
    @Autowired
    RemotePreStockService preStock;
    @Autowired
    RemoteAnticheatCheckService anticheatCheck;
    @Autowired
    RemoteAnticheatAlarmService anticheatAlarm;
    @Autowired
    RemoteAnticheatExchangeLogService anticheatExchangeLog;
    @Autowired
    RemoteConsumerLimitRecordService limitRecords;
    @Autowired
    RemoteAppScheduledTasksService scheduledTasks;
    @Autowired
    RemoteTalrevexActivityServiceNew talrevexActivities;
    @Autowired
    RemoteTalrevexSingleLotteryServiceNew talrevexSingleLotteries;
    @Autowired
    RemoteAppItemService appItems;
    @Autowired
    RemoteTalrevexCullingService cullings;
    @Autowired
    RemoteTalrevexRecommendQueueService recommendQueue;
    /**
     * Stub of the partner endpoint; received() returns each notice as a map with keys such as
     * "name", "event" and "appKey".
     */
    @Autowired
    PartnerNotifyController partner;

    /** A new app of a new developer (with the given balance and reminder threshold). */
    long newApp(long balance, int remindMoney, String phone) {
        // The new app id also serves as the developer id, so developers.find(appId) in e9 reads
        // this developer.
        long appId = newAppId();
        DeveloperDO developer = new DeveloperDO(appId);
        developer.setCompany("Company " + appId);
        developer.setPhone(phone);
        developer.setRemindMoney(remindMoney);
        developers.save(developer);
        // The balance is held in the pay center ledger under the developer id, not on the
        // developer row.
        payCenter.setDeveloperBalance(appId, balance);
        AppDO app = new AppDO();
        app.setId(appId);
        app.setDeveloperId(appId);
        app.setName("App " + appId);
        apps.save(app);
        return appId;
    }

    long newApp() {
        // Balance 1,000,000 against a reminder threshold of 100 and no phone, the reverse of e9's
        // balance of 100 against 10,000.
        return newApp(1_000_000L, 100, null);
    }

    @Test
    void e1_eachEventReachesEachListenerOnce() {
        long appId = newApp();
        OrdersDto phonebill = order(appId, "mall", "phonebill");
        phonebill.setCredits(200L);
        OrdersDto qb = order(appId, "mall", "qb");
        qb.setCredits(300L);
        publish(OrdersEventType.OnOrderCreate, phonebill);
        // Waiting for the first create to be counted puts the two creates in order, so the second
        // order lands on counters the first one made.
        await("the first order makes today's counters", () -> counter("expectnamespace" + appId + "orderCount") == 1);
        publish(OrdersEventType.OnOrderCreate, qb);
        GameOrdersDto game = new GameOrdersDto();
        game.setId(1L);
        game.setAppId(appId);
        game.setCredits(50L);
        // The game order goes through dispatchEvent on its own topic, not through publish.
        events.dispatchEvent(new GameOrdersEvent(GameOrdersEvent.GameOrdersEventType.OnOrderConsumeSuccess, game));

        // Expected values: app_trading 3 for two orders plus one game order; credits 550 = 200 +
        // 300 + 50, so the game order's credits count as well, although orderCount only reaches 2.
        await("020's trading-limit listener and 018's daily-count listener saw the events",
                () -> counter("app_trading" + appId) == 3 && counter("expectnamespace" + appId + "credits") == 550);
        // Running settle() after await and before the exact asserts means a second delivery of any
        // event would push a count past its expected value.
        settle();
        assertEquals(3, counter("app_trading" + appId), "two orders and the game order (its own topic), once each");
        assertEquals(2, counter("expectnamespace" + appId + "orderCount"));
        assertEquals(550, counter("expectnamespace" + appId + "credits"));
    }

    @Test
    void e2_creditsFailureIsCountedAndLoggedForTheApp() {
        long appId = newApp();
        OrdersDto order = order(appId, "mall", "object");
        // Item 1 is the fixture item whose title, "Thermos cup", the log is expected to carry.
        order.setItemId(1L);
        order.setDeveloperBizId("biz-" + appId);
        // The order is inserted so that it gets an id and a row the listener can read; the log is
        // matched on that id.
        order = insert(order);
        DeveloperConsumeFailedException failure = new DeveloperConsumeFailedException("500", "developer answered 500");
        // Fail type 2 and interface type 1 come back as the log's devExceptionType and
        // interfaceType; the url and developer reply are copied across as given.
        failure.setFailType(2);
        failure.setInterfaceType(1);
        failure.setUrl("http://127.0.0.1/developer/consume");
        failure.setDevRespone("server error");
        events.dispatchConsumeCreditsFailEvent(new ConsumeCreditsFailEvent(order, failure));

        long orderId = order.getId();
        await("the app exception log is written", () -> exceptionLogs.logged().stream().anyMatch(l -> Long.valueOf(orderId).equals(l.getOrderId())));
        AppExceptionLogDO log = exceptionLogs.logged().stream().filter(l -> Long.valueOf(orderId).equals(l.getOrderId())).findFirst().get();
        assertEquals(order.getOrderNum(), log.getOrderNum());
        assertEquals("Thermos cup", log.getTitle(), "title of the order's item");
        assertEquals("biz-" + appId, log.getDeveloperBizId());
        assertEquals("developer answered 500", log.getErrorMessage());
        assertEquals("http://127.0.0.1/developer/consume", log.getUrl());
        assertEquals("server error", log.getRespone());
        assertEquals(2, log.getDevExceptionType());
        assertEquals(1, log.getInterfaceType());
        // Counted once because this failure is not marked as a normal fail; EventRulesTest shows
        // that normal fails are not counted.
        assertEquals(1, counter("106-" + appId), "today's failed deductions of the app");
    }

    @Test
    void e3_successBookkeepingListenersStayRegisteredButItsConsumerIsNotStarted() {
        long appId = newApp();
        ConsumerCreditsSuccessEvent event = new ConsumerCreditsSuccessEvent(order(appId, "mall", "object"));
        // Sent through the test's dispatcher: no consumer reads the success topic, so "119-" +
        // appId stays at 0.
        events.dispatchConsumeCreditsSuccessEvent(event);
        settle();
        assertEquals(0, counter("119-" + appId), "nothing reads the success topic");

        // The application's own TalrevexEventsDispatcher singleton calls the listeners that are
        // still registered, which raises the counter to 1.
        cn.com.talrevex.order.center.biz.event.TalrevexEventsDispatcher.get().dispatchConsumeCreditsSuccessEvent(event);
        await("the success counter of the app", () -> counter("119-" + appId) == 1);
    }

    @Test
    void e4_failedCouponOrderGivesItsCouponAndStockBack() {
        long appId = newApp();
        ItemDO coupon = new ItemDO();
        // A random id between 1,000,000 and 9,000,000, so this coupon item and its stock point do
        // not collide with those of other runs.
        coupon.setId(ThreadLocalRandom.current().nextLong(1_000_000L, 9_000_000L));
        coupon.setName("Voucher " + coupon.getId());
        coupon.setType("coupon");
        coupon.setOpType(0L);
        items.save(coupon);
        PreStockPointDO point = new PreStockPointDO();
        point.setId(coupon.getId());
        point.setItemId(coupon.getId());
        point.setAppId(appId);
        // With 3 remaining, a failed order should give one coupon back and leave 4.
        point.setRemaining(3L);
        preStock.save(point);
        OrdersDto order = order(appId, "mall", "coupon");
        order.setItemId(coupon.getId());
        // Coupon 77 is attached to the order; after the failure the listener is expected to clear
        // it.
        order.setCouponId(77L);
        order = insert(order);

        publish(OrdersEventType.OnOrderFail, order);
        AppDO app = apps.find(appId);
        await("the coupon goes back to the app's stock point", () -> preStock.getPointStock(coupon, app).getRemaining() == 4L);
        // Reads the order back through the remote simple service, by order id and consumer id.
        OrdersDto row = call(OrdersDto.class, RemoteOrdersSimpleService.class, "find", order.getId(), order.getConsumerId());
        assertNull(row.getCouponId(), "the coupon is released from the order");
    }

    @Test
    void e5_finishedOrdersLeaveTheOrdersFasterTable() {
        long appId = newApp();
        OrdersDto object = order(appId, "mall", "object");
        object.setItemId(1L);
        OrdersDto phonebill = order(appId, "mall", "phonebill");
        // The test is skipped when inserting an orders-faster row does not answer HTTP 200.
        assumeTrue(post(RemoteOrdersFasterSimpleService.class, "insert", faster(object, 4)).getStatusCodeValue() == 200,
                "the orders-faster statements are not in this build");
        call(RemoteOrdersFasterSimpleService.class, "insert", faster(phonebill, 1));

        publish(OrdersEventType.OnOrderSuccess, object);
        publish(OrdersEventType.OnOrderFail, phonebill);
        // call without a result class returns the reply text, which is "null" once no row matches
        // the order id and faster type.
        await("the platform-deliver row (type 4) and the timeout row (type 1, removed after its delay) are gone",
                () -> "null".equals(call(RemoteOrdersFasterSimpleService.class, "findByOrderIdAndFastertype", object.getId(), 4))
                        && "null".equals(call(RemoteOrdersFasterSimpleService.class, "findByOrderIdAndFastertype", phonebill.getId(), 1)));
    }

    /**
     * Copies the order's keys into an orders-faster row; type is the faster type (4 or 1 in e5),
     * while setType keeps the order's own type.
     */
    static OrdersFasterDto faster(OrdersDto order, int type) {
        OrdersFasterDto faster = new OrdersFasterDto();
        faster.setOrderId(order.getId());
        faster.setConsumerId(order.getConsumerId());
        faster.setAppId(order.getAppId());
        faster.setType(order.getType());
        faster.setFasterType(type);
        faster.setOrderGmtCreate(order.getGmtCreate());
        return faster;
    }

    @Test
    void e6_dailyStatisticsFollowCreateAndFail() {
        long appId = newApp();
        // A fresh number used only as a unique activity id, so the operating_activity_ counters
        // start empty.
        long activityId = newAppId();
        OrdersDto order = order(appId, "mall", "object");
        order.setCredits(120L);
        order.setActualPrice(30);
        // Relation type 1 with the activity id is what makes the order also count in the
        // operating_activity_ counters.
        order.setRelationType(1);
        order.setRelationId(activityId);
        publish(OrdersEventType.OnOrderCreate, order);
        await("today's counters of the app and of the activity", () -> counter("expectnamespace" + appId + "actualPrice") == 30
                && counter("operating_activity_" + activityId + "_orderCount") == 1 && counter("app_trading" + appId) == 1);
        assertEquals(1, counter("expectnamespace" + appId + "orderCount"));
        assertEquals(120, counter("expectnamespace" + appId + "credits"));
        assertEquals(120, counter("operating_activity_" + activityId + "_credits"));

        // A failure on the same day reverses the create: orderCount goes 1 to 0, credits 120 to 0
        // and actualPrice 30 to 0.
        publish(OrdersEventType.OnOrderFail, order);
        await("the same-day failure takes the order back out", () -> counter("expectnamespace" + appId + "orderCount") == 0
                && counter("expectnamespace" + appId + "credits") == 0 && counter("operating_activity_" + activityId + "_credits") == 0);
        assertEquals(0, counter("expectnamespace" + appId + "actualPrice"));

        // A separate app, so that app_trading counts the guess order alone.
        long guessAppId = newApp();
        GuessOrdersDto guess = new GuessOrdersDto();
        guess.setAppId(guessAppId);
        events.dispatchEvent(new GuessOrdersEvent(GuessOrdersEvent.GuessOrdersEventType.OnOrderCreate, guess));
        events.dispatchEvent(new GuessOrdersEvent(GuessOrdersEvent.GuessOrdersEventType.OnOrderConsumeSuccess, guess));
        await("the guess order is counted", () -> counter("app_trading" + guessAppId) > 0);
        settle();
        // Both the create and the consume-success event were sent, but only one trade is counted.
        assertEquals(1, counter("app_trading" + guessAppId), "a guess order is one trade, counted on consume success");
    }

    @Test
    void e7_mallCouponOrdersFeedTheAnticheatCenter() {
        long appId = newApp();
        OrdersDto order = order(appId, "mall", "coupon");
        // The order carries an IP for the anticheat reports.
        order.setIp("10.0.0.7");
        publish(OrdersEventType.OnOrderCreate, order);
        publish(OrdersEventType.OnOrderSuccess, order);
        publish(OrdersEventType.OnOrderFail, order);

        long orderId = order.getId();
        // Create, success and fail each have their own record in the anticheat stubs, and the
        // create also writes an exchange log entry.
        await("create, success and same-day fail reach the anticheat center",
                () -> anticheatCheck.getCreatedOrders().stream().anyMatch(p -> Long.valueOf(orderId).equals(p.getOrderId()))
                        && anticheatAlarm.getSucceededOrders().stream().anyMatch(p -> Long.valueOf(orderId).equals(p.getOrderId()))
                        && anticheatCheck.getFailedOrders().stream().anyMatch(p -> Long.valueOf(orderId).equals(p.getOrderId()))
                        && anticheatExchangeLog.getExchangeLogs().stream().anyMatch(l -> Long.valueOf(orderId).equals(l.getOrderParams().getOrderId())));
        RemoteAnticheatExchangeLogService.ExchangeLog log = anticheatExchangeLog.getExchangeLogs().stream()
                .filter(l -> Long.valueOf(orderId).equals(l.getOrderParams().getOrderId())).findFirst().get();
        // The request part of the exchange log must carry the user agent and device values
        // expected for orders built by order().
        assertEquals("test-agent", log.getRequestParams().getUserAgent());
        assertEquals(appId + "-device", log.getRequestParams().getDeap());
    }

    @Test
    void e8_marqueeAndExchangeLimitRecordsFollowTheOrder() {
        long appId = newApp();
        OrdersDto won = order(appId, "mall", "object");
        OrdersDto failed = order(appId, "mall", "object");
        // A limit record tied to the failed order's consumer and order id, with source type order,
        // which the failure should delete.
        ConsumerLimitRecordDO record = new ConsumerLimitRecordDO(true);
        record.setConsumerId(failed.getConsumerId());
        record.setSourceId(failed.getId());
        record.setSourceType(ConsumerLimitRecordDO.SourceTypeOrder);
        limitRecords.insert(record);

        publish(OrdersEventType.OnOrderSuccess, won);
        publish(OrdersEventType.OnOrderFail, failed);
        // The marquee is read from memcached under "112-" + appId, and the check is only that the
        // won order's id appears in its text.
        await("the successful order is on the app's marquee", () -> String.valueOf(memcached.get("112-" + appId)).contains(String.valueOf(won.getId())));
        await("the failed order's exchange-limit record is deleted",
                () -> limitRecords.countBySource(failed.getId(), ConsumerLimitRecordDO.SourceTypeOrder) == 0);
    }

    @Test
    void e9_lowBalanceSendsOneReminderADay() {
        // "139" plus eight random digits makes an 11-digit number unique to this run, so messages
        // can be matched by their starting characters.
        String phone = "139" + ThreadLocalRandom.current().nextInt(10_000_000, 99_999_999);
        // A balance of 100 is below the threshold of 10,000, so the first order should trigger a
        // reminder.
        long appId = newApp(100L, 10_000, phone);
        LocalTime now = LocalTime.now();
        // The window is kept a minute inside 08:00 to 22:00 so that the clock cannot cross a limit
        // while the test runs; outside it, the test is skipped.
        assumeTrue(!now.isBefore(LocalTime.of(8, 1)) && now.isBefore(LocalTime.of(21, 58)), "reminders go out between 08:00 and 22:00 only");
        publish(OrdersEventType.OnOrderCreate, order(appId, "mall", "object"));
        await("the reminder SMS", () -> sms.sent().stream().anyMatch(m -> m.startsWith(phone)));
        publish(OrdersEventType.OnOrderCreate, order(appId, "mall", "object"));
        // Waiting for orderCount to reach 2 shows that the second create was handled before the
        // reminders are counted.
        await("the second order is counted", () -> counter("expectnamespace" + appId + "orderCount") == 2);
        settle();
        assertEquals(1, sms.sent().stream().filter(m -> m.startsWith(phone)).count(), "not a second one within a day");
        // The reminder names the developer's company and the balance of 100.
        assertTrue(sms.sent().stream().anyMatch(m -> m.startsWith(phone) && m.contains("Company " + appId) && m.contains("100元")));
        // A reminder time is stored on the developer once the reminder has gone out.
        assertTrue(developers.find(appId).getLastRemindTime() != null);
    }

    @Test
    void e10_itemAndActivityChangesReachTheOtherServices() {
        long id = newAppId();
        AppItemDO appItem = new AppItemDO(id);
        // App 1534 is the partner app whose key and secret go into the item key.
        appItem.setAppId(1534L);
        appItem.setTitle("Partner item " + id);
        // The scheduled task registered for this item is what the onDeleted event is expected to
        // remove.
        scheduledTasks.add(id, "item");
        AppDO partnerApp = new AppDO();
        partnerApp.setId(1534L);
        partnerApp.setAppKey("partnerKey");
        partnerApp.setAppSecret("partnerSecret");
        // The item key is made from no item, the partner's app item and the partner app.
        ItemKey key = ItemKey.generate(null, appItem, partnerApp);
        events.dispatchEvent(new ItemEvent(ItemEvent.ItemEventType.onShelfOn, key));
        // The item is deleted right after it is put on the shelf; the last assertion checks that
        // the partner gets no shelf-off notice for it.
        events.dispatchEvent(new ItemEvent(ItemEvent.ItemEventType.onDeleted, key));

        TalrevexActivityDto activity = new TalrevexActivityDto();
        activity.setId(id);
        activity.setStatus(TalrevexActivityDto.STATUS_SHUTDOWN);
        ItemDO pushed = new ItemDO();
        pushed.setId(id);
        pushed.setSourceType(0);
        items.save(pushed);
        // The activity is shut down and marks item id as pushed; the item, the app item that is
        // sourced from it, the culling config and the recommendation all share ids built from id.
        activity.setTalrevexActivityItemPushMap(Collections.singletonMap(id, TalrevexActivityDto.PUSH));
        talrevexActivities.save(activity);
        AppItemDO pushedAppItem = new AppItemDO(id + 1);
        pushedAppItem.setAppId(1L);
        // An app item sourced from the activity item through its relation id; after the disable
        // event it should be marked deleted.
        pushedAppItem.setSourceType(AppItemDO.SourceTypeTalrevexActivityItem);
        pushedAppItem.setSourceRelationId(id);
        pushedAppItem.setDeleted(false);
        appItems.save(pushedAppItem);
        TalrevexCullingDO culling = new TalrevexCullingDO();
        culling.setId(id);
        culling.setSourceId(id);
        culling.setSourceType("talrevexActivity");
        cullings.save(culling);
        TalrevexRecommendQueueDO recommend = new TalrevexRecommendQueueDO();
        recommend.setId(id);
        recommend.setRelationId(id);
        recommend.setRelationType(TalrevexRecommendQueueDO.TYPE_TALREVEX_ACTIVITY);
        recommendQueue.save(recommend);
        events.dispatchEvent(new TalrevexActivityEvent(activity, TalrevexActivityEvent.TalrevexActivityEventType.OnTalrevexActivityDisable));

        TalrevexSingleLotteryDto lottery = new TalrevexSingleLotteryDto();
        lottery.setId(id);
        lottery.setTitle("Lottery " + id);
        // The single lottery is saved first, because the update listener makes an item (source
        // type 1, relation id = lottery id) named after its title.
        lottery.setOpType(1);
        lottery.setCreditsPrice(10L);
        talrevexSingleLotteries.save(lottery);
        events.dispatchEvent(new TalrevexSingleLotteryEvent(lottery, TalrevexSingleLotteryEvent.TalrevexSingleLotteryEventType.OnSingleLotteryUpdate));

        await("the partner is told of the shelf-on", () -> partner.received().stream().anyMatch(p -> ("Partner item " + id).equals(p.get("name"))));
        Map<String, String> notice = partner.received().stream().filter(p -> ("Partner item " + id).equals(p.get("name"))).findFirst().get();
        assertEquals("shelf-on", notice.get("event"));
        assertEquals("partnerKey", notice.get("appKey"));
        await("the deleted item's scheduled tasks are removed", () -> scheduledTasks.countBySourceIdAndSourceType(id, "item") == 0);
        await("the disabled activity's pushed app item, culling config and recommendation are removed",
                () -> Boolean.TRUE.equals(appItems.find(id + 1).getDeleted()) && cullings.findBySourceIdAndSourceType(id, "talrevexActivity") == null
                        && recommendQueue.findByRelationIdAndRelationType(id, TalrevexRecommendQueueDO.TYPE_TALREVEX_ACTIVITY) == null);
        await("the single lottery's stand-in item is made", () -> items.findBySourceRelationIdAndSourceType(id, 1) != null);
        assertEquals("Lottery " + id, items.findBySourceRelationIdAndSourceType(id, 1).getName());
        assertFalse(partner.received().stream().anyMatch(p -> "shelf-off".equals(p.get("event")) && ("Partner item " + id).equals(p.get("name"))));
    }
}

/*
 * Tests the conditions the event listeners rely on: the credits-fail alarm threshold and phone
 * filter, the order kinds each listener skips, the midnight expiry of the daily counters, the
 * activity status that keeps a culling config, and a consumer that keeps going after a bad
 * message. The helpers from EventTestBase (publish, events, counter, ttl, await, settle) are used
 * as in EventJobsTest. Each test uses fresh app or activity ids, so counts start at zero.
 */
package cn.com.talrevex.order.center.it;

import cn.com.talrevex.activity.center.api.dto.duibaactivity.TalrevexActivityDto;
import cn.com.talrevex.activity.center.api.remoteservice.duibaactivity.RemoteTalrevexActivityServiceNew;
import cn.com.talrevex.anticheat.center.api.remoteservice.goods.RemoteAnticheatCheckService;
import cn.com.talrevex.anticheat.center.api.remoteservice.order.RemoteAnticheatExchangeLogService;
import cn.com.talrevex.notifycenter.service.SmsRemindService;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.core.event.ConsumeCreditsFailEvent;
import cn.com.talrevex.order.center.biz.core.event.OrdersEvent.OrdersEventType;
import cn.com.talrevex.order.center.biz.core.event.TalrevexActivityEvent;
import cn.com.talrevex.order.center.biz.exception.DeveloperConsumeFailedException;
import cn.com.talrevex.order.center.biz.service.message.MessageService;
import cn.com.talrevex.order.center.biz.support.TopicConstant;
import cn.com.talrevex.service.domain.dataobject.AppDO;
import cn.com.talrevex.service.domain.dataobject.AppExtraDO;
import cn.com.talrevex.service.domain.dataobject.TalrevexCullingDO;
import cn.com.talrevex.service.item.domain.dataobject.ConsumerLimitRecordDO;
import cn.com.talrevex.service.item.remoteservice.RemoteConsumerLimitRecordService;
import cn.com.talrevex.service.remoteservice.RemoteAppExceptionLogService;
import cn.com.talrevex.service.remoteservice.RemoteAppExtraService;
import cn.com.talrevex.service.remoteservice.RemoteAppService;
import cn.com.talrevex.service.remoteservice.RemoteTalrevexCullingService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Date;
import java.util.concurrent.ThreadLocalRandom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The rules the event jobs rest on: alarm thresholds, the order kinds each listener skips, counter expiry. */
class EventRulesTest extends EventTestBase {

    @Autowired
    RemoteAppService apps;
    @Autowired
    RemoteAppExtraService appExtras;
    @Autowired
    SmsRemindService sms;
    @Autowired
    RemoteAppExceptionLogService exceptionLogs;
    @Autowired
    RemoteAnticheatCheckService anticheatCheck;
    @Autowired
    RemoteAnticheatExchangeLogService anticheatExchangeLog;
    @Autowired
    RemoteConsumerLimitRecordService limitRecords;
    @Autowired
    RemoteTalrevexActivityServiceNew talrevexActivities;
    @Autowired
    RemoteTalrevexCullingService cullings;
    @Autowired
    MessageService messages;
    @Autowired
    TopicConstant topics;

    /**
     * Saves only an app, under developer 1; these tests need no developer or balance.
     */
    long newApp() {
        AppDO app = new AppDO();
        app.setId(newAppId());
        app.setDeveloperId(1L);
        app.setName("App " + app.getId());
        apps.save(app);
        return app.getId();
    }

    long smsTo(String phone) {
        // Counts only messages that begin with the phone number and a colon.
        return sms.sent().stream().filter(m -> m.startsWith(phone + ":")).count();
    }

    @Test
    void creditsFailAlarmGoesOutAtTheTenthCountedFailureToValidPhonesOnly() {
        long appId = newApp();
        String phone = "139" + ThreadLocalRandom.current().nextInt(10_000_000, 99_999_999);
        // "12" plus three digits is a five-digit number, too short to be a valid phone number.
        String wrong = "12" + ThreadLocalRandom.current().nextInt(100, 999);
        AppExtraDO extra = new AppExtraDO();
        extra.setAppId(appId);
        // Both numbers are given in one comma-separated alarm phone field.
        extra.setAlarmPhone(phone + "," + wrong);
        appExtras.save(extra);
        OrdersDto order = order(appId, "mall", "object");
        for (int i = 0; i < 9; i++) {
            // Nine plain exceptions, each counted as a failed deduction, one below the alarm.
            events.dispatchConsumeCreditsFailEvent(new ConsumeCreditsFailEvent(order, new RuntimeException("timeout")));
        }
        DeveloperConsumeFailedException normal = new DeveloperConsumeFailedException("0", "not enough credits");
        // A normal refusal by the developer is logged but not counted, so the count stays at 9 and
        // no alarm goes out.
        normal.setNormalFail(true);
        normal.setFailType(1);
        // Only this one order is inserted, so that its log entry can be found by order id; the
        // nine earlier failures used the uninserted order.
        order = insert(order);
        long orderId = order.getId();
        events.dispatchConsumeCreditsFailEvent(new ConsumeCreditsFailEvent(order, normal));

        await("nine failures are counted and the normal one is logged", () -> counter("106-" + appId) == 9
                && exceptionLogs.logged().stream().anyMatch(l -> Long.valueOf(orderId).equals(l.getOrderId())));
        settle();
        assertEquals(9, counter("106-" + appId), "a normal refusal of the developer is not counted");
        assertEquals(0, smsTo(phone));

        // The tenth counted failure raises the count to 10 and sends one alarm SMS, to the valid
        // number only.
        events.dispatchConsumeCreditsFailEvent(new ConsumeCreditsFailEvent(order, new RuntimeException("timeout")));
        await("the alarm SMS of the tenth failure", () -> smsTo(phone) == 1);
        settle();
        assertEquals(1, smsTo(phone));
        assertEquals(0, smsTo(wrong), "a malformed alarm phone gets nothing");
        assertEquals(10, counter("106-" + appId));
    }

    @Test
    void listenersSkipTheOrderKindsTheyDoNotHandle() {
        long appId = newApp();
        OrdersDto platformCoupon = order(appId, "mall", "coupon");
        // Type 1 marks a platform coupon, which the anticheat check skips.
        platformCoupon.setTypeInt(1);
        OrdersDto apiCoupon = order(appId, "api", "coupon");
        OrdersDto object = order(appId, "mall", "object");
        OrdersDto activity = order(appId, "hdtool", "virtual");
        OrdersDto apiFail = order(appId, "api", "object");
        // A limit record with no consumer set, for an api order; the failure must leave it in
        // place.
        ConsumerLimitRecordDO record = new ConsumerLimitRecordDO(true);
        record.setSourceId(apiFail.getId());
        record.setSourceType(ConsumerLimitRecordDO.SourceTypeOrder);
        limitRecords.insert(record);
        publish(OrdersEventType.OnOrderCreate, object);
        // Waiting for the object order first makes sure today's counters exist before the other
        // events arrive.
        await("the object order's exchange log and counts (the counters exist from here on)", () -> counter("app_trading" + appId) == 1
                && counter("expectnamespace" + appId + "orderCount") == 1 && anticheatExchangeLog.getExchangeLogs().stream().anyMatch(l -> Long.valueOf(object.getId()).equals(l.getOrderParams().getOrderId())));
        publish(OrdersEventType.OnOrderCreate, platformCoupon);
        publish(OrdersEventType.OnOrderCreate, apiCoupon);
        publish(OrdersEventType.OnOrderCreate, activity);
        publish(OrdersEventType.OnOrderFail, apiFail);
        // app_trading 3 = object plus the two coupon orders, with the activity order left out;
        // orderCount 3 = four creates minus the same-day api failure.
        await("the other orders are counted", () -> counter("app_trading" + appId) == 3 && counter("expectnamespace" + appId + "orderCount") == 3);
        settle();
        assertFalse(anticheatCheck.getCreatedOrders().stream().anyMatch(p -> Long.valueOf(appId).equals(p.getAppId())),
                "the anticheat check takes mall coupon orders only, and no platform coupons");
        // Only the object order wrote an exchange log entry for this app.
        assertEquals(1, anticheatExchangeLog.getExchangeLogs().stream().filter(l -> Long.valueOf(appId).equals(l.getOrderParams().getAppId())).count());
        assertEquals(3, counter("app_trading" + appId), "activity orders are no trades of the app");
        assertEquals(3, counter("expectnamespace" + appId + "orderCount"), "but count in today's orders (4 created, the api one failed)");
        assertEquals(1, limitRecords.countBySource(apiFail.getId(), ConsumerLimitRecordDO.SourceTypeOrder),
                "only mall orders give their exchange-limit records back");
    }

    @Test
    void dailyCountersExpireAtMidnightAndOlderOrdersAreNotTakenBack() throws Exception {
        long appId = newApp();
        publish(OrdersEventType.OnOrderCreate, order(appId, "mall", "object"));
        await("today's order count", () -> counter("expectnamespace" + appId + "orderCount") == 1);
        // Seconds from now until the start of tomorrow; the TTLs of both counters must be within
        // 60 s of this.
        long toMidnight = Duration.between(LocalDateTime.now(), LocalDate.now().plusDays(1).atStartOfDay()).getSeconds();
        long ttl = ttl("expectnamespace" + appId + "orderCount");
        assertTrue(Math.abs(ttl - toMidnight) <= 60, "expires at midnight: " + ttl + " s left, " + toMidnight + " s to midnight");
        assertTrue(Math.abs(ttl("app_trading" + appId) - toMidnight) <= 60);

        OrdersDto yesterdays = order(appId, "mall", "object");
        // Created 24 hours ago, so its failure falls on an earlier day and is not subtracted from
        // today's counters.
        yesterdays.setGmtCreate(new Date(System.currentTimeMillis() - 86_400_000L));
        publish(OrdersEventType.OnOrderFail, yesterdays);
        OrdersDto todays = order(appId, "mall", "object");
        todays.setCredits(40L);
        publish(OrdersEventType.OnOrderCreate, todays);
        // 140 is the first order's 100 plus 40, which also shows that yesterday's failure did not
        // take anything off.
        await("the next order is counted", () -> counter("expectnamespace" + appId + "credits") == 140);
        settle();
        assertEquals(2, counter("expectnamespace" + appId + "orderCount"), "yesterday's failed order is not taken off today's count");
    }

    @Test
    void aRunningActivityKeepsItsCullingConfig() {
        long running = newAppId();
        long stopped = running + 1;
        for (long id : new long[]{running, stopped}) {
            TalrevexCullingDO culling = new TalrevexCullingDO();
            culling.setId(id);
            culling.setSourceId(id);
            culling.setSourceType("talrevexActivity");
            cullings.save(culling);
        }
        // The running activity is not saved; it is only sent in the disable event with a startup
        // status.
        TalrevexActivityDto startup = new TalrevexActivityDto();
        startup.setId(running);
        startup.setStatus(TalrevexActivityDto.STATUS_STARTUP);
        TalrevexActivityDto unpublished = new TalrevexActivityDto();
        unpublished.setId(stopped);
        unpublished.setStatus(TalrevexActivityDto.STATUS_UNPUBLISH);
        // The stopped activity is saved with an empty push map, so its disable has no pushed items
        // to remove.
        unpublished.setTalrevexActivityItemPushMap(new java.util.HashMap<>());
        talrevexActivities.save(unpublished);
        events.dispatchEvent(new TalrevexActivityEvent(startup, TalrevexActivityEvent.TalrevexActivityEventType.OnTalrevexActivityDisable));
        events.dispatchEvent(new TalrevexActivityEvent(unpublished, TalrevexActivityEvent.TalrevexActivityEventType.OnTalrevexActivityDisable));

        await("the unpublished activity's culling config is deleted", () -> cullings.findBySourceIdAndSourceType(stopped, "talrevexActivity") == null);
        settle();
        // A disable event for an activity that is still running leaves its culling config in
        // place.
        assertNotNull(cullings.findBySourceIdAndSourceType(running, "talrevexActivity"));
    }

    @Test
    void aMessageThatIsNoEventIsSkippedAndTheNextOneHandled() {
        long appId = newApp();
        // Sent straight to the order topic: first text that is not JSON, then JSON with an unknown
        // event type.
        messages.sendMsg(topics.getOrderEvent(), "not an event");
        messages.sendMsg(topics.getOrderEvent(), "{\"type\":\"OnNoSuchThing\",\"data\":{}}");
        publish(OrdersEventType.OnOrderCreate, order(appId, "mall", "object"));
        await("the event after the bad messages", () -> counter("expectnamespace" + appId + "orderCount") == 1);
    }
}

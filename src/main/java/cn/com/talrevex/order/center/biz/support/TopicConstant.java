/*
 * Reads the names of message topics and queues from application properties into one Spring
 * configuration bean and hands them out through plain getters. Each private field is filled by an
 * @Value placeholder when the container builds the bean, so the getters return useful values only
 * after injection has run. Reading them from this class's constructor would see null. None of the
 * placeholders has a default after a colon, so every listed key has to be present in the
 * environment for its name to resolve. Callers get a topic or queue name by calling the getter for
 * their flow instead of reading properties themselves.
 */
package cn.com.talrevex.order.center.biz.support;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

@Configuration
public class TopicConstant {
    /**
     * The app.topic keys at the top hold data-sync topic names. Each getter below returns its
     * field as injected, with no trimming, checking or fallback.
     */
    @Value("${app.topic.hdtool.data.sync}")
    private String topicHdtoolDataSync;

    @Value("${app.topic.crecord_data_sync}")
    private String topicCrecord;

    @Value("${app.topic.orders.data.sync}")
    private String topicOrdersSync;

    @Value("${app.topic.quizz.data.sync}")
    private String topicQuizzDataSync;

    @Value("${app.topic.ngame.data.sync}")
    private String topicNgameDataSync;

    /**
     * These queue keys are spelled "requset". The property files must use the same spelling for
     * the placeholder to resolve.
     */
    @Value("${app.queue.qb.requset}")
    private String qbRequest;

    /**
     * Callback keys pair with the request keys: qb, alipay, phonebill, phoneflow and virtual each
     * have one request field and one callback field, ten fields in all.
     */
    @Value("${app.queue.qb.callback}")
    private String qbCallback;

    @Value("${app.queue.alipay.requset}")
    private String alipayRequest;

    @Value("${app.queue.alipay.callback}")
    private String alipayCallback;

    @Value("${app.queue.phonebill.requset}")
    private String phonebillRequest;

    @Value("${app.queue.phonebill.callback}")
    private String phonebillCallback;

    @Value("${app.queue.phoneflow.requset}")
    private String phoneflowRequest;

    @Value("${app.queue.phoneflow.callback}")
    private String phoneflowCallback;

    @Value("${app.queue.virtual.requset}")
    private String virtualRequest;

    @Value("${app.queue.virtual.callback}")
    private String virtualCallback;



    public String getTopicHdtoolDataSync(){
        return topicHdtoolDataSync;
    }

    public String getTopicCrecord(){
        return topicCrecord;
    }

    public String getTopicOrdersSync(){
        return topicOrdersSync;
    }

    public String getTopicQuizzDataSync(){
        return topicQuizzDataSync;
    }

    public String getQbRequest() {
        return qbRequest;
    }

    public String getQbCallback() {
        return qbCallback;
    }

    public String getAlipayRequest() {
        return alipayRequest;
    }

    public String getAlipayCallback() {
        return alipayCallback;
    }

    public String getPhonebillRequest() {
        return phonebillRequest;
    }

    public String getPhonebillCallback() {
        return phonebillCallback;
    }

    public String getPhoneflowRequest() {
        return phoneflowRequest;
    }
    public String getPhoneflowCallback() {
        return phoneflowCallback;
    }

    public String getVirtualRequest() {
        return virtualRequest;
    }

    public String getVirtualCallback() {
        return virtualCallback;
    }

    /**
     * This getter reads an app.topic field but sits after the queue getters, not with the other
     * topic getters at the top.
     */
    public String getTopicNgameDataSync() {
        return topicNgameDataSync;
    }

    /**
     * The field returned here is declared further down the class. Declaration order has no effect
     * on injection, so it is filled like the fields above.
     */
    public String getTopicGuessDataSync() {
        return topicGuessDataSync;
    }

    //订单
    @Value("${queue.event.order}")
    private String orderEvent;


    /**
     * The fields from here down to the credits events use the queue.event prefix. It is a separate
     * key group from the app.queue request and callback names above.
     */
    @Value("${queue.event.manual.lottery}")
    private String manualLotteryEvent;

    //商品事件
    @Value("${queue.event.item}")
    private String itemEvent;

    //单品活动事件
    @Value("${queue.event.single.lottery}")
    private String singleLotteryEvent;

    //大转盘事件
    @Value("${queue.event.turntable}")
    private String turntableEvent;

    //兑吧抽奖形式活动事件
    @Value("${queue.event.talrevex.activity}")
    private String talrevexActivityEvent;

    //兑吧新单品活动事件
    @Value("${queue.event.talrevex.single.lottery}")
    private String talrevexSingleLotteryEvent;

    //兑吧秒杀活动事件
    @Value("${queue.event.talrevex.seconds.kill.activity}")
    private String talrevexSecondsKillActivityEvent;

    //兑吧转盘事件
    @Value("${queue.event.talrevex.turntable}")
    private String talrevexTurntableEvent;

    //兑吧活动工具事件
    @Value("${queue.event.talrevex.hdtool}")
    private String talrevexHdtoolEvent;

    /**
     * There are six queue.event.*.orders keys: hdtool, quizz, game, ngame, guess and question.
     * Each has its own getter further down.
     */
    @Value("${queue.event.hdtool.orders}")
    private String hdtoolOrdersEvent;

    @Value("${queue.event.quizz.orders}")
    private String quizzOrdersEvent;

    @Value("${queue.event.game.orders}")
    private String gameOrdersEvent;

    @Value("${queue.event.ngame.orders}")
    private String ngameOrdersEvent;

    @Value("${queue.event.guess.orders}")
    private String guessOrdersEvent;

    @Value("${queue.event.question.orders}")
    private String questionOrdersEvent;

    //积分消耗失败事件
    @Value("${queue.event.consume.credits.fail}")
    private String consumeCreditsFailEvent;

    //积分消耗成功事件
    @Value("${queue.event.consume.credits.success}")
    private String consumerCreditsSuccessEvent;

    /**
     * Injected from the guess sync key even though it sits after the event fields. Its getter is
     * grouped with the other topic getters near the top.
     */
    @Value("${app.topic.guess.data.sync}")
    private String topicGuessDataSync;


    public String getOrderEvent() {
        return orderEvent;
    }

    public String getManualLotteryEvent() {
        return manualLotteryEvent;
    }

    public String getItemEvent() {
        return itemEvent;
    }

    public String getSingleLotteryEvent() {
        return singleLotteryEvent;
    }

    public String getTurntableEvent() {
        return turntableEvent;
    }

    public String getTalrevexActivityEvent() {
        return talrevexActivityEvent;
    }

    public String getTalrevexSingleLotteryEvent() {
        return talrevexSingleLotteryEvent;
    }

    public String getTalrevexSecondsKillActivityEvent() {
        return talrevexSecondsKillActivityEvent;
    }

    public String getTalrevexTurntableEvent() {
        return talrevexTurntableEvent;
    }

    public String getTalrevexHdtoolEvent() {
        return talrevexHdtoolEvent;
    }

    public String getHdtoolOrdersEvent() {
        return hdtoolOrdersEvent;
    }

    public String getQuizzOrdersEvent() {
        return quizzOrdersEvent;
    }

    public String getGameOrdersEvent() {
        return gameOrdersEvent;
    }

    public String getNgameOrdersEvent() {
        return ngameOrdersEvent;
    }

    public String getGuessOrdersEvent() {
        return guessOrdersEvent;
    }

    public String getQuestionOrdersEvent() {
        return questionOrdersEvent;
    }

    public String getConsumeCreditsFailEvent() {
        return consumeCreditsFailEvent;
    }

    /**
     * The getter keeps the field's "consumer" spelling, while the property key it reads says
     * "consume". Callers must use this exact method name.
     */
    public String getConsumerCreditsSuccessEvent() {
        return consumerCreditsSuccessEvent;
    }

    //运营活动事件
    @Value("${queue.event.operating.activity}")
    private String operatingActivityEvent;

    /**
     * This field and getter are declared after the other event members. They are still injected in
     * the same pass as the rest of the class.
     */
    public String getOperatingActivityEvent() {
        return operatingActivityEvent;
    }

    //订单创建
    @Value("${trade.ons.topic.ordercreate.alipay.official}")
    private String alipayOfficialOrderCreate;

    /**
     * This key and its neighbours under trade.ons.topic.ordercreate, from alipay.official through
     * inner.manual.lottery, name ten order-creation topics.
     */
    @Value("${trade.ons.topic.ordercreate.coupon}")
    private String couponOrderCreate;

    @Value("${trade.ons.topic.ordercreate.huichang.alipay.code}")
    private String huichangAlipayCodeOrderCreate;

    @Value("${trade.ons.topic.ordercreate.object}")
    private String objectOrderCreate;

    @Value("${trade.ons.topic.ordercreate.pcg.coupon}")
    private String pcgCouponOrderCreate;

    /**
     * Names in this group are not uniform. phoneBillCreate and virtualCreate drop the "Order" word
     * the others carry, and their getters follow the field names.
     */
    @Value("${trade.ons.topic.ordercreate.phonebill}")
    private String phoneBillCreate;

    @Value("${trade.ons.topic.ordercreate.qb}")
    private String qbOrderCreate;

    @Value("${trade.ons.topic.ordercreate.virtual}")
    private String virtualCreate;

    @Value("${trade.ons.topic.ordercreate.oufei.phoneflow}")
    private String oufeiPhoneflowOrderCreate;

    @Value("${trade.ons.topic.ordercreate.inner.manual.lottery}")
    private String innerManualLotteryCreate;

    /**
     * Unlike its neighbours, this key uses the app.topic prefix of the data-sync group at the top.
     * It is still declared and exposed alongside the order-creation topics.
     */
    @Value("${app.topic.activity.order.data.sync}")
    private String topicActivityOrderDataSync;

    public String getAlipayOfficialOrderCreate() {
        return alipayOfficialOrderCreate;
    }

    public String getCouponOrderCreate() {
        return couponOrderCreate;
    }

    public String getHuichangAlipayCodeOrderCreate() {
        return huichangAlipayCodeOrderCreate;
    }

    public String getObjectOrderCreate() {
        return objectOrderCreate;
    }

    public String getPcgCouponOrderCreate() {
        return pcgCouponOrderCreate;
    }

    public String getPhoneBillCreate() {
        return phoneBillCreate;
    }

    public String getQbOrderCreate() {
        return qbOrderCreate;
    }

    public String getVirtualCreate() {
        return virtualCreate;
    }

    public String getOufeiPhoneflowOrderCreate() {
        return oufeiPhoneflowOrderCreate;
    }

    public String getInnerManualLotteryCreate() {
        return innerManualLotteryCreate;
    }

    /**
     * All fields are private and the class has no setters, so once injection has run this class
     * offers no way to change a value.
     */
    public String getTopicActivityOrderDataSync() {
        return topicActivityOrderDataSync;
    }
}

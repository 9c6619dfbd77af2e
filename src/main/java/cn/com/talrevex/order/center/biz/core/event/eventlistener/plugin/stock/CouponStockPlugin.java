/*
 * Reserves one coupon from a pre-stock for each "coupon" item order, and hands it back when
 * creation throws or the order later fails. Before creation, the plugin takes a coupon through
 * RemoteCouponFlowService and rejects the order when none is left. It stores a reserved flag plus
 * the coupon id in the OrdersPluginContext, and the creation-exception hook returns that coupon.
 * When a created order fails, the listener releases the coupon bound to the order and increases
 * the remaining pre-stock for the order's coupon id. Each side filters by its own private
 * charge-mode check, and the plugin's list also excludes "seckill".
 */
package cn.com.talrevex.order.center.biz.core.event.eventlistener.plugin.stock;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.remoteservice.orders.consumer.RemoteOrdersTextChangeService;
import cn.com.talrevex.order.center.biz.core.event.TalrevexEventsRegister;
import cn.com.talrevex.order.center.biz.core.event.OrdersEvent;
import cn.com.talrevex.order.center.biz.plugin.TalrevexPluginRegister;
import cn.com.talrevex.order.center.biz.plugin.OrdersPlugin;
import cn.com.talrevex.service.domain.dataobject.ConsumerDO;
import cn.com.talrevex.service.domain.dataobject.CouponDO;
import cn.com.talrevex.service.domain.vo.ItemKey;
import cn.com.talrevex.service.exception.StatusException;
import cn.com.talrevex.service.item.remoteservice.RemoteCouponFlowService;
import cn.com.talrevex.service.item.remoteservice.RemoteItemKeyService;
import cn.com.talrevex.service.remoteservice.RemotePreStockService;
import cn.com.talrevex.service.tools.TalrevexEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 库存预扣优惠券类商品 订单层库存处理逻辑
 */
@Component
public class CouponStockPlugin implements InitializingBean {

    private static Logger log = LoggerFactory.getLogger(CouponStockPlugin.class);

    /**
     * Hands out and takes back single coupons during order creation.
     */
    @Autowired
    private RemoteCouponFlowService remoteCouponFlowService;

    /**
     * Resolves an ItemKey from an order's ids when the order fails.
     */
    @Autowired
    private RemoteItemKeyService remoteItemKeyService;

    /**
     * Releases the coupon tied to a failed order, by order id and consumer id.
     */
    @Autowired
    private RemoteOrdersTextChangeService remoteOrdersTextChangeService;

    /**
     * Adds back to the pre-deducted remaining count for an item and coupon.
     */
    @Autowired
    private RemotePreStockService remotePreStockService;

    private OrdersEvent.OrdersEventListener ordersEventListener = new OrdersEvent.OrdersEventListener() {

        @Override
        public void onOrderCreate(OrdersDto order, TalrevexEvent.RequestParams request) {

        }

        @Override
        public void onOrderSuccess(OrdersDto order) {

        }

        @Override
        public void onOrderFail(OrdersDto order) {
            // The lookup runs for every failed order, before the charge-mode and type checks.
            ItemKey itemKey = remoteItemKeyService.getItemKey(order.getItemId(), order.getAppItemId(), order.getAppId());

            // chargeModeCheck runs first. A null charge mode passes it, because every equals test
            // is false.
            if (chargeModeCheck(order.getChargeMode()) && itemKey != null && "coupon".equals(itemKey.getItemType())) {
                // The release and the remaining-count increase both run only when the order
                // carries a coupon id. Release happens first, and an exception from either call is
                // not caught here.
                Long couponId = order.getCouponId();
                if (couponId != null) {
                    // 释放优惠券
                    remoteOrdersTextChangeService.releaseCouponByOrderId(order.getId(), order.getConsumerId());
                    // 库存预扣模式，增加剩余deta
                    remotePreStockService.increaseRemaining(itemKey, couponId);
                }
            }
        }

        @Override
        public void onOrderAuditPass(OrdersDto order) {

        }

        @Override
        public void onOrderAuditReject(OrdersDto order) {

        }

        @Override
        public void onLastSendTime(OrdersDto order) {

        }

        // Returns false for ten named activity modes and true for anything else, null included.
        // "seckill" is not in this list, so a failed seckill coupon order is processed here, while
        // the plugin's own check skips seckill at creation.
        private boolean chargeModeCheck(String chargeMode) {
            if ("hdtool".equals(chargeMode)) {
                return false;
            }
            if ("singlelottery".equals(chargeMode)) {
                return false;
            }
            if ("turntable".equals(chargeMode)) {
                return false;
            }
            if ("manuallottery".equals(chargeMode)) {
                return false;
            }
            if ("game".equals(chargeMode)) {
                return false;
            }
            if ("question".equals(chargeMode)) {
                return false;
            }
            if ("quizz".equals(chargeMode)) {
                return false;
            }
            if ("ngame".equals(chargeMode)) {
                return false;
            }
            if ("guess".equals(chargeMode)) {
                return false;
            }
            if ("activity".equals(chargeMode)) {
                return false;
            }
            return true;
        }

    };

    private OrdersPlugin ordersPlugin = new OrdersPlugin.BlankOrdersPlugin() {
        // Marks in the context that getOneCoupon succeeded for this order attempt.
        private static final String COUPON_STOCK = "__coupon_stock_consume";

        @Override
        public void beforeOrderCreate(ItemKey itemKey, ConsumerDO consumer,
                                      String chargeMode,
                                      TalrevexEvent.RequestParams params,
                                      OrdersPluginContext context) throws Exception {
            // 只判定指定chargeMode的流程
            if (!chargeModeCheck(chargeMode)) {
                return;
            }
            // 只判定 coupon 类商品
            if (!"coupon".equals(itemKey.getItemType())) {
                return;
            }
            // 从缓存获取一张优惠券
            try {
                // A null result means the pool is empty, and the order is rejected with a
                // StatusException ("exchange coupons used up").
                CouponDO coupon = remoteCouponFlowService.getOneCoupon(itemKey);
                if (coupon == null) {
                    throw new StatusException(0, "兑换劵已经用完");
                }
                // 记录已加库存key
                context.setAttribute(COUPON_STOCK, true);
                // 缓存券id
                context.setAttribute("couponId", coupon.getId());
            } catch (Exception e) {
                // Every failure, including the sold-out StatusException, is logged as an error and
                // rethrown, so order creation still aborts.
                log.error("className: " + this.getClass().getName() + " method: getOneCoupon," +
                        "优惠券减库存失败", e);
                throw e;
            }
        }

        // Same parameters as the @Override exception hook elsewhere, so it overrides the blank
        // implementation.
        public void onOrderCreateException(ItemKey itemKey, ConsumerDO consumer,
                                           String chargeMode,
                                           TalrevexEvent.RequestParams params,
                                           Exception exception,
                                           OrdersPluginContext context) {
            // 只判定指定chargeMode的流程
            if (!chargeModeCheck(chargeMode)) {
                return;
            }
            // Like beforeOrderCreate, it reads itemKey's type without a null check.
            if (!"coupon".equals(itemKey.getItemType())) {
                return;
            }
            try {
                // 如果从缓存获取一张优惠券成功，就归还
                Boolean hasadd = (Boolean) context.getAttribute(COUPON_STOCK);
                Object obj = context.getAttribute("couponId");
                // Both the flag and the id must be present. For example, if getOneCoupon threw,
                // neither was set, and no coupon is returned.
                if (hasadd != null && hasadd && obj != null) {
                    // 返还一张优惠券
                    remoteCouponFlowService.returnOneCoupon((Long) obj);
                }

                // Only the flag is cleared, and "couponId" stays in the context. This line is also
                // skipped when returnOneCoupon throws.
                context.remove(COUPON_STOCK);
            } catch (Exception e) {
                // 这里返库存失败只记录错误日志
                log.error("className: " + this.getClass().getName() + " method: returnOneCoupon," +
                        "优惠券返库存失败", e);
            }
        }

        // The listener's list plus "seckill", so seckill orders never reserve a coupon. Null and
        // unlisted modes pass.
        private boolean chargeModeCheck(String chargeMode) {
            if ("hdtool".equals(chargeMode)) {
                return false;
            }
            if ("singlelottery".equals(chargeMode)) {
                return false;
            }
            if ("turntable".equals(chargeMode)) {
                return false;
            }
            if ("manuallottery".equals(chargeMode)) {
                return false;
            }
            if ("game".equals(chargeMode)) {
                return false;
            }
            if ("question".equals(chargeMode)) {
                return false;
            }
            if ("quizz".equals(chargeMode)) {
                return false;
            }
            if ("seckill".equals(chargeMode)) {
                return false;
            }
            if ("ngame".equals(chargeMode)) {
                return false;
            }
            if ("guess".equals(chargeMode)) {
                return false;
            }
            if ("activity".equals(chargeMode)) {
                return false;
            }
            return true;
        }
    };

    @Override
    public void afterPropertiesSet() throws Exception {
        // Invoked by Spring after the four services are injected, before either anonymous object
        // can be called through the registries.
        TalrevexEventsRegister.get().registOrdersEvent(ordersEventListener);
        TalrevexPluginRegister.get().addOrdersPlugin(ordersPlugin);
    }

}

// State of the pay centre's stand-ins (the pay centre is not on any registry): developer balances, the platform's remaining money, pay orders, AMB pay-backs and settlements, in memory.
package cn.com.talrevex.paycenter;

import cn.com.talrevex.service.domain.dataobject.AppDO;
import cn.com.talrevex.service.remoteservice.RemoteAppService;
import cn.com.talrevex.stub.MallData;
import com.alibaba.fastjson.JSONObject;
import lombok.Data;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.stereotype.Component;

import java.util.HashMap;
import java.util.Map;

/**
 * Money is in cents. Developer balances come from the "balance" of the mall data section "developers"; the platform's
 * remaining money from "talrevexRemainingMoney" of the section "payCenter". A developer without an account has 0.
 */
@Component("payCenterLedger")
public class PayCenterLedger {

    public static final String PAID = "paid";
    public static final String PAID_BACK = "paid_back";

    private final ObjectProvider<RemoteAppService> remoteAppService;

    private final Map<Long, Long> developerBalances = new HashMap<>();
    private long talrevexRemainingMoney;
    private final Map<Long, PayOrder> developerPayOrders = new HashMap<>();
    private final Map<Long, PayOrder> talrevexPayOrders = new HashMap<>();
    private final Map<Long, AmbPayback> ambPaybacks = new HashMap<>();
    private final Map<Long, AmbSettlement> ambSettlements = new HashMap<>();

    public PayCenterLedger(MallData mallData, ObjectProvider<RemoteAppService> remoteAppService) {
        this.remoteAppService = remoteAppService;
        for (Object o : mallData.section("developers")) {
            JSONObject developer = (JSONObject) o;
            Long balance = developer.getLong("balance");
            if (developer.getLong("id") != null && balance != null) {
                developerBalances.put(developer.getLong("id"), balance);
            }
        }
        Long remaining = mallData.object("payCenter").getLong("talrevexRemainingMoney");
        talrevexRemainingMoney = remaining == null ? 0L : remaining;
    }

    public synchronized long getDeveloperBalance(Long developerId) {
        return developerBalances.getOrDefault(developerId, 0L);
    }

    public synchronized void setDeveloperBalance(Long developerId, long balance) {
        developerBalances.put(developerId, balance);
    }

    public synchronized long getTalrevexRemainingMoney() {
        return talrevexRemainingMoney;
    }

    public synchronized void setTalrevexRemainingMoney(long money) {
        talrevexRemainingMoney = money;
    }

    /** Charges the developer's balance for the order; a repeated payment of a paid order charges nothing. */
    public synchronized String payDeveloperOrder(Long developerId, Long orderId, long money, Long appId, String memo) {
        if (developerId == null || orderId == null || money <= 0) {
            return "invalid payment: order " + orderId + ", money " + money;
        }
        PayOrder paid = developerPayOrders.get(orderId);
        if (paid != null) {
            return paid.getPayerId().equals(developerId) && PAID.equals(paid.getStatus()) && paid.getMoney() == money ? null
                    : "order " + orderId + " was already paid (" + paid.getStatus() + ")";
        }
        long balance = getDeveloperBalance(developerId);
        if (balance < money) {
            return "balance " + balance + " of developer " + developerId + " is below " + money;
        }
        developerBalances.put(developerId, balance - money);
        developerPayOrders.put(orderId, new PayOrder(developerId, orderId, money, appId, memo));
        return null;
    }

    /** Gives the money of the developer's payment of the order back, once. */
    public synchronized String backpayDeveloperOrder(Long developerId, Long orderId, long money) {
        if (developerId == null) {
            return "no developer given for the back-pay of order " + orderId;
        }
        PayOrder paid = orderId == null ? null : developerPayOrders.get(orderId);
        String refused = refuseBackpay(paid, developerId, orderId, money);
        if (refused != null) {
            return refused;
        }
        developerBalances.put(developerId, getDeveloperBalance(developerId) + money);
        paid.setStatus(PAID_BACK);
        return null;
    }

    /** Charges the platform's remaining money for the order; a repeated payment of a paid order charges nothing. */
    public synchronized String payTalrevexOrder(Long developerId, Long orderId, long money, Long appId) {
        if (orderId == null || money <= 0) {
            return "invalid payment: order " + orderId + ", money " + money;
        }
        PayOrder paid = talrevexPayOrders.get(orderId);
        if (paid != null) {
            return PAID.equals(paid.getStatus()) && paid.getMoney() == money ? null
                    : "order " + orderId + " was already paid (" + paid.getStatus() + ")";
        }
        if (talrevexRemainingMoney < money) {
            return "remaining money " + talrevexRemainingMoney + " is below " + money;
        }
        talrevexRemainingMoney -= money;
        talrevexPayOrders.put(orderId, new PayOrder(developerId, orderId, money, appId, null));
        return null;
    }

    /** Gives the money of the platform's payment of the order back, once. */
    public synchronized String backpayTalrevexOrder(Long orderId, long money) {
        PayOrder paid = orderId == null ? null : talrevexPayOrders.get(orderId);
        String refused = refuseBackpay(paid, null, orderId, money);
        if (refused != null) {
            return refused;
        }
        talrevexRemainingMoney += money;
        paid.setStatus(PAID_BACK);
        return null;
    }

    private static String refuseBackpay(PayOrder paid, Long payerId, Long orderId, long money) {
        if (paid == null || (payerId != null && !payerId.equals(paid.getPayerId()))) {
            return "no payment of order " + orderId;
        }
        if (!PAID.equals(paid.getStatus())) {
            return "order " + orderId + " was already paid back";
        }
        if (money <= 0 || money > paid.getMoney()) {
            return "back-pay " + money + " does not fit the payment " + paid.getMoney() + " of order " + orderId;
        }
        return null;
    }

    /** Records the refund of the consumer's cash part of an AMB order, once per order. */
    public synchronized String ambConsumerPayBack(Long developerId, Long orderId, Long consumerPrice, Long consumerId,
                                                  Long appId, String ordersSource) {
        if (orderId == null || consumerPrice == null || consumerPrice <= 0) {
            return "invalid pay-back: order " + orderId + ", price " + consumerPrice;
        }
        if (ambPaybacks.containsKey(orderId)) {
            return "the consumer of order " + orderId + " was already paid back";
        }
        ambPaybacks.put(orderId, new AmbPayback(developerId, orderId, consumerPrice, consumerId, appId, ordersSource));
        return null;
    }

    /** Settles an AMB order once: the developer's share (dlpMoney) goes to the balance of the app's developer. */
    public synchronized String ambOrderSettle(Long orderId, Long talrevexMoney, Long dlpMoney, Long appId) {
        long platformShare = talrevexMoney == null ? 0L : talrevexMoney;
        long developerShare = dlpMoney == null ? 0L : dlpMoney;
        if (orderId == null || platformShare < 0 || developerShare < 0) {
            return "invalid settlement: order " + orderId + ", shares " + talrevexMoney + "/" + dlpMoney;
        }
        if (ambSettlements.containsKey(orderId)) {
            return "order " + orderId + " was already settled";
        }
        RemoteAppService apps = remoteAppService.getIfAvailable();
        AppDO app = apps == null ? null : apps.find(appId);
        Long developerId = app == null ? null : app.getDeveloperId();
        if (developerShare > 0 && developerId == null) {
            return "app " + appId + " has no developer to settle with";
        }
        if (developerShare > 0) {
            developerBalances.put(developerId, getDeveloperBalance(developerId) + developerShare);
        }
        ambSettlements.put(orderId, new AmbSettlement(orderId, appId, developerId, platformShare, developerShare));
        return null;
    }

    public synchronized PayOrder findDeveloperPayOrder(Long orderId) {
        return MallData.copy(developerPayOrders.get(orderId));
    }

    public synchronized PayOrder findTalrevexPayOrder(Long orderId) {
        return MallData.copy(talrevexPayOrders.get(orderId));
    }

    public synchronized AmbPayback findAmbPayback(Long orderId) {
        return MallData.copy(ambPaybacks.get(orderId));
    }

    public synchronized AmbSettlement findAmbSettlement(Long orderId) {
        return MallData.copy(ambSettlements.get(orderId));
    }

    /** A payment of an order: by a developer, or by the platform (payerId is then the order's developer, if given). */
    @Data
    public static class PayOrder {
        private Long payerId;
        private Long orderId;
        private long money;
        private Long appId;
        private String memo;
        private String status;

        public PayOrder() {
        }

        PayOrder(Long payerId, Long orderId, long money, Long appId, String memo) {
            this.payerId = payerId;
            this.orderId = orderId;
            this.money = money;
            this.appId = appId;
            this.memo = memo;
            this.status = PAID;
        }
    }

    @Data
    public static class AmbPayback {
        private Long developerId;
        private Long orderId;
        private Long consumerPrice;
        private Long consumerId;
        private Long appId;
        private String ordersSource;

        public AmbPayback() {
        }

        AmbPayback(Long developerId, Long orderId, Long consumerPrice, Long consumerId, Long appId, String ordersSource) {
            this.developerId = developerId;
            this.orderId = orderId;
            this.consumerPrice = consumerPrice;
            this.consumerId = consumerId;
            this.appId = appId;
            this.ordersSource = ordersSource;
        }
    }

    @Data
    public static class AmbSettlement {
        private Long orderId;
        private Long appId;
        private Long developerId;
        private long talrevexMoney;
        private long dlpMoney;

        public AmbSettlement() {
        }

        AmbSettlement(Long orderId, Long appId, Long developerId, long talrevexMoney, long dlpMoney) {
            this.orderId = orderId;
            this.appId = appId;
            this.developerId = developerId;
            this.talrevexMoney = talrevexMoney;
            this.dlpMoney = dlpMoney;
        }
    }
}

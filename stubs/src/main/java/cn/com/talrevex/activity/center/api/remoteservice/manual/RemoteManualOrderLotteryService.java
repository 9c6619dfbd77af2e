// Stand-in for the activity centre's RemoteManualOrderLotteryService (not on any registry): manual-lottery orders kept in memory by id, seeded from the mall data section "manualLotteryOrders"; finds hand out copies.
package cn.com.talrevex.activity.center.api.remoteservice.manual;

import cn.com.talrevex.activity.center.api.dto.manual.ManualLotteryOrderDto;
import cn.com.talrevex.stub.MallData;
import org.springframework.stereotype.Service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Service("remoteManualOrderLotteryService")
public class RemoteManualOrderLotteryService {

    private final Map<Long, ManualLotteryOrderDto> orders = new ConcurrentHashMap<>();

    public RemoteManualOrderLotteryService(MallData mallData) {
        for (ManualLotteryOrderDto record : mallData.section("manualLotteryOrders", ManualLotteryOrderDto.class)) {
            save(record);
        }
    }

    public ManualLotteryOrderDto find(Long id) {
        return id == null ? null : MallData.copy(orders.get(id));
    }

    /** The lottery order that led to the main order mainOrderId, or null. */
    public ManualLotteryOrderDto findByOrderId(Long mainOrderId) {
        for (ManualLotteryOrderDto order : orders.values()) {
            if (mainOrderId != null && mainOrderId.equals(order.getOrderId())) {
                return MallData.copy(order);
            }
        }
        return null;
    }

    /** Partial update: copies the non-null fields of the update object onto the stored order of the same id. */
    public void update(ManualLotteryOrderDto update) {
        ManualLotteryOrderDto order = update.getId() == null ? null : orders.get(update.getId());
        if (order == null) {
            return;
        }
        if (update.getAppId() != null) {
            order.setAppId(update.getAppId());
        }
        if (update.getConsumerId() != null) {
            order.setConsumerId(update.getConsumerId());
        }
        if (update.getCredits() != null) {
            order.setCredits(update.getCredits());
        }
        if (update.getOperatingActivityId() != null) {
            order.setOperatingActivityId(update.getOperatingActivityId());
        }
        if (update.getDeveloperBizId() != null) {
            order.setDeveloperBizId(update.getDeveloperBizId());
        }
        if (update.getOrderId() != null) {
            order.setOrderId(update.getOrderId());
        }
        if (update.getStatus() != null) {
            order.setStatus(update.getStatus());
        }
        if (update.getPhone() != null) {
            order.setPhone(update.getPhone());
        }
        if (update.getAddressInfo() != null) {
            order.setAddressInfo(update.getAddressInfo());
        }
        if (update.getIp() != null) {
            order.setIp(update.getIp());
        }
        if (update.getWinDate() != null) {
            order.setWinDate(update.getWinDate());
        }
        if (update.getShipDate() != null) {
            order.setShipDate(update.getShipDate());
        }
        if (update.getGmtModified() != null) {
            order.setGmtModified(update.getGmtModified());
        }
    }

    /** Adds or replaces a record (by id). */
    public void save(ManualLotteryOrderDto record) {
        orders.put(record.getId(), MallData.copy(record));
    }
}

/*
 * Records consumer spending footprints for mall-charged orders, and rolls them back, through one
 * listener registered with TalrevexEventsRegister at bean start-up. On order creation it resolves
 * the item key, derives a degree string from the order and adds a footprint. On order failure it
 * resolves the same key and rolls that footprint back. Orders whose type equals the platform goods
 * type are skipped in both paths.
 */
package cn.com.talrevex.order.center.biz.event.eventlistenner.realtime;

import cn.com.talrevex.dcommons.enums.GoodsTypeEnum;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.remoteservice.common.RemoteTradeConsumerFootprintService;
import cn.com.talrevex.service.tools.TalrevexEvent;
import cn.com.talrevex.order.center.biz.core.event.TalrevexEventsRegister;
import cn.com.talrevex.order.center.biz.core.event.OrdersEvent;
import cn.com.talrevex.service.domain.vo.ItemKey;
import cn.com.talrevex.service.item.remoteservice.RemoteItemKeyService;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 管理用户 消费足迹 <br>
 */
@Component
public class ConsumerFootprintRealtime implements InitializingBean {

    @Autowired
    private RemoteItemKeyService remoteItemKeyService;
    @Autowired
    private RemoteTradeConsumerFootprintService consumerFootprintService;


    /**
     * True only when the order type is set and equals the type of GoodsTypeEnum.PLATFORM. A null
     * type counts as not platform.
     */
    private boolean isPlatformCouponGoodsOrder(OrdersDto o) {
        if (o.getTypeInt() != null && o.getTypeInt() == GoodsTypeEnum.PLATFORM.getGtype()) {
            return true;
        }
        return false;
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        TalrevexEventsRegister.get().registOrdersEvent(new OrdersEvent.OrdersEventListener() {

            @Override
            public void onOrderCreate(OrdersDto o, TalrevexEvent.RequestParams p) {
                if(isPlatformCouponGoodsOrder(o)){
                    return;
                }
                // Non-mall orders add no footprint, and putting the constant first makes a null
                // charge mode count as non-mall too.
                if ("mall".equals(o.getChargeMode())) {
                    // Looks up the key by item id, app item id and app id, including deleted
                    // items.
                    ItemKey itemKey = remoteItemKeyService.getItemKeyIncludeDeleted(o.getItemId(), o.getAppItemId(), o.getAppId());
                    String degree = null;
                    // The degree is the order quantity for the six quantity item types, the first
                    // colon-separated part of bizParams for virtual items, and null for every
                    // other type.
                    if (isQuantity(itemKey)) {
                        degree = o.getQuantity().toString();
                    } else if ("virtual".equals(itemKey.getItemType())) {
                        // Example: bizParams "50:abc" gives the degree "50", and a value with no
                        // colon is used whole.
                        degree = o.getBizParams().split(":")[0];
                    }
                    consumerFootprintService.addFootprint(o.getConsumerId(), o.getId(), itemKey, degree);
                }
            }

            @Override
            public void onOrderSuccess(OrdersDto o) {
            }

            // Repeats the platform check and the mall check from onOrderCreate inline, so a
            // rollback is attempted for the same set of orders that received a footprint.
            @Override
            public void onOrderFail(OrdersDto o) {
                if(o.getTypeInt() != null&& o.getTypeInt() == GoodsTypeEnum.PLATFORM.getGtype()){
                    return;
                }
                if ("mall".equals(o.getChargeMode())) {
                    ItemKey itemKey = remoteItemKeyService.getItemKeyIncludeDeleted(o.getItemId(), o.getAppItemId(), o.getAppId());
                    consumerFootprintService.rollbackFootprint(o.getConsumerId(), o.getId(), itemKey);
                }
            }

            @Override
            public void onOrderAuditReject(OrdersDto o) {
            }

            @Override
            public void onOrderAuditPass(OrdersDto o) {
            }

            @Override
            public void onLastSendTime(OrdersDto o) {
            }
        });
    }



    /**
     * Compares the item type against six fixed names. Any other type, including "virtual", returns
     * false.
     */
    private boolean isQuantity(ItemKey itemKey) {
        if ("alipay".equals(itemKey.getItemType()) || "alipaycode".equals(itemKey.getItemType()) || "alipayfast".equals(itemKey.getItemType()) || "phonebill".equals(itemKey.getItemType()) || "phoneflow".equals(itemKey.getItemType()) || "qb".equals(itemKey.getItemType())) {
            return true;
        }
        return false;
    }
}

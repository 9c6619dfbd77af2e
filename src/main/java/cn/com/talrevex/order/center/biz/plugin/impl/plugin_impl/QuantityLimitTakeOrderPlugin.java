/*
 * Writes a purchase-limit record for the consumer after a mall order is created, when the
 * quantity-limit service treats the ordered item as limited. The plugin resolves the item key from
 * the order's item, app item and app ids and asks the quantity-limit service whether limits apply.
 * If they do, it inserts an ItemLimitDO tied back to the order. It is registered with the shared
 * plugin register after Spring injects its services. Any exception is logged rather than thrown,
 * so order creation goes on even when the record is not written.
 */
package cn.com.talrevex.order.center.biz.plugin.impl.plugin_impl;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.bo.QuantityLimitService;
import cn.com.talrevex.order.center.biz.plugin.TalrevexPluginRegister;
import cn.com.talrevex.order.center.biz.plugin.OrdersPlugin;
import cn.com.talrevex.service.domain.vo.ItemKey;
import cn.com.talrevex.service.item.domain.dataobject.ItemLimitDO;
import cn.com.talrevex.service.item.remoteservice.RemoteItemKeyService;
import cn.com.talrevex.service.item.remoteservice.RemoteItemLimitService;
import cn.com.talrevex.service.tools.TalrevexEvent;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class QuantityLimitTakeOrderPlugin implements InitializingBean{
    private static Logger log = LoggerFactory.getLogger( QuantityLimitTakeOrderPlugin.class);

    @Autowired
    private RemoteItemKeyService remoteItemKeyService;

    @Autowired
    private QuantityLimitService quantityLimitService;

    /**
     * 保存用户限购记录
     */
    @Autowired
    private RemoteItemLimitService remoteItemLimitService;

    private OrdersPlugin quantityLimitPlugin = new OrdersPlugin.BlankOrdersPlugin(){
        @Override
        public void afterOrderCreate(OrdersDto order, TalrevexEvent.RequestParams params,
                                     OrdersPlugin.OrdersPluginContext context){
            try {
                // Charge modes other than exactly "mall" are skipped without any remote call.
                if("mall".equals(order.getChargeMode())){
                    ItemKey itemKey = remoteItemKeyService.getItemKey(order.getItemId(), order.getAppItemId(), order.getAppId());
                    //记录限购信息
                    if(quantityLimitService.isQuantityLimitItem(itemKey)){
                        ItemLimitDO limit = new ItemLimitDO();
                        limit.setConsumerId(order.getConsumerId());
                        limit.setAppId(order.getAppId());
                        limit.setAppItemId(order.getAppItemId());
                        limit.setItemId(order.getItemId());
                        limit.setItemKey(order.getItemId(), order.getAppItemId());
                        // The creation time comes from this server's clock at the moment the
                        // plugin runs, not from the order.
                        limit.setGmtCreate(new Date());
                        limit.setSourceId(order.getId());
                        // The source id and source type point the record at the order that used up
                        // the limit.
                        limit.setSourceType(ItemLimitDO.SourceTypeOrder);
                        remoteItemLimitService.insert(limit);
                    }
                }

            } catch (Exception e) {
                log.error("afterOrderCreate.insert.itemLimit error:", e);
            }
        }
    };

    public void afterPropertiesSet() throws Exception {
        TalrevexPluginRegister.get().addOrdersPlugin(quantityLimitPlugin);
    }
}

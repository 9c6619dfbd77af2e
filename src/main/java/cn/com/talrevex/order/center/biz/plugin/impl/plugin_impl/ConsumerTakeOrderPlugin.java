/*
 * Records one use against the consumer's per-item purchase limit after a mall order is created, so
 * later purchases can be counted. The anonymous plugin looks up the item through the item-key
 * service. It works out a limit count and an optional sub key from whichever item mode applies,
 * and inserts a limit record only when the count is positive. It is added to the shared plugin
 * register once Spring has set its fields. Any exception is logged and swallowed, so a failure
 * here never blocks or undoes the order.
 */
package cn.com.talrevex.order.center.biz.plugin.impl.plugin_impl;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.plugin.TalrevexPluginRegister;
import cn.com.talrevex.order.center.biz.plugin.OrdersPlugin;
import cn.com.talrevex.service.domain.vo.ItemKey;
import cn.com.talrevex.service.domain.vo.PriceDegree;
import cn.com.talrevex.service.item.domain.dataobject.ConsumerLimitRecordDO;
import cn.com.talrevex.service.item.remoteservice.RemoteConsumerLimitRecordService;
import cn.com.talrevex.service.item.remoteservice.RemoteItemKeyService;
import cn.com.talrevex.service.tools.TalrevexEvent;

import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ConsumerTakeOrderPlugin implements InitializingBean{
    private static Logger log = LoggerFactory.getLogger( ConsumerTakeOrderPlugin.class);

    @Autowired
    private RemoteConsumerLimitRecordService remoteConsumerLimitRecordService;

    @Autowired
    private RemoteItemKeyService remoteItemKeyService;


    /**
     * 保存用户消耗次数记录
     */
    private OrdersPlugin ordersPlugin = new OrdersPlugin.BlankOrdersPlugin(){
        // Only afterOrderCreate is overridden; every other hook is inherited unchanged from
        // BlankOrdersPlugin.
        @SuppressWarnings("deprecation")
        @Override
        public void afterOrderCreate(OrdersDto order, TalrevexEvent.RequestParams params,
                                     OrdersPlugin.OrdersPluginContext context){
            try {
                // Only a charge mode of exactly "mall" is counted; any other mode, null included,
                // skips the remote lookup entirely.
                if("mall".equals(order.getChargeMode())){
                    ItemKey itemKey = remoteItemKeyService.getItemKey(order.getItemId(), order.getAppItemId(), order.getAppId());
                    // Both stay null unless a branch below sets them. A null limitCount means no
                    // record is written, and a null degree leaves the record without a sub key.
                    Integer limitCount = null;
                    String degree = null;
                    if(itemKey.isItemMode()){
                        limitCount = itemKey.getItem().getLimitCount();

                        //优惠券批次id计算
                        if("coupon".equals(itemKey.getItemType()) && "batch".equals(itemKey.getItem().getLimitScope())){
                            degree = itemKey.getItem().getBatchId().toString();
                        }
                    }else if(itemKey.isTalrevexAppItemMode()){
                        // The platform item's limit wins, and the app item's limit is used only
                        // when the item has none. For example, an item limit of null and an app
                        // item limit of 3 gives limitCount 3.
                        if(itemKey.getItem().getLimitCount()!=null){
                            limitCount = itemKey.getItem().getLimitCount();
                            //优惠券批次id计算
                            if("coupon".equals(itemKey.getItemType()) && "batch".equals(itemKey.getItem().getLimitScope())){
                                degree = itemKey.getItem().getBatchId().toString();
                            }
                        }else if(itemKey.getAppItem().getLimitCount()!=null){
                            limitCount = itemKey.getAppItem().getLimitCount();
                            //优惠券批次id计算
                            if("coupon".equals(itemKey.getItemType()) && "batch".equals(itemKey.getAppItem().getLimitScope())){
                                degree = itemKey.getAppItem().getBatchId().toString();
                            }
                        }

                        // This check runs after the branches above and replaces both values. A
                        // quantity of 5 makes degree "5", and the limit comes from the
                        // "limitCount" entry that PriceDegree returns for "5" from the custom
                        // price, taken from the app item when there is one. A null map or a blank
                        // entry sets limitCount back to null, so nothing is recorded.
                        if(itemKey.getItem().isDegree()){
                            degree = order.getQuantity().toString();
                            String customPrice = itemKey.getAppItem()!=null?itemKey.getAppItem().getCustomPrice():itemKey.getItem().getCustomPrice();
                            PriceDegree pd = new PriceDegree(customPrice);
                            Map<String,String> map = pd.getLimitByDegree(degree);
                            limitCount = ( map!=null && StringUtils.isNotBlank(map.get("limitCount")))?Integer.valueOf(map.get("limitCount")):null;

                        }

                    }else if(itemKey.isSelfAppItemMode()) { //开发商自有商品
                        // Self-owned app items read the limit only from the app item. Batch-scoped
                        // coupons key on the batch id, and virtual items key on the face value
                        // taken from the order's biz params.
                        limitCount = itemKey.getAppItem().getLimitCount();
                        //优惠券批次id计算
                        if("coupon".equals(itemKey.getItemType()) && "batch".equals(itemKey.getAppItem().getLimitScope())){
                            degree = itemKey.getAppItem().getBatchId().toString();
                        } else if("virtual".equals(itemKey.getItemType())) {
                            //充值类取面额
                            degree = PriceDegree.getDegree(order.getBizParams());

                        }
                    }

                    // A null, zero or negative limit is treated as no limit, so no record is
                    // inserted.
                    if(limitCount!=null && limitCount > 0){
                        // The sub key keeps counts apart within one item: a batch-scoped coupon
                        // with batch id 42 stores "42", and a degree item stores the quantity
                        // bought. The order id and the order source type tie the record back to
                        // the order that used the limit.
                        ConsumerLimitRecordDO recrod = new ConsumerLimitRecordDO(true);
                        recrod.setConsumerId(order.getConsumerId());
                        recrod.setAppItemId(order.getAppItemId());
                        recrod.setItemId(order.getItemId());
                        recrod.setItemKey(order.getAppItemId(), order.getItemId());
                        recrod.setSubKey(degree);
                        recrod.setSourceId(order.getId());
                        recrod.setSourceType(ConsumerLimitRecordDO.SourceTypeOrder);
                        remoteConsumerLimitRecordService.insert(recrod);
                    }
                }

            } catch (Exception e) {
                // Logged only; the order flow carries on as if the record had been written.
                log.error("afterOrderCreate.insert.consumerLimitRecord error:", e);
            }
        }
    };

    /**
     * Runs after Spring injects the remote services, so the plugin becomes reachable through the
     * register only once its fields are set.
     */
    public void afterPropertiesSet() throws Exception {
        TalrevexPluginRegister.get().addOrdersPlugin(ordersPlugin);
    }
}

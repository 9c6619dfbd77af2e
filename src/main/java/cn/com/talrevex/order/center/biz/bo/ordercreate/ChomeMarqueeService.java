/*
 * Keeps, per app, a rolling comma-separated list of recent order ids in memcached and turns it
 * into marquee entries for display. New ids are put in front through a compare-and-set retry loop
 * that caps the list at 30 ids. The key is first created with a plain add, and only when the CAS
 * path reports it missing. Reading parses the stored ids and loads the matching orders and their
 * items, app items, consumer extras and operating activities in bulk. It then drops orders whose
 * goods are no longer shown and builds one ChomeMarqueeDto with its credit price for each
 * remaining order.
 */
package cn.com.talrevex.order.center.biz.bo.ordercreate;

import cn.com.talrevex.activity.center.api.dto.activity.OperatingActivityDto;
import cn.com.talrevex.order.center.api.dto.ChomeMarqueeDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.bo.DataToolService;
import cn.com.talrevex.order.center.biz.constant.MemcachedSpace;
import cn.com.talrevex.order.center.biz.service.orders.mirror.OrdersMirrorBussinessService;
import cn.com.talrevex.order.center.biz.tool.StringTool;
import cn.com.talrevex.service.domain.dataobject.AppDO;
import cn.com.talrevex.service.domain.dataobject.AppItemDO;
import cn.com.talrevex.service.domain.dataobject.ConsumerExtraDO;
import cn.com.talrevex.service.domain.dataobject.ItemDO;
import cn.com.talrevex.service.domain.vo.ItemKey;
import cn.com.talrevex.service.item.domain.vo.ItemKeyVO;
import cn.com.talrevex.service.remoteservice.RemoteAppService;
import cn.com.talrevex.service.remoteservice.RemotePreStockService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.spy.memcached.CASResponse;
import net.spy.memcached.CASValue;
import net.spy.memcached.MemcachedClient;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ChomeMarqueeService {


    @Autowired
    private MemcachedClient memcachedClient;
    @Autowired
    private DataToolService dataToolService;
    @Autowired
    private RemotePreStockService remotePreStockService;
    @Autowired
    private OrdersMirrorBussinessService ordersMirrorBussinessService;
    @Autowired
    private RemoteAppService remoteAppService;

    /**
     * Every marquee read and write goes through this key, so changing the prefix leaves every list
     * already cached unreachable.
     */
    private String getAppKey(Long appId){
       return MemcachedSpace.MS_CHOME_MARQUEE + "-" + appId;
    }

    /**
     * Returns the raw newest-first id string, or null when nothing has been stored for the app.
     */
    public String getAppMarqueeOrderIds(Long appId){

        return (String)memcachedClient.get(getAppKey(appId));
    }

    /**
     * The key is created only when the CAS path reports it missing (2). The add expires after
     * 30*24*60*60 = 2592000 seconds, i.e. 30 days. Memcached add stores nothing if another request
     * created the key first, so this id is then not recorded. Exceptions are printed and
     * swallowed, so callers never see a failure here.
     */
    public void addAppMarqueeOrderIds(Long appId, Long orderId) {
        try{
             if(setByCas(appId, orderId)==2){
                 memcachedClient.add(getAppKey(appId), 30*24*60*60, orderId+"");
             }
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 返回值：0 成功，1 重试次数用尽，2 key不存在，4 orderId为空，5 异常
     */
    public  Integer setByCas(Long appId, Long orderId){
        Integer result=null;
        boolean loop = true;
        try{
            int loopNum=0;
            // Each pass reads the value with its CAS token and tries to write it back. Only
            // EXISTS, meaning another writer changed the key in between, or an unlisted response
            // leads to another pass, and after 10 passes the method gives up with 1.
            while(loop) {
                if (loopNum >= 10) {
                    loop = false;
                    result =1;
                    return result;
                }
                CASValue<Object> last = memcachedClient.gets(getAppKey(appId));
                // A missing key returns 2 before orderId is checked, so a null orderId for an app
                // with no list yields 2, not 4.
                if (last == null) {
                    loop = false;
                    result =2;
                    return result;
                }
                if(orderId==null) {
                    loop = false;
                    result =4;
                    return result;
                }
                String oldValue =(String) last.getValue();
                String[] oldValueArray = oldValue.split(",");
                // The new id goes in front, so the string stays newest first. When the old list
                // already holds 30 ids, the text after the last comma is cut off: 30 stored ids
                // plus the new one leave 31, and the oldest one at the end is dropped, keeping 30.
                String newValue = orderId+","+ oldValue ;
                // 超过30个时去掉最旧的一个
                if(oldValueArray.length>= 30){
                     newValue =newValue.substring(0, newValue.lastIndexOf(',', newValue.length())) ;
                }
                // The write succeeds only if the key still carries the token read by gets above.
                CASResponse caseResponse = memcachedClient.cas(getAppKey(appId), last.getCas(), newValue);
                switch (caseResponse) {
                    case OK:
                        loop = false;
                        result = 0;
                        break;
                    case NOT_FOUND:
                        loop = false;
                        result =2;
                        break;
                    case EXISTS:
                        loop = true;
                        break;
                    // An unlisted response leaves loop true, so it is retried like EXISTS and
                    // counts toward the 10-pass limit.
                    default:
                        break;
                }
                loopNum++;
            }
            return result;
        } catch(Exception e){
            // Any exception from memcached or the String cast is reported as 5 rather than thrown.
            result =5;
        }

        return result;
    }

    /**
     * Entries follow the order of the list returned by doFindAppOrderRuning, and the app is loaded
     * once and reused for every ItemKey.
     */
    public List<ChomeMarqueeDto> getChomeMarqueeVOs(Long appId){
        List<ChomeMarqueeDto> result = new ArrayList<>();
        AppDO app = remoteAppService.find(appId);
        String oidStr =  getAppMarqueeOrderIds(appId);
        List<Long> oidList = StringTool.getLongListByStr(oidStr);
        List<OrdersDto> orders = null;
        // With no stored ids the order lookup is skipped, and the bulk map loaders receive an
        // empty list.
        if(oidList.size()>0){
            orders= ordersMirrorBussinessService.doFindAppOrderRuning(appId,oidList,oidStr);
        } else {
            orders = Collections.emptyList();
        }

        Map<Long,AppItemDO> appItemMap =  dataToolService.getAppItemMapByOrderList(orders);
        Map<Long,ItemDO> itemMap =  dataToolService.getItemMapByOrderList(orders);
        Map<Long,ConsumerExtraDO> ceMap=dataToolService.getConsumerExtraMapByOrderList(orders);
        Map<Long,OperatingActivityDto> oaMap = dataToolService.getOperatingActivityMapByOrderList(orders);
        List<OrdersDto> ordersNew = new ArrayList<>();
        for(OrdersDto o : orders){
            if(o.getItemId() != null){
                ItemDO item = itemMap.get(o.getItemId());
                // Orders whose item is missing, deleted or disabled are never shown.
                if(item == null || item.getDeleted() || !item.getEnable() ){
                    continue;
                }
                // Orders for auto-recommended items are accepted at once, skipping the activity
                // and app item checks below.
                if(item.getAutoRecommend()){
                    ordersNew.add(o);
                    continue;
                }
                // For op-type-2 items the order must relate to an operating activity (relation
                // type 1) whose status is 2. Other orders for these items are dropped.
                if(item.isOpTypeItem(2)){
                    if(1 != o.getRelationType()){
                        continue;
                    }
                    OperatingActivityDto activity =oaMap.get(o.getRelationId());
                    if(activity == null || 2 != activity.getStatus()){
                        continue;
                    }
                }
            }
            // An order with an app item also needs it present, not deleted, not "off" and not of
            // sub-status "expired". Orders with neither id pass straight through.
            if (o.getAppItemId() != null) {
                AppItemDO appItem = appItemMap.get(o.getAppItemId());
                if (appItem == null || appItem.getDeleted() || "off".equals(appItem.getStatus())
                        || "expired".equals(appItem.getSubStatus())) {
                    continue;
                }
            }
            ordersNew.add(o);
        }
        for(OrdersDto o : ordersNew){
            ItemDO item= itemMap.get(o.getItemId());
            AppItemDO appItem = appItemMap.get(o.getAppItemId());
            // item or appItem is null here when the order carries no id of that kind, and
            // ItemKey.generate receives it as it is.
            ItemKey itemKey = ItemKey.generate(item, appItem, app);
            ItemKeyVO keyVO = new ItemKeyVO(itemKey);
            ConsumerExtraDO consumerExtra = ceMap.get(o.getConsumerId());
            ChomeMarqueeDto chVo = new ChomeMarqueeDto(keyVO, consumerExtra);
            // Credits are computed with a null degree and stored as text.
            chVo.setCredits(remotePreStockService.calculateCreditsByItemKeyAndDegree(itemKey,null)+"");
            result.add(chVo);
        }
        return result;
    }





}

/*
 * Fetches the records that a batch of orders refers to, or that a list of ids names, with one
 * remote batch call per record kind instead of one lookup per order. Each list method collects the
 * non-null ids of one kind from the orders (app item, item, consumer, relation) and passes them to
 * the matching remote service; each map method calls its list method and keys the result by id.
 * The id-list methods build maps straight from a remote batch call. A null order list gives null
 * and an empty one an empty result, with no remote call in either case.
 */
package cn.com.talrevex.order.center.biz.bo;

import cn.com.talrevex.activity.center.api.dto.activity.OperatingActivityDto;
import cn.com.talrevex.activity.center.api.dto.hdtool.TalrevexHdtoolDto;
import cn.com.talrevex.activity.center.api.dto.singlelottery.TalrevexSingleLotteryDto;
import cn.com.talrevex.activity.center.api.remoteservice.activity.RemoteOperatingActivityServiceNew;
import cn.com.talrevex.activity.center.api.remoteservice.hdtool.RemoteTalrevexHdtoolServiceNew;
import cn.com.talrevex.activity.center.api.remoteservice.singlelottery.RemoteTalrevexSingleLotteryServiceNew;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.service.domain.dataobject.AppDO;
import cn.com.talrevex.service.domain.dataobject.AppItemDO;
import cn.com.talrevex.service.domain.dataobject.ConsumerExtraDO;
import cn.com.talrevex.service.domain.dataobject.ItemDO;
import cn.com.talrevex.service.remoteservice.RemoteAppItemService;
import cn.com.talrevex.service.remoteservice.RemoteAppService;
import cn.com.talrevex.service.remoteservice.RemoteConsumerExtraService;
import cn.com.talrevex.service.remoteservice.RemoteItemService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 数据获得工具封装的Service
 */
@Service
public class DataToolService {

    /**
     * Remote services injected by Spring; each backs one kind of record, and remoteItemService
     * serves both the order-based and the id-based item lookups.
     */
    @Autowired
    private RemoteAppItemService remoteAppItemService;
    @Autowired
    private RemoteItemService remoteItemService;
    @Autowired
    private RemoteConsumerExtraService remoteConsumerExtraService;
    @Autowired
    private RemoteOperatingActivityServiceNew remoteOperatingActivityServiceNew;
    @Autowired
    private RemoteTalrevexHdtoolServiceNew remoteTalrevexHdtoolServiceNew;
    @Autowired
    private RemoteTalrevexSingleLotteryServiceNew remoteTalrevexSingleLotteryServiceNew;
    @Autowired
    private RemoteAppService remoteAppService;

    /**
     * Orders with a null app item id are skipped and ids are not de-duplicated, so two orders for
     * app item 7 send 7 twice; the result is whatever findAllByIds returns for that list.
     */
    public List<AppItemDO> getAppItemListByOrderList(List<OrdersDto> orders){
        if(orders == null){
            return null;
        }
        if(orders.isEmpty()){
            return Collections.emptyList();
        }
        List<AppItemDO> result = null;
        List<Long> aiIds = new ArrayList<>();
        for(OrdersDto o:orders){
            if(o.getAppItemId() != null){
                aiIds.add(o.getAppItemId());
            }
        }
        // When no order carries an app item id, the remote call is skipped and an empty list is
        // returned.
        if(aiIds.size() > 0){
            //获取应用商品详细信息
            result = remoteAppItemService.findAllByIds(aiIds);
        }else{
            result = Collections.emptyList();
        }
        return result;
    }

    /**
     * Null and empty results from the list method become null and an empty map; entries are keyed
     * by the app item's own id, and if one id comes back twice the later record wins.
     */
    public Map<Long,AppItemDO> getAppItemMapByOrderList(List<OrdersDto> orders){
        List<AppItemDO> appItems = getAppItemListByOrderList(orders);
        if(appItems == null){
            return null;
        }
        if(appItems.isEmpty()){
            return Collections.emptyMap();
        }
        Map<Long,AppItemDO> appItemMap = new HashMap<Long, AppItemDO>();
        for(AppItemDO a: appItems) {
            appItemMap.put(a.getId(), a);
        }
        return appItemMap;
    }

    /**
     * Same steps as the app item lookup, collecting each order's item id and calling
     * remoteItemService; the map form below keys by item id.
     */
    public List<ItemDO> getItemListByOrderList(List<OrdersDto> orders){
        if(orders == null){
            return null;
        }
        if(orders.isEmpty()){
            return Collections.emptyList();
        }
        List<ItemDO> result = null;
        List<Long> iIds = new ArrayList<>();
        for(OrdersDto o:orders){
            if(o.getItemId() != null){
                iIds.add(o.getItemId());
            }
        }
        if(iIds.size() > 0){
            //获取商品详细信息
            result = remoteItemService.findAllByIds(iIds);
        }else{
            result = Collections.emptyList();
        }
        return result;
    }

    public Map<Long,ItemDO> getItemMapByOrderList(List<OrdersDto> orders){
        List<ItemDO> items = getItemListByOrderList(orders);
        if(items == null){
            return null;
        }
        if(items.isEmpty()){
            return Collections.emptyMap();
        }
        Map<Long,ItemDO> itemMap = new HashMap<Long, ItemDO>();
        for(ItemDO a: items) {
            itemMap.put(a.getId(), a);
        }
        return itemMap;
    }

    /**
     * Collects consumer ids and asks for extra records by consumer id, so the records are matched
     * to orders by consumer, not by their own id.
     */
    public List<ConsumerExtraDO> getConsumerExtraListByOrderList(List<OrdersDto> orders){
        if(orders == null){
            return null;
        }
        if(orders.isEmpty()){
            return Collections.emptyList();
        }
        List<ConsumerExtraDO> result = null;
        List<Long> ceIds = new ArrayList<>();
        for(OrdersDto o:orders){
            if(o.getConsumerId() != null){
                ceIds.add(o.getConsumerId());
            }
        }
        if(ceIds.size() > 0){
            //获取用户扩展信息
            result = remoteConsumerExtraService.findAllByConsumerIds(ceIds);
        }else{
            result = Collections.emptyList();
        }
        return result;
    }

    /**
     * Keyed by getConsumerId(), so an order's consumer id can be used directly to look up its
     * entry.
     */
    public Map<Long,ConsumerExtraDO> getConsumerExtraMapByOrderList(List<OrdersDto> orders){
        List<ConsumerExtraDO> ces = getConsumerExtraListByOrderList(orders);
        if(ces == null){
            return null;
        }
        if(ces.isEmpty()){
            return Collections.emptyMap();
        }
        Map<Long,ConsumerExtraDO> ceMap = new HashMap<Long, ConsumerExtraDO>();
        for(ConsumerExtraDO a: ces) {
            ceMap.put(a.getConsumerId(), a);
        }
        return ceMap;
    }

    /**
     * Each order's relation id is sent as an operating activity id; orders whose relation id is
     * null are left out.
     */
    public List<OperatingActivityDto> getOperatingActivityListByOrderList(List<OrdersDto> orders){
        if(orders == null){
            return null;
        }
        if(orders.isEmpty()){
            return Collections.emptyList();
        }
        List<OperatingActivityDto> result = null;
        List<Long> reIds = new ArrayList<>();
        for(OrdersDto o:orders){
            if(o.getRelationId() != null){
                reIds.add(o.getRelationId());
            }
        }
        if(reIds.size() > 0){
            //获取活动详细信息
            result = remoteOperatingActivityServiceNew.findAllByIds(reIds);
        }else{
            result = Collections.emptyList();
        }
        return result;
    }

    public Map<Long,OperatingActivityDto> getOperatingActivityMapByOrderList(List<OrdersDto> orders){
        List<OperatingActivityDto> oas = getOperatingActivityListByOrderList(orders);
        if(oas == null){
            return null;
        }
        if(oas.isEmpty()){
            return Collections.emptyMap();
        }
        Map<Long,OperatingActivityDto> reMap = new HashMap<>();
        for(OperatingActivityDto a: oas) {
            reMap.put(a.getId(), a);
        }
        return reMap;
    }

    /**
     * ids must be non-null because isEmpty is called on it first; an empty list returns an empty
     * map with no remote call, and ids the remote service does not return get no entry.
     */
    public Map<Long,ItemDO> getItemMapByIdList(List<Long> ids){
        List<ItemDO> itemList = null;
        if(ids.isEmpty()){
            return Collections.emptyMap();
        }else{
            //获取商品详细信息
            itemList = remoteItemService.findAllByIds(ids);
        }
        Map<Long,ItemDO> itemMap = new HashMap<Long, ItemDO>();
        for(ItemDO i:itemList){
            itemMap.put(i.getId(),i);
        }
        return itemMap;
    }

    /**
     * Same contract as getItemMapByIdList, backed by the single lottery service.
     */
    public Map<Long,TalrevexSingleLotteryDto> getTalrevexSingleLotteryMapByIdList(List<Long> ids){
        List<TalrevexSingleLotteryDto> dslList = null;
        if(ids.isEmpty()){
            return Collections.emptyMap();
        }else{
            //获取单品抽奖详细信息
            dslList = remoteTalrevexSingleLotteryServiceNew.findAllByIds(ids);
        }
        Map<Long,TalrevexSingleLotteryDto> dslMap = new HashMap<Long, TalrevexSingleLotteryDto>();
        for(TalrevexSingleLotteryDto d:dslList){
            dslMap.put(d.getId(),d);
        }
        return dslMap;
    }

    /**
     * Same contract as getItemMapByIdList, backed by the hdtool service.
     */
    public Map<Long,TalrevexHdtoolDto> getTalrevexHdtoolMapByIdList(List<Long> ids){
        List<TalrevexHdtoolDto> dhList = null;
        if(ids.isEmpty()){
            return Collections.emptyMap();
        }else{
            //获取活动工具详细信息
            dhList = remoteTalrevexHdtoolServiceNew.findAllByIds(ids);
        }
        Map<Long,TalrevexHdtoolDto> dhMap = new HashMap<Long, TalrevexHdtoolDto>();
        for(TalrevexHdtoolDto d:dhList){
            dhMap.put(d.getId(),d);
        }
        return dhMap;
    }

	/**
	 * Same contract as getItemMapByIdList, though the app service is called through findByIds.
	 */
	public Map<Long,AppDO> getAppMapByIdList(List<Long> ids){
		List<AppDO> appList = null;
		if(ids.isEmpty()){
			return Collections.emptyMap();
		}else{
			appList = remoteAppService.findByIds(ids);
		}
		Map<Long,AppDO> appMap = new HashMap<Long, AppDO>();
		for(AppDO i:appList){
			appMap.put(i.getId(),i);
		}
		return appMap;
	}
}

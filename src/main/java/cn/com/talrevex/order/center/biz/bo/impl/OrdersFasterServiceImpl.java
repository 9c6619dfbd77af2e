/*
 * Keeps a side table of fast records, one per tracked order, and reads it back to list orders for
 * timeout, kill and lottery queries. A record is built from an OrdersDto, its last send time can
 * be refreshed, and it is deleted once its order is no longer in the status the query looks for.
 * The parse methods do that deletion while they read, so listing also prunes the table. Orders are
 * always fetched through OrderReadManagerBo, and app names and turntable or single-lottery order
 * numbers come from remote services. Lottery listings become OrdersViewDto rows carrying the app
 * name, a fasterType code and the lottery order number.
 */
package cn.com.talrevex.order.center.biz.bo.impl;

import cn.com.talrevex.activity.center.api.dto.singlelottery.SingleLotteryOrderDto;
import cn.com.talrevex.activity.center.api.remoteservice.singlelottery.RemoteSingleLotteryOrderService;
import cn.com.talrevex.order.center.api.dto.OrdersViewDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.orders_faster.OrdersFasterDto;
import cn.com.talrevex.order.center.api.dto.queryparam.AabnormalOrderQueryDto;
import cn.com.talrevex.order.center.biz.bo.OrderReadManagerBo;
import cn.com.talrevex.order.center.biz.bo.OrdersFasterService;
import cn.com.talrevex.order.center.biz.service.orders_faster.OrdersFasterBizReadService;
import cn.com.talrevex.order.center.biz.service.orders_faster.OrdersFasterSimpleService;
import cn.com.talrevex.service.domain.dataobject.AppDO;
import cn.com.talrevex.service.domain.dataobject.TurntableOrderDO;
import cn.com.talrevex.service.remoteservice.RemoteAppService;
import cn.com.talrevex.service.remoteservice.RemoteTurntableOrderService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrdersFasterServiceImpl implements OrdersFasterService {

    @Autowired
    private RemoteTurntableOrderService remoteTurntableOrderService;

    @Autowired
    private RemoteSingleLotteryOrderService remoteSingleLotteryOrderService;

    @Autowired
    private OrderReadManagerBo orderReadManagerBo;

    @Autowired
    private OrdersFasterSimpleService ordersFasterSimpleService;

    @Autowired
    private OrdersFasterBizReadService ordersFasterBizReadService;

    @Autowired
    private RemoteAppService remoteAppService;


    @Override
    public void insert(OrdersDto ordersDO, int type) {
        // Builds the record with orderParseToOrdersFaster and stores it as is. Nothing here checks
        // whether the order already has a record.
        ordersFasterSimpleService.insert(orderParseToOrdersFaster(ordersDO, type));
    }

    /**
     * Copies order fields onto a new fast record. The type argument becomes fasterType, the
     * order's own type goes to type, and account is derived by getAccountByOrder.
     */
    public OrdersFasterDto orderParseToOrdersFaster(OrdersDto ordersDO, int type) {
        OrdersFasterDto ordersFasterDO = new OrdersFasterDto(true);
        ordersFasterDO.setAppId(ordersDO.getAppId());
        ordersFasterDO.setLastSendTime(ordersDO.getLastSendTime());
        ordersFasterDO.setOrderId(ordersDO.getId());
        ordersFasterDO.setType(ordersDO.getType());
        ordersFasterDO.setOrderNum(ordersDO.getOrderNum());
        ordersFasterDO.setFasterType(type);
        ordersFasterDO.setBrief(ordersDO.getBrief());
        ordersFasterDO.setDevelopBizId(ordersDO.getDeveloperBizId());
        ordersFasterDO.setActualPrice(ordersDO.getActualPrice());
        ordersFasterDO.setConsumerId(ordersDO.getConsumerId());
        ordersFasterDO.setAccount(this.getAccountByOrder(ordersDO));
        ordersFasterDO.setOrderGmtCreate(ordersDO.getGmtCreate());
        ordersFasterDO.setRelationType(ordersDO.getRelationType());
        return ordersFasterDO;
    }

    @Override
    public String getAccountByOrder(OrdersDto order) {
        if (null == order) {
            return null;
        }
        String type = order.getType();
        String bizParam = order.getBizParams();
        // A blank bizParams yields null before type is looked at, so the type checks below only
        // run on non-blank params.
        if (StringUtils.isBlank(bizParam)) {
            return null;
        }
        // 处理转化成去除sign，principal的信息
        if (type.equals("alipay") || type.equals("phonebill")) {
            // The account is the first colon-separated field, e.g. "acct:x:y" gives "acct".
            return StringUtils.split(bizParam, ":")[0];
        } else if (type.equals("alipaycode") || type.equals("alipayfast") || type.equals("phoneflow") || type.equals("qb")) {
            // For these types the whole bizParams string is the account.
            return order.getBizParams();
        } else if (type.equals("object")) { // 特殊处理
            // 人工兑换，account在第一位
            if (order.getChargeMode().equals("manuallottery")) {
                // Object orders with the manuallottery charge mode take the first field; other
                // charge modes take the second. For example, "a:b" gives "a" or "b" respectively.
                // A param with no colon in the second case throws ArrayIndexOutOfBoundsException.
                return StringUtils.split(bizParam, ":")[0];
            } else {
                // 实物增强特殊处理
                return StringUtils.split(bizParam, ":")[1];
            }
        } else {
            // Types not listed here have no account, so the record's account is stored as null.
            return null;
        }
    }

    @Override
    public void update(OrdersDto ordersDO, OrdersFasterDto orderFastDO) {
        // A fresh DTO carrying only the record's id is built. Only its id and the order's
        // lastSendTime are passed on, so no other field of orderFastDO is written.
        OrdersFasterDto OrdersFasterDONew = new OrdersFasterDto(orderFastDO.getId());
        OrdersFasterDONew.setLastSendTime(ordersDO.getLastSendTime());
        ordersFasterSimpleService.updateLastSendTime(OrdersFasterDONew.getId(), OrdersFasterDONew.getLastSendTime());
    }

    @Override
    public void deleteOrdersFast(OrdersDto ordersDO) {
        // Deletion is attempted only when at least one record exists for the order id. Calling
        // this for an order without records does nothing.
        List<OrdersFasterDto> orderFastDOList = ordersFasterSimpleService.findByOrderId(ordersDO.getId());
        if (null == orderFastDOList || orderFastDOList.isEmpty()) {
            return;
        }
        ordersFasterSimpleService.deleteOrderFast(ordersDO.getId());
    }

    @Override
    public List<OrdersDto> parseOrdersFaster(AabnormalOrderQueryDto queryEntity) {
        // Ids are taken from the timed-out records in order and fetched in one batch through the
        // big-table read path.
        List<OrdersFasterDto> orderFastList = ordersFasterBizReadService.findTimeoutOrder(queryEntity);
        List<OrdersDto> result = new ArrayList<>();
        if (null != orderFastList && !orderFastList.isEmpty()) {
            List<Long> orderIds = new ArrayList<>();
            for (OrdersFasterDto order : orderFastList) {
                orderIds.add(order.getOrderId());
            }
            result = orderReadManagerBo.findAllByIds(orderIds);

            if (null != result && !result.isEmpty()) {
                // The loop walks backwards so that remove(i) never shifts an index still to be
                // visited. For example, with orders at 0, 1 and 2, removing 2 leaves 0 and 1 in
                // place.
                for (int i = result.size() - 1; i >= 0; i--) {
                    OrdersDto order = result.get(i);
                    // Orders that have left consume_success lose both their place in the result
                    // and their fast records. Only orders still in that status are returned.
                    if (!order.getStatus().equals("consume_success")) {
                        result.remove(i);
                        ordersFasterSimpleService.deleteOrderFast(order.getId());
                    }
                }
            }
        }
        return result;
    }

    @Override
    public List<OrdersDto> parseKillOrderFaster(Map<String, Object> queryEntity) {
        // This has the same shape as parseOrdersFaster, but its records come from
        // findSencodeKillOrder and only orders in consume_fail are kept.
        List<OrdersFasterDto> orderFastList = ordersFasterBizReadService.findSencodeKillOrder(queryEntity);
        List<OrdersDto> result = new ArrayList<>();
        if (null != orderFastList && !orderFastList.isEmpty()) {
            List<Long> orderIds = new ArrayList<>();
            for (OrdersFasterDto order : orderFastList) {
                orderIds.add(order.getOrderId());
            }
            result = orderReadManagerBo.findAllByIds(orderIds);
            if (null != result && !result.isEmpty()) {
                for (int i = result.size() - 1; i >= 0; i--) {
                    OrdersDto order = result.get(i);
                    if (!order.getStatus().equals("consume_fail")) {
                        result.remove(i);
                        ordersFasterSimpleService.deleteOrderFast(order.getId());
                    }
                }

            }
        }
        return result;
    }

    @Override
    public List<OrdersViewDto> parseLotteryOrdersFaster(AabnormalOrderQueryDto queryEntity) {

        List<OrdersViewDto> ordersDto = new ArrayList<>();
        // When an order number is given, at most one view is returned. A number starting with
        // singlelottery- is resolved through the single-lottery order, and any other number is
        // resolved as a turntable order number.
        if (StringUtils.isNotBlank(queryEntity.getOrderNum())) {
            OrdersViewDto ov = new OrdersViewDto();
            SingleLotteryOrderDto sl = null;
            TurntableOrderDO to = null;
            OrdersDto o = null;
            if (queryEntity.getOrderNum().startsWith("singlelottery-")) {
                // The tail after the prefix is the single-lottery order id, e.g.
                // "singlelottery-42" gives "42". A non-numeric tail makes Long.valueOf throw
                // NumberFormatException, which is caught so the list stays empty.
                String soid = queryEntity.getOrderNum().substring("singlelottery-".length(), queryEntity.getOrderNum().length());
                try {
                    sl = remoteSingleLotteryOrderService.find(Long.valueOf(soid));
                    if (sl != null) {
                        // The order is read with its consumer id, so this goes through the
                        // consumer-scoped store rather than the big-table one.
                        o = orderReadManagerBo.find(sl.getOrderId(), sl.getConsumerId());
                    }
                } catch (NumberFormatException e) {
                    //没有数字的
                    o = null;
                }
            } else {
                to = remoteTurntableOrderService.findByOrderNum(queryEntity.getOrderNum());
                if (to != null) {
                    o = orderReadManagerBo.find(to.getOrderId(), to.getConsumerId());
                }
            }

            // If no lottery record or order was found, the empty list is returned.
            if (o != null) {
                ov.setId(o.getId());
                ov.setGmtCreate(o.getGmtCreate());
                ov.setBrief(o.getBrief());
                ov.setOrderType(o.getType());
                ov.setError4Admin(o.getError4Admin());
                ov.setAllowInputAgain(o.getAllowInputAgain());
                ov.setStatus(o.getStatus());

                AppDO app = remoteAppService.find(o.getAppId());
                ov.setAppName(app.getName());

                // fasterType 7 is set for turntable orders and 8 for single-lottery orders, the
                // same codes the batch branch uses below.
                if (o.getChargeMode().equals("turntable")) {
                    ov.setFasterType(7);
                    ov.setTurntableOrderNum(to.getOrderNum());
                }
                if (o.getChargeMode().equals("singlelottery")) {
                    ov.setFasterType(8);
                    ov.setSingleLotteryOrderNum("singlelottery-" + sl.getId());
                }
                ordersDto.add(ov);
            }
        } else {
            // Without an order number, the timed-out lottery records are resolved in batches:
            // orders by id, then app names by id, then lottery order numbers by order id.
            List<OrdersFasterDto> orderFastList = ordersFasterBizReadService.findLotteryTimeoutOrder(queryEntity);
            if (null != orderFastList && !orderFastList.isEmpty()) {
                List<Long> orderIds = new ArrayList<>();
                List<Long> appIds = new ArrayList<>();
                List<Long> toids = new ArrayList<>();//普通大转盘的
                List<Long> soids = new ArrayList<>();//单品抽奖的
                Long appId = 0L;
                for (OrdersFasterDto order : orderFastList) {
                    orderIds.add(order.getOrderId());
                    // An app id is added only when it differs from the previous record's. So apps
                    // 5, 5, 9, 5 give [5, 9, 5], and a leading record with appId 0 matches the 0L
                    // seed and is skipped.
                    if (!appId.equals(order.getAppId())) {
                        appId = order.getAppId();
                        appIds.add(appId);
                    }

                }
                List<OrdersDto> result = orderReadManagerBo.findAllByIds(orderIds);
                /**过滤不再异常环节中的*/
                for (int i = result.size() - 1; i >= 0; i--) {
                    OrdersDto order = result.get(i);
                    // This applies the same consume_success filter and record deletion as
                    // parseOrdersFaster. Turntable and single-lottery order ids are gathered in
                    // the same backward pass.
                    if (!order.getStatus().equals("consume_success")) {
                        result.remove(i);
                        ordersFasterSimpleService.deleteOrderFast(order.getId());
                    }
                    if(order.getChargeMode().equals("turntable")){
                        toids.add(order.getId());
                    }
                    if(order.getChargeMode().equals("singlelottery")){
                        soids.add(order.getId());
                    }
                }
                /**查询APP*/
                List<AppDO> apps = remoteAppService.findByIds(appIds);
                // App names are looked up by id per view. An app missing from the remote result
                // leaves appName unset, which the null check below handles.
                Map<Long, String> appmaps = new HashMap<>();
                for (AppDO app : apps) {
                    appmaps.put(app.getId(), app.getName());
                }
                Map<Long, String> tomaps = new HashMap<>();
                // Each remote lookup by order ids runs only when at least one order of that charge
                // mode was collected.
                if (toids.size() > 0) {
                    List<TurntableOrderDO> tos = remoteTurntableOrderService.findByInOrderIds(toids);
                    for (TurntableOrderDO to : tos) {
                        tomaps.put(to.getOrderId(), to.getOrderNum());
                    }
                }
                Map<Long, String> somaps = new HashMap<>();
                if (soids.size() > 0) {
                    List<SingleLotteryOrderDto> slos = remoteSingleLotteryOrderService.findByInOrderIds(soids);
                    for (SingleLotteryOrderDto so : slos) {
                        // The stored number is singlelottery- plus the lottery order id, e.g. 42
                        // gives "singlelottery-42". That is the same form the order-number branch
                        // parses back.
                        somaps.put(so.getOrderId(), "singlelottery-" + so.getId());
                    }
                }

                for (OrdersDto o : result) {
                    OrdersViewDto ov = new OrdersViewDto();
                    ov.setId(o.getId());
                    ov.setGmtCreate(o.getGmtCreate());
                    ov.setBrief(o.getBrief());
                    ov.setOrderType(o.getType());
                    ov.setError4Admin(o.getError4Admin());
                    ov.setAllowInputAgain(o.getAllowInputAgain());
                    ov.setStatus(o.getStatus());
                    if (appmaps.get(o.getAppId()) != null) {
                        ov.setAppName(appmaps.get(o.getAppId()));
                    }
                    if (o.getChargeMode().equals("turntable")) {
                        // A turntable order with no matching record gets a null turntable order
                        // number, because tomaps.get returns null.
                        ov.setTurntableOrderNum(tomaps.get(o.getId()));
                        ov.setFasterType(7);

                    }
                    if(o.getChargeMode().equals("singlelottery")){
                        ov.setFasterType(8);
                        ov.setSingleLotteryOrderNum(somaps.get(o.getId()));
                    }

                    ordersDto.add(ov);

                }
            }
        }
        return ordersDto;
    }

}

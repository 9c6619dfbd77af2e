/*
 * Static, stateless helpers that classify order DTOs and read values from the JSON text kept in an
 * order's extra-info field, parsed with fastjson. setExtraJson writes keys into that JSON, and
 * getExtraValueByKey reads them back. The item-source checks are built on getExtraValueByKey, and
 * the has-item checks combine an "all" check with the mix check. getStatus turns the workflow
 * stage, relation type, order type, stored status code and a sub-order's ship status into one
 * StatusIntEnum value. Further helpers test charge mode and after-sale status strings, build a
 * display order number, and pull parent order codes from order or item extra info.
 */
package cn.com.talrevex.order.center.api.tool;

import cn.com.talrevex.order.center.api.constant.ItemSourceEnum;
import cn.com.talrevex.order.center.api.constant.OrderTypeEnum;
import cn.com.talrevex.order.center.api.constant.StatusIntEnum;
import cn.com.talrevex.order.center.api.dto.AmbSubOrdersDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Objects;

import org.apache.commons.lang.StringUtils;

public class OrderUtils {
    public static final String GROUP_ID = "groupId";
    public static final String ITEM_SOURCE = "itemSource";

    /**
     * The private constructor keeps the class from being instantiated, since every helper is
     * static.
     */
    private OrderUtils(){}

    /**
     * True only when both the app item id and the item id are null, which is the same test
     * isShoppingCart makes; a null order throws NullPointerException.
     */
    public static Boolean isNewOrder(OrdersDto order) {
        return Objects.isNull(order.getAppItemId())&&Objects.isNull(order.getItemId());
    }

    /**
     * Starts from an empty object when extra info is blank, otherwise merges into the parsed
     * existing JSON. Putting the key replaces any earlier value, and the whole object is
     * serialised back, so other keys survive.
     */
    public static void setExtraJson(OrdersDto order, String jsonKey, Object jsonValue) {
        JSONObject jsonObject = new JSONObject();
        if (StringUtils.isNotBlank(order.getExtraInfo())) {
            jsonObject = JSONObject.parseObject(order.getExtraInfo());
        }
        jsonObject.put(jsonKey, jsonValue);
        order.setExtraInfo(jsonObject.toJSONString());
    }

    /**
     * Returns null when extra info is blank or has no groupId; getLong converts the stored value
     * to a Long.
     */
    public static Long getGroupId(OrdersDto order) {
        if (StringUtils.isNotBlank(order.getExtraInfo())) {
            JSONObject jsonObject = JSONObject.parseObject(order.getExtraInfo());
            return jsonObject.getLong(GROUP_ID);
        }
        return null;
    }

    /**
     * Checks stages in a fixed order, so the first match wins; for example a Success-complete
     * order always reports SUCCESS regardless of its stored status code. Only the group-buying
     * stage comparison is case-sensitive; the later stage checks ignore case.
     */
    public static StatusIntEnum getStatus(OrdersDto dto, AmbSubOrdersDto subDto) {
        if (Objects.equals(dto.getRelationType(), Integer.valueOf(34))
                && "ConsumerPay-complete".equals(dto.getFlowworkStage())) {
            return StatusIntEnum.GROUP_BUYING;
        }
        if ("ConsumerPay-started".equalsIgnoreCase(dto.getFlowworkStage())) {
            //待支付
            return StatusIntEnum.WAIT_PAY;
        }
        if ("Audit-started".equalsIgnoreCase(dto.getFlowworkStage())) {
            return StatusIntEnum.WAIT_AUDIT;
        }
        // Waiting-to-send applies only to OBJECT-type orders; other types at
        // SupplierExchange-started fall through to the status-code checks.
        if (OrderTypeEnum.OBJECT.getType().equals(dto.getType())
                && "SupplierExchange-started".equalsIgnoreCase(dto.getFlowworkStage())) {
            return StatusIntEnum.WAIT_SEND;
        }
        if ("Success-complete".equalsIgnoreCase(dto.getFlowworkStage())) {
            return StatusIntEnum.SUCCESS;
        }

        Integer statusInt = dto.getStatusInt();
        // A stored code at or above WAIT_PAY's code means an explicit status already exists, so
        // failed or after-send orders report that stored status through ofValue instead of a
        // derived one.
        if (statusInt != null && statusInt >= StatusIntEnum.WAIT_PAY.getCode()) {
            if ("Fail-complete".equalsIgnoreCase(dto.getFlowworkStage())) {
                return StatusIntEnum.ofValue(statusInt);
            }
            if ("AfterSend-started".equalsIgnoreCase(dto.getFlowworkStage())) {
                //退货退款中
                return StatusIntEnum.ofValue(statusInt);
            }
        } else {
            //查看是否已发货
            if ("AfterSend-started".equalsIgnoreCase(dto.getFlowworkStage())) {
                // The ship status must be exactly "received"; a null sub-order or any other ship
                // status gives WAIT_RECEIVE.
                if ( Objects.nonNull(subDto) && Objects.equals("received", subDto.getShipStatus())) {
                    return StatusIntEnum.RECEIVE;
                } else {
                    return StatusIntEnum.WAIT_RECEIVE;
                }
            }
            // This closed check is reached only when the stored code is null or below WAIT_PAY's
            // code; anything still unmatched becomes PROCESSING.
            if ("fail".equalsIgnoreCase(dto.getStatus()) || "Create-tofail".equalsIgnoreCase(dto.getFlowworkStage())) {
                //已关闭
                return StatusIntEnum.FAIL;
            }
        }
        //处理中
        return StatusIntEnum.PROCESSING;
    }

    //商城订单(mall 或 api 计费模式)
    public static boolean isMallOrder(OrdersDto order) {
        return "mall".equals(order.getChargeMode()) || "api".equals(order.getChargeMode());
    }

    /**
     * Same charge-mode test on the raw string; a null mode gives false.
     */
    public static boolean isMallOrder(String chargeMode) {
        return "mall".equals(chargeMode) || "api".equals(chargeMode);
    }

    public static boolean isShoppingCart(OrdersDto order) {
        if (order.getAppItemId() == null && order.getItemId() == null) {
            return true;
        }
        return false;
    }


    //采购订单
    public static boolean isPurchaseOrder(OrdersDto ordersDto){
        boolean ret = false;
        // A purchase order needs an item id and a non-null supplierId in its extra info; blank
        // extra info gives false.
        if (ordersDto.getItemId() == null) return false;
        if(StringUtils.isNotBlank(ordersDto.getExtraInfo())) {
            JSONObject extra = JSONObject.parseObject(ordersDto.getExtraInfo());
            if (extra != null) {
                Long supplierId = extra.getLong("supplierId");
                if (supplierId != null) {
                    ret = true;
                }
            }
        }
        return ret;
    }

    /**
     * 判断后分销系统的退货处理中状态  包含'退款中'
     */
    public static boolean isProcessStatus(String postsaleStatus){
        // Null or unknown statuses give false; unlike the next method, "refunding" counts as in
        // progress here.
        if ("wait".equals(postsaleStatus) || "agree".equals(postsaleStatus) || "agreeNoGoods".equals(postsaleStatus)
                || "merchants_received".equals(postsaleStatus) || "refunding".equals(postsaleStatus)){
            return true;
        }
        return false;
    }

    /**
     * 判断后分销系统的退货处理中状态  不包含'退款中'
     */
    public static boolean isProcessStatusWithoutRefunding(String postsaleStatus){
        if ("wait".equals(postsaleStatus) || "agree".equals(postsaleStatus) || "agreeNoGoods".equals(postsaleStatus)
                || "merchants_received".equals(postsaleStatus)){
            return true;
        }
        return false;
    }

    public static boolean isNewShoppingCart(OrdersDto order) {
        // Any non-blank itemSource marks the order as a new-style cart, whatever its value.
        String itemSource = getExtraValueByKey(order, ITEM_SOURCE);
        if (StringUtils.isNotBlank(itemSource)) {
            return true;
        }
        return false;
    }

    public static boolean isAllTalrevexItem(OrdersDto order) {
        String itemSource = getExtraValueByKey(order, ITEM_SOURCE);
        // The comparison is exact and case-sensitive, and a missing source is null, so it gives
        // false.
        if (ItemSourceEnum.TALREVEX.getSource().equals(itemSource)) {
            return true;
        }
        return false;
    }

    public static boolean isMixItem(OrdersDto order) {
        String itemSource = getExtraValueByKey(order, ITEM_SOURCE);
        if (ItemSourceEnum.MIX.getSource().equals(itemSource)) {
            return true;
        }
        return false;
    }

    public static boolean isAllDlpItem(OrdersDto order) {
        String itemSource = getExtraValueByKey(order, ITEM_SOURCE);
        if (ItemSourceEnum.DLP.getSource().equals(itemSource)) {
            return true;
        }
        return false;
    }

    public static boolean hasTalrevexItem(OrdersDto order) {

        // True for an order whose items are all of this source or mixed; hasDlpItem follows the
        // same pattern.
        return isAllTalrevexItem(order) || isMixItem(order);
    }

    public static boolean hasDlpItem(OrdersDto order) {

        return isAllDlpItem(order) || isMixItem(order);
    }

    public static String getExtraValueByKey(OrdersDto ordersDto, String extraKey) {
        JSONObject jsonObject = JSONObject.parseObject(ordersDto.getExtraInfo());
        // Blank values are reported as null, so callers only ever see a non-blank string or null.
        if (jsonObject != null && !StringUtils.isBlank(jsonObject.getString(extraKey))) {
            return jsonObject.getString(extraKey);
        }
        return null;
    }

    public static String getOrderNum(Long orderId) {
        StringBuilder orderNumC = new StringBuilder();
        // Inserts "C" before the last four digits, for example 123456789 becomes "12345C6789". The
        // id needs at least four characters, otherwise the insert offset is negative and insert
        // throws.
        String orderNum = orderId + "";
        orderNumC.append(orderNum).insert(orderNum.length() - 4, "C");
        return orderNumC.toString();
    }

    /**
     * 获取分销父订单号
     */
    public static String getDistributorsParentOrderCode(String orderExtraInfo, String orderItemExtraInfo) {
        // Returns null only when both inputs are blank. The order's DPOrderId is preferred, and
        // the item's distributorsParentOrderId is read only when that is blank. For example, order
        // info without DPOrderId and item info {"distributorsParentOrderId":"X"} gives "X".
        if (StringUtils.isBlank(orderExtraInfo) && StringUtils.isBlank(orderItemExtraInfo)) {
            return null;
        }
        JSONObject orderExtraInfoJson = JSON.parseObject(orderExtraInfo);
        String orderCode = null;
        if (orderExtraInfoJson != null) {
            orderCode = orderExtraInfoJson.getString("DPOrderId");
        }
        if (StringUtils.isBlank(orderCode) && StringUtils.isNotBlank(orderItemExtraInfo)) {
            JSONObject orderItemExtraInfoJson = JSON.parseObject(orderItemExtraInfo);
            if (orderItemExtraInfoJson != null) {
                // 兼容distributorsParentOrderId
                orderCode = StringUtils.isBlank(orderCode) ? orderItemExtraInfoJson.getString("distributorsParentOrderId") : orderCode;
            }
        }
        return orderCode;
    }

    /**
     * 获取供应商父订单号
     */
    public static String getSupplierParentOrderCode(String orderExtraInfo, String orderItemExtraInfo) {
        // Mirrors the distributor lookup. It prefers the order's SPOrderId and falls back to the
        // item's supplierParentOrderId only when SPOrderId is blank.
        if (StringUtils.isBlank(orderExtraInfo) && StringUtils.isBlank(orderItemExtraInfo)) {
            return null;
        }
        JSONObject orderExtraInfoJson = JSON.parseObject(orderExtraInfo);
        String orderCode = null;
        if (orderExtraInfoJson != null) {
            orderCode = orderExtraInfoJson.getString("SPOrderId");
        }
        if (StringUtils.isBlank(orderCode) && StringUtils.isNotBlank(orderItemExtraInfo)) {
            JSONObject orderItemExtraInfoJson = JSON.parseObject(orderItemExtraInfo);
            if (orderItemExtraInfoJson != null) {
                // 兼容supplierParentOrderId
                orderCode = StringUtils.isBlank(orderCode) ? orderItemExtraInfoJson.getString("supplierParentOrderId") : orderCode;
            }
        }
        return orderCode;
    }
}

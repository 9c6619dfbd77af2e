/*
 * Unit tests for the API's pure helpers. They cover how OrderUtils derives an order's display
 * status, formats order numbers, and reads or writes fields in the extra-info JSON. They also
 * cover how cache keys are built, how enums resolve codes, and how the order DTOs set defaults and
 * cut long values. Orders are built in memory by a small factory, with no remote calls.
 */
package cn.com.talrevex.order.center.api;

import cn.com.talrevex.order.center.api.constant.OrderRelationTypeEnum;
import cn.com.talrevex.order.center.api.constant.OrdersStatusEnum;
import cn.com.talrevex.order.center.api.constant.PostsaleStatusEnum;
import cn.com.talrevex.order.center.api.constant.RedisKeyFactory;
import cn.com.talrevex.order.center.api.constant.StatusIntEnum;
import cn.com.talrevex.order.center.api.constant.SubPaychannelType;
import cn.com.talrevex.order.center.api.constant.VisitChannelEnum;
import cn.com.talrevex.order.center.api.dto.AmbSubOrdersDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.flowwork.NodeSubStatus;
import cn.com.talrevex.order.center.api.dto.flowwork.NodeType;
import cn.com.talrevex.order.center.api.dto.orders_extra.OrdersExtraDto;
import cn.com.talrevex.order.center.api.tool.OrderUtils;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Job P1: the helpers the API gives its callers (order display state, keys, enum lookups, DTO rules). */
class ApiHelpersTest {

    /**
     * Starts from new OrdersDto(true), whose defaults the DTO test pins down, then overrides only
     * the four fields that the status logic reads.
     */
    private static OrdersDto order(String stage, String type, Integer statusInt, String status) {
        OrdersDto o = new OrdersDto(true);
        o.setFlowworkStage(stage);
        o.setType(type);
        o.setStatusInt(statusInt);
        o.setStatus(status);
        return o;
    }

    @Test
    void orderDisplayStateFollowsTheFlowStage() {
        // The flow stage decides the display status: a started consumer-pay stage waits for
        // payment, and a started audit stage waits for audit.
        assertEquals(StatusIntEnum.WAIT_PAY, OrderUtils.getStatus(order("ConsumerPay-started", "object", null, "create"), null));
        assertEquals(StatusIntEnum.WAIT_AUDIT, OrderUtils.getStatus(order("Audit-started", "object", null, "create"), null));
        // The same SupplierExchange stage maps by order type: an object order waits to be shipped,
        // while a coupon order is processing.
        assertEquals(StatusIntEnum.WAIT_SEND, OrderUtils.getStatus(order("SupplierExchange-started", "object", null, "create"), null));
        assertEquals(StatusIntEnum.PROCESSING, OrderUtils.getStatus(order("SupplierExchange-started", "coupon", null, "create"), null));
        assertEquals(StatusIntEnum.SUCCESS, OrderUtils.getStatus(order("Success-complete", "qb", null, "success"), null));
        assertEquals(StatusIntEnum.FAIL, OrderUtils.getStatus(order("Fail-complete", "qb", null, "fail"), null));
        // A statusInt of 800 changes the result for a failed object order: it is expected as
        // CANCEL rather than FAIL.
        assertEquals(StatusIntEnum.CANCEL, OrderUtils.getStatus(order("Fail-complete", "object", 800, "fail"), null));

        OrdersDto group = order("ConsumerPay-complete", "object", null, "create");
        // Relation type 34 turns a paid order into GROUP_BUYING instead of the status its stage
        // alone would give.
        group.setRelationType(34);
        assertEquals(StatusIntEnum.GROUP_BUYING, OrderUtils.getStatus(group, null));

        AmbSubOrdersDto sub = new AmbSubOrdersDto();
        sub.setShipStatus("received");
        // In the after-send stage, the sub-order's ship status chooses between received and
        // waiting for receipt.
        assertEquals(StatusIntEnum.RECEIVE, OrderUtils.getStatus(order("AfterSend-started", "object", null, "create"), sub));
        sub.setShipStatus("shiped");
        assertEquals(StatusIntEnum.WAIT_RECEIVE, OrderUtils.getStatus(order("AfterSend-started", "object", null, "create"), sub));
        // With statusInt 650 and no sub-order, the lookup is expected to throw
        // UnsupportedOperationException instead of returning a status.
        assertThrows(UnsupportedOperationException.class,
                () -> OrderUtils.getStatus(order("AfterSend-started", "object", 650, "create"), null));
    }

    @Test
    void orderNumberAndExtraInfo() {
        // The id 123456789 is expected to render as 12345C6789.
        assertEquals("12345C6789", OrderUtils.getOrderNum(123456789L));

        OrdersDto o = new OrdersDto(true);
        assertNull(OrderUtils.getGroupId(o));
        // setExtraJson writes into the order's extra-info JSON. An item source of mix passes both
        // has-item checks but fails the all-items check.
        OrderUtils.setExtraJson(o, OrderUtils.GROUP_ID, 77L);
        OrderUtils.setExtraJson(o, OrderUtils.ITEM_SOURCE, "mix");
        assertEquals(77L, OrderUtils.getGroupId(o));
        assertTrue(OrderUtils.isMixItem(o) && OrderUtils.hasTalrevexItem(o) && OrderUtils.hasDlpItem(o));
        assertFalse(OrderUtils.isAllTalrevexItem(o));
        assertTrue(o.extraInfoHasFieldCheck(OrderUtils.GROUP_ID));
        assertEquals("mix", o.getExtraInfoFieldValue(OrderUtils.ITEM_SOURCE));

        // An order with an item id counts as a purchase order only after a supplierId is added to
        // its extra info.
        o.setItemId(5L);
        assertFalse(OrderUtils.isPurchaseOrder(o));
        OrderUtils.setExtraJson(o, "supplierId", 9);
        assertTrue(OrderUtils.isPurchaseOrder(o));

        // Extra info that is not JSON makes the readers return false or null instead of throwing.
        o.setExtraInfo("not json");
        assertFalse(o.extraInfoHasFieldCheck(OrderUtils.GROUP_ID));
        assertNull(o.getExtraInfoFieldValue(OrderUtils.GROUP_ID));

        // DPOrderId in the first JSON argument wins. The second argument's
        // distributorsParentOrderId is used only when the first argument is null.
        assertEquals("p1", OrderUtils.getDistributorsParentOrderCode(null, "{\"distributorsParentOrderId\":\"p1\"}"));
        assertEquals("d1", OrderUtils.getDistributorsParentOrderCode("{\"DPOrderId\":\"d1\"}", "{\"distributorsParentOrderId\":\"p1\"}"));
        // refunding counts as a process status only for the variant that includes refunding.
        assertTrue(OrderUtils.isProcessStatus("refunding"));
        assertFalse(OrderUtils.isProcessStatusWithoutRefunding("refunding"));
        assertTrue(OrderUtils.isMallOrder("api"));
    }

    @Test
    void cacheKeys() {
        // A key is TC_ plus the constant name and an underscore. join appends the arguments
        // separated by underscores, so 7 and abc give TC_K003_7_abc.
        assertEquals("TC_K001_", RedisKeyFactory.K001.toString());
        assertEquals("TC_K003_7_abc", RedisKeyFactory.K003.join(7, "abc"));
    }

    @Test
    void enumLookupsByCode() {
        assertEquals(StatusIntEnum.WAIT_SELF_PICKUP, StatusIntEnum.ofValue(350));
        // Unknown codes are handled differently per enum: StatusIntEnum and OrderRelationTypeEnum
        // throw UnsupportedOperationException, SubPaychannelType falls back to DEFAULT for both a
        // null and an unknown name, and OrdersStatusEnum, VisitChannelEnum and NodeType return
        // null.
        assertThrows(UnsupportedOperationException.class, () -> StatusIntEnum.ofValue(999));
        assertEquals(PostsaleStatusEnum.POSTSALE_STATUS_MERCHANTS_RECEIVED, PostsaleStatusEnum.ofValue("merchants_received"));
        assertEquals(SubPaychannelType.DEFAULT, SubPaychannelType.getEnum((Integer) null));
        assertEquals(SubPaychannelType.DEFAULT, SubPaychannelType.getEnum("NO_SUCH_CHANNEL"));
        assertTrue(SubPaychannelType.getEnum(1).isAliPay());
        assertEquals(OrderRelationTypeEnum.TURNTABLE, OrderRelationTypeEnum.ofValue(3));
        assertThrows(UnsupportedOperationException.class, () -> OrderRelationTypeEnum.ofValue(-5));
        assertEquals(OrdersStatusEnum.WAIT_SEND, OrdersStatusEnum.getByStatus("wait_send"));
        assertNull(OrdersStatusEnum.getByStatus("nothing"));
        assertEquals(VisitChannelEnum.ALIPAY, VisitChannelEnum.getByCode(3));
        assertNull(VisitChannelEnum.getByCode(null));
        assertEquals(NodeType.SupplierExchange, NodeType.parse("SupplierExchange"));
        assertNull(NodeType.parse("Nowhere"));
        // NodeSubStatus resolves the lowercase text tofail to the Tofail constant.
        assertEquals(NodeSubStatus.Tofail, NodeSubStatus.parse("tofail"));
    }

    @Test
    void orderDtoRules() {
        OrdersDto o = new OrdersDto(true);
        // The true constructor sets the create-start stage, failType 0 and equal create and modify
        // times; the false constructor leaves the stage null.
        assertEquals(OrdersDto.FlowworkStageOrderCreateStart, o.getFlowworkStage());
        assertEquals(0, o.getFailType());
        assertEquals(o.getGmtCreate(), o.getGmtModified());
        assertNull(new OrdersDto(false).getFlowworkStage());

        String longText = "x".repeat(300);
        o.setError4Consumer(longText);
        o.setError4Admin("short");
        // Consumer error text longer than 255 characters is cut to 255, while the short admin text
        // is kept as given.
        assertEquals(255, o.getError4Consumer().length());
        assertEquals("short", o.getError4Admin());

        OrdersExtraDto extra = new OrdersExtraDto();
        extra.setUserAgent("u".repeat(500));
        extra.setTransfer("t".repeat(150));
        // The extra DTO cuts a 500-character user agent to 400 and returns a 150-character
        // transfer as 98 characters; a short transfer is kept unchanged.
        assertEquals(400, extra.getUserAgent().length());
        assertEquals(98, extra.getTransfer().length());
        extra.setTransfer("short");
        assertEquals("short", extra.getTransfer());
    }
}

/*
 * Integration tests for pay-channel orders and for refunds of the cash part. They cover
 * status-guarded updates on a channel order, Alipay pay-back records moving from wait to send to
 * success or fail, and the failure logs. They also cover AmbPaybackBo refunding a failed order
 * through the pay center ledger. Every step except the make-fail refund goes through the remote
 * services; that refund is called on the injected business object, and its effects are checked on
 * the sub-order, the channel order, the Alipay records, the order timers and the ledger.
 */
package cn.com.talrevex.order.center.it;

import cn.com.talrevex.order.center.api.dto.AmbOrderFastDto;
import cn.com.talrevex.order.center.api.dto.AmbPaychannelOrdersDto;
import cn.com.talrevex.order.center.api.dto.AmbSubOrdersDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.amb.AmbAlipayPaybackDto;
import cn.com.talrevex.order.center.api.dto.amb.AmbCostPaybackFailLogDto;
import cn.com.talrevex.order.center.api.dto.amb.AmbMngPaybackLogDto;
import cn.com.talrevex.order.center.api.dto.amb.AmbPayFailLogDto;
import cn.com.talrevex.order.center.api.remoteservice.amb.RemoteAmbAlipayPaybackService;
import cn.com.talrevex.order.center.api.remoteservice.amb.RemoteAmbCostPaybackFailLogService;
import cn.com.talrevex.order.center.api.remoteservice.amb.RemoteAmbMngPaybackLogService;
import cn.com.talrevex.order.center.api.remoteservice.amb.RemoteAmbOrderFastService;
import cn.com.talrevex.order.center.api.remoteservice.amb.RemoteAmbPayFailLogService;
import cn.com.talrevex.order.center.api.remoteservice.amb.RemoteAmbPaychannelOrdersService;
import cn.com.talrevex.order.center.api.remoteservice.amb.RemoteAmbSubOrdersService;
import cn.com.talrevex.order.center.biz.bo.AmbPaybackBo;
import cn.com.talrevex.paycenter.PayCenterLedger;

import com.alibaba.fastjson.TypeReference;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Jobs A2 (pay-channel orders) and A3 (refunds of the cash part, their records and failure logs). */
class AmbPaybackTest extends AmbTestBase {

    /** The pay-back at make-fail is joined by the Fail flow worker, whose order statements belong to the flow job. */
    @Autowired
    private AmbPaybackBo ambPaybackBo;

    @Test
    void payChannelOrderIsPaidOnceAndCollectsPayBacks() {
        // The order number includes a fresh consumer id, so findIdsByOrderNum sees only this
        // test's channel order.
        String orderNum = "amb-" + newConsumerId();
        AmbPaychannelOrdersDto pay = channel(orderNum, "alipay", "wait_pay");
        // Setting the trade number is accepted while payment is pending and leaves the order
        // waiting, since the success update that follows still matches.
        assertEquals(1, call(Integer.class, RemoteAmbPaychannelOrdersService.class, "updatePayChannelTradeNumByIdAndWaitPay", pay.getId(), "T1-" + orderNum));
        assertEquals(0, call(Integer.class, RemoteAmbPaychannelOrdersService.class, "updatePayBackMoneyByIdAndStatusSuccess", pay.getId(), 100L),
                "no pay-back before the payment");
        // The success update records T2 as the trade number; repeating it after success matches no
        // row.
        assertEquals(1, call(Integer.class, RemoteAmbPaychannelOrdersService.class, "updatePayChannel4SuccessByIdAndWaitPay", pay.getId(), "T2-" + orderNum));
        assertEquals(0, call(Integer.class, RemoteAmbPaychannelOrdersService.class, "updatePayChannel4SuccessByIdAndWaitPay", pay.getId(), "T3-" + orderNum),
                "paid only while waiting for the payment");
        // Pay-backs add up: 300 and then 200 give a refund price of 500.
        assertEquals(1, call(Integer.class, RemoteAmbPaychannelOrdersService.class, "updatePayBackMoneyByIdAndStatusSuccess", pay.getId(), 300L));
        assertEquals(1, call(Integer.class, RemoteAmbPaychannelOrdersService.class, "updatePayBackMoneyByIdAndStatusSuccess", pay.getId(), 200L));

        AmbPaychannelOrdersDto paid = call(AmbPaychannelOrdersDto.class, RemoteAmbPaychannelOrdersService.class, "findById", pay.getId());
        assertEquals("success", paid.getStatus());
        assertEquals("T2-" + orderNum, paid.getTradeNum());
        assertEquals(500L, paid.getRefundPrice());
        // With one channel order for this number, findIdsByOrderNum is read back as a single Long.
        assertEquals(pay.getId(), call(Long.class, RemoteAmbPaychannelOrdersService.class, "findIdsByOrderNum", orderNum));

        List<Long> ids = Collections.singletonList(pay.getId());
        // Marking the refund a success also sets its success time; updateInitStatusByIds then
        // resets the refund status to null.
        assertEquals(1, call(Integer.class, RemoteAmbPaychannelOrdersService.class, "updateRefundStatusByIds", ids, "success"));
        List<AmbPaychannelOrdersDto> refunded = call(new TypeReference<List<AmbPaychannelOrdersDto>>() {}, RemoteAmbPaychannelOrdersService.class, "findAllByIds", ids);
        assertEquals("success", refunded.get(0).getRefundStatus());
        assertNotNull(refunded.get(0).getRefundSucceedTime());
        assertEquals(1, call(Integer.class, RemoteAmbPaychannelOrdersService.class, "updateInitStatusByIds", ids));
        assertNull(call(AmbPaychannelOrdersDto.class, RemoteAmbPaychannelOrdersService.class, "findById", pay.getId()).getRefundStatus());
    }

    @Test
    void alipayPaybackRecordsGoFromWaitToSendToTheirResult() {
        // The fresh consumer id serves as the order id, so findPageList and findPageCount see only
        // this test's two records.
        long orderId = newConsumerId();
        String orderNum = "amb-" + orderId;
        AmbAlipayPaybackDto first = payback(orderId, orderNum, "TA-" + orderId);
        AmbAlipayPaybackDto second = payback(orderId, orderNum, "TB-" + orderId);

        // Both records move from wait to send in one call, which reports two updated rows.
        assertEquals(2, call(Integer.class, RemoteAmbAlipayPaybackService.class, "updateStatusSend", Arrays.asList(first.getId(), second.getId())));
        List<String> tradeNos = Arrays.asList(first.getTradeNo(), second.getTradeNo());
        // Results are applied by trade number, and each call here updates one record.
        assertEquals(1, call(Integer.class, RemoteAmbAlipayPaybackService.class, "updateStatusPay", Collections.singletonList(first.getTradeNo()), "success"));
        assertEquals(1, call(Integer.class, RemoteAmbAlipayPaybackService.class, "updateStatusPay", Collections.singletonList(second.getTradeNo()), "fail"));
        assertEquals(1, call(Integer.class, RemoteAmbAlipayPaybackService.class, "updateFailRemark", Collections.singletonList(second.getTradeNo()), "closed"));

        List<AmbAlipayPaybackDto> found = call(new TypeReference<List<AmbAlipayPaybackDto>>() {}, RemoteAmbAlipayPaybackService.class, "findAllByTradeNo", tradeNos);
        assertEquals(2, found.size());
        AmbAlipayPaybackDto failed = found.stream().filter(p -> p.getId().equals(second.getId())).findFirst().get();
        assertEquals("fail", failed.getStatus());
        assertEquals("closed", failed.getRemark());
        List<AmbAlipayPaybackDto> page = call(new TypeReference<List<AmbAlipayPaybackDto>>() {}, RemoteAmbAlipayPaybackService.class, "findPageList", orderNum, 0, 1);
        // A page of size 1 at offset 0 holds the second record inserted.
        assertEquals(second.getId(), page.get(0).getId(), "newest first");
        assertEquals(2L, call(Long.class, RemoteAmbAlipayPaybackService.class, "findPageCount", orderNum));

        // The failure logs only need to insert; the cost log and pay-fail log return generated
        // ids.
        AmbCostPaybackFailLogDto cost = new AmbCostPaybackFailLogDto();
        cost.setOrderId(orderId);
        assertNotNull(call(AmbCostPaybackFailLogDto.class, RemoteAmbCostPaybackFailLogService.class, "insert", cost).getId());
        call(RemoteAmbMngPaybackLogService.class, "insert", new AmbMngPaybackLogDto());
        AmbPayFailLogDto payFail = new AmbPayFailLogDto();
        payFail.setTradeNum(first.getTradeNo());
        assertNotNull(call(AmbPayFailLogDto.class, RemoteAmbPayFailLogService.class, "insert", payFail).getId());
    }

    @Test
    void failedOrderPaysTheConsumerBackThroughThePayCenterOnce() throws Exception {
        // A failed order in pay_back state with one dlp sub-order, whose amounts 1500 and 300 add
        // up to the order's 1800, paid by Alipay and carrying a pending max-time timer.
        long consumerId = newConsumer();
        AmbSubOrdersDto sub = sub("dlp", "wait_ship", 0L, 1500L, 300L, 0L);
        OrdersDto order = ambOrder(consumerId, "fail", "pay_back", 1800L, sub);
        // The reject audit status later shows up as the reason 审核拒绝 on the Alipay record.
        order.setAuditStatus("reject");
        AmbPaychannelOrdersDto pay = channel(order.getOrderNum(), "alipay", "wait_pay");
        call(RemoteAmbPaychannelOrdersService.class, "updatePayChannel4SuccessByIdAndWaitPay", pay.getId(), "T-" + order.getOrderNum());
        // Linking the channel order to the sub-order lets the refund find the Alipay trade number.
        call(RemoteAmbSubOrdersService.class, "updatePayChannelIdBySubId", pay.getId(), sub.getId());
        call(RemoteAmbOrderFastService.class, "createOrderFastMaxTime", order.getId(), consumerId);

        // This one call is expected to set the sub-order's settle status to none with a consumer
        // refund of 1800, remove the max-time timer, record 1800 as the channel refund, write one
        // waiting Alipay record under the channel's trade number, and post the pay-back to the
        // ledger.
        ambPaybackBo.createPayBackRecordAtMakeFail(order);

        AmbSubOrdersDto paidBack = findSub(sub.getId());
        assertEquals("none", paidBack.getSettleStatus());
        assertEquals(1800L, paidBack.getConsumerPayBackPrice());
        assertNull(fast(order.getId(), AmbOrderFastDto.OrderFastTypeMaxTime));
        assertEquals(1800L, call(AmbPaychannelOrdersDto.class, RemoteAmbPaychannelOrdersService.class, "findById", pay.getId()).getRefundPrice());
        List<AmbAlipayPaybackDto> records = call(new TypeReference<List<AmbAlipayPaybackDto>>() {}, RemoteAmbAlipayPaybackService.class,
                "findAllByOrderIds", Collections.singletonList(order.getId()));
        assertEquals(1, records.size());
        assertEquals("审核拒绝", records.get(0).getReason());
        assertEquals("wait", records.get(0).getStatus());
        assertEquals("T-" + order.getOrderNum(), records.get(0).getTradeNo());
        // The ledger entry carries the consumer price, the consumer id and the sub-order's dlp
        // source.
        PayCenterLedger.AmbPayback payback = ledger.findAmbPayback(order.getId());
        assertEquals(1800L, payback.getConsumerPrice());
        assertEquals(consumerId, payback.getConsumerId());
        assertEquals("dlp", payback.getOrdersSource());

        // the pay center refuses a second pay-back: the sub-order keeps a note of it
        ambPaybackBo.createPayBackRecordAtMakeFail(order);
        // The refused second pay-back does not throw out of the call; it is recorded only in the
        // sub-order's remark.
        assertTrue(findSub(sub.getId()).getRemark().contains("支付中心反馈失败"));
    }

    @Test
    void payBackOfAnotherChannelThanAlipayIsRefused() {
        long consumerId = newConsumer();
        AmbSubOrdersDto sub = sub("dlp", "wait_ship", 0L, 1000L, 0L, 0L);
        OrdersDto order = ambOrder(consumerId, "fail", "pay_back", 1000L, sub);
        // The channel is weixin rather than alipay and is already marked success.
        AmbPaychannelOrdersDto pay = channel(order.getOrderNum(), "weixin", "success");
        call(RemoteAmbSubOrdersService.class, "updatePayChannelIdBySubId", pay.getId(), sub.getId());
        // The refusal is thrown with the message 支付类型有误, and nothing reaches the ledger.
        assertEquals("支付类型有误", assertThrows(Exception.class, () -> ambPaybackBo.createPayBackRecordAtMakeFail(order)).getMessage());
        assertNull(ledger.findAmbPayback(order.getId()));
        assertNull(call(AmbPaychannelOrdersDto.class, RemoteAmbPaychannelOrdersService.class, "findById", pay.getId()).getRefundPrice(),
                "no refund is recorded on a channel that is not paid back");
    }

    /**
     * Creates a channel order of 1800 in consumer money with the given type and status; the
     * developer and app ids are fixed at 1.
     */
    private AmbPaychannelOrdersDto channel(String orderNum, String type, String status) {
        AmbPaychannelOrdersDto pay = new AmbPaychannelOrdersDto();
        pay.setDeveloperId(1L);
        pay.setAppId(1L);
        pay.setOrderNum(orderNum);
        pay.setPaychannelType(type);
        pay.setStatus(status);
        pay.setConsumerMoney(1800L);
        return call(AmbPaychannelOrdersDto.class, RemoteAmbPaychannelOrdersService.class, "createAmbPayChannelOrder", pay);
    }

    /**
     * Creates a waiting Alipay pay-back record for 500, with reason 发货取消, under the given trade
     * number.
     */
    private AmbAlipayPaybackDto payback(long orderId, String orderNum, String tradeNo) {
        AmbAlipayPaybackDto payback = new AmbAlipayPaybackDto();
        payback.setOrderId(orderId);
        payback.setOrderNum(orderNum);
        payback.setTradeNo(tradeNo);
        payback.setRefundPrice(500L);
        payback.setReason("发货取消");
        payback.setStatus("wait");
        return call(AmbAlipayPaybackDto.class, RemoteAmbAlipayPaybackService.class, "createAlipayPayBackRecord", payback);
    }
}

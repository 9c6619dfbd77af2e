/*
 * Tests the developer withdrawal flow: an account audit passes through its statuses, and cash
 * orders are created and moved through theirs. Each update's row count shows whether the move was
 * allowed. The audit helper inserts an alipay audit and the cashOrder helper inserts a cash order
 * with a given status; findAudit and findCash read them back. Fresh developer ids keep each test's
 * rows apart, so list and count queries see only the rows made here.
 */
package cn.com.talrevex.order.center.it;

import cn.com.talrevex.order.center.api.dto.AmbDeveloperWithdrawCashAuditViewDto;
import cn.com.talrevex.order.center.api.dto.amb.AmbDeveloperWithdrawCashAuditDto;
import cn.com.talrevex.order.center.api.dto.amb.AmbDeveloperWithdrawCashOrderDto;
import cn.com.talrevex.order.center.api.remoteservice.amb.RemoteAmbDeveloperWithdrawCashAuditService;
import cn.com.talrevex.order.center.api.remoteservice.amb.RemoteAmbDeveloperWithdrawCashOrderService;

import com.alibaba.fastjson.TypeReference;
import org.junit.jupiter.api.Test;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

/** Job A8: a developer's withdrawal account is audited, then its cash orders are created and confirmed. */
class AmbWithdrawCashTest extends AmbTestBase {

    @Test
    void auditIsConfirmedAndCashOrdersFollowIt() {
        long developerId = newConsumerId();
        // The e-mail is unique per developer, so the page query below finds just this account.
        String email = developerId + "@dev.example";
        AmbDeveloperWithdrawCashAuditDto audit = audit(developerId, email);
        assertEquals("create", findAudit(audit).getStatus());
        // A new audit counts as the one being audited for that developer and type.
        assertEquals(audit.getId(), call(AmbDeveloperWithdrawCashAuditDto.class, RemoteAmbDeveloperWithdrawCashAuditService.class,
                "findAuditing", developerId, "alipay").getId());
        // Create to wait, then confirm: each move updates one row.
        assertEquals(1, call(Integer.class, RemoteAmbDeveloperWithdrawCashAuditService.class, "updateStatusCreateToWait", audit.getId()));
        assertEquals(1, call(Integer.class, RemoteAmbDeveloperWithdrawCashAuditService.class, "updateConfirmAudit", audit.getId()));
        // A confirmed audit is no longer in a state that a reject matches, so no row changes.
        assertEquals(0, call(Integer.class, RemoteAmbDeveloperWithdrawCashAuditService.class, "updateRejectAudit", audit.getId(), "late"),
                "an audited account is not rejected any more");
        assertEquals(audit.getId(), call(AmbDeveloperWithdrawCashAuditDto.class, RemoteAmbDeveloperWithdrawCashAuditService.class,
                "findValidPassAudit", developerId, "alipay").getId());
        // Filters by e-mail and the audited status, first page of ten.
        List<AmbDeveloperWithdrawCashAuditViewDto> page = call(new TypeReference<List<AmbDeveloperWithdrawCashAuditViewDto>>() {},
                RemoteAmbDeveloperWithdrawCashAuditService.class, "findPageList", email, "audited", 0, 10);
        assertEquals(1, page.size());
        assertEquals(developerId, page.get(0).getDeveloperId());

        // Inserted with no status, the cash order starts at create.
        AmbDeveloperWithdrawCashOrderDto paid = cashOrder(developerId, 10000L, null);
        assertEquals("create", findCash(paid).getStatus());
        assertEquals(1, call(Integer.class, RemoteAmbDeveloperWithdrawCashOrderService.class, "updateStatusCreateToWaitPay", paid.getId()));
        // Once at wait_pay the order is no longer at create, so the move to fail changes nothing.
        assertEquals(0, call(Integer.class, RemoteAmbDeveloperWithdrawCashOrderService.class, "updateStatusCreateToFail", paid.getId()));
        // Confirming a cash order that is waiting for audit also puts it at wait_pay, as the sum
        // below shows.
        AmbDeveloperWithdrawCashOrderDto reviewed = cashOrder(developerId, 5000L, "wait_to_audit");
        assertEquals(1, call(Integer.class, RemoteAmbDeveloperWithdrawCashOrderService.class, "updateConfirmCash", reviewed.getId()));
        AmbDeveloperWithdrawCashOrderDto rejected = cashOrder(developerId, 7000L, "wait_to_audit");
        assertEquals(1, call(Integer.class, RemoteAmbDeveloperWithdrawCashOrderService.class, "updateRejectCash", rejected.getId(), "wrong account"));
        assertEquals("wrong account", findCash(rejected).getRemarks());

        Map<String, Object> query = new HashMap<>();
        query.put("developerId", developerId);
        query.put("status", "wait_pay");
        List<AmbDeveloperWithdrawCashOrderDto> waiting = call(new TypeReference<List<AmbDeveloperWithdrawCashOrderDto>>() {},
                RemoteAmbDeveloperWithdrawCashOrderService.class, "findCashOrderList", query);
        // Worked through: the 10000 moved from create and the 5000 confirmed make two wait_pay
        // orders totalling 15000.
        assertEquals(2, waiting.size());
        assertEquals(15000L, waiting.stream().mapToLong(AmbDeveloperWithdrawCashOrderDto::getMoney).sum());
        // Only the rejected 7000 order ends at audit_failed.
        assertEquals(1L, call(Long.class, RemoteAmbDeveloperWithdrawCashOrderService.class, "findPageCount", developerId, "audit_failed"));
    }

    @Test
    void rejectedAuditIsNoPassAndAPassCanBeDisabled() {
        long developerId = newConsumerId();
        // An audit with no e-mail still goes through the status moves.
        AmbDeveloperWithdrawCashAuditDto rejected = audit(developerId, null);
        call(RemoteAmbDeveloperWithdrawCashAuditService.class, "updateStatusCreateToWait", rejected.getId());
        assertEquals(1, call(Integer.class, RemoteAmbDeveloperWithdrawCashAuditService.class, "updateRejectAudit", rejected.getId(), "blurred id card"));
        AmbDeveloperWithdrawCashAuditDto found = findAudit(rejected);
        // The rejection sets the status and keeps the reason as the remark.
        assertEquals("audit_failed", found.getStatus());
        assertEquals("blurred id card", found.getRemark());
        // A rejected audit is not returned as a valid pass.
        assertNull(call(AmbDeveloperWithdrawCashAuditDto.class, RemoteAmbDeveloperWithdrawCashAuditService.class, "findValidPassAudit", developerId, "alipay"));

        AmbDeveloperWithdrawCashAuditDto passed = audit(developerId, null);
        call(RemoteAmbDeveloperWithdrawCashAuditService.class, "updateStatusCreateToWait", passed.getId());
        call(RemoteAmbDeveloperWithdrawCashAuditService.class, "updateConfirmAudit", passed.getId());
        // Disabling is done by developer and type; it clears the passed audit's valid flag, after
        // which no valid pass is found.
        call(RemoteAmbDeveloperWithdrawCashAuditService.class, "disableValidPassAudit", developerId, "alipay");
        assertFalse(findAudit(passed).getValid());
        assertNull(call(AmbDeveloperWithdrawCashAuditDto.class, RemoteAmbDeveloperWithdrawCashAuditService.class, "findValidPassAudit", developerId, "alipay"));
    }

    /**
     * Inserts an alipay account audit named after the developer and returns the stored record with
     * its id.
     */
    private AmbDeveloperWithdrawCashAuditDto audit(long developerId, String email) {
        AmbDeveloperWithdrawCashAuditDto audit = new AmbDeveloperWithdrawCashAuditDto();
        audit.setDeveloperId(developerId);
        audit.setDeveloperName("developer " + developerId);
        audit.setEmail(email);
        audit.setType("alipay");
        return call(AmbDeveloperWithdrawCashAuditDto.class, RemoteAmbDeveloperWithdrawCashAuditService.class, "insert", audit);
    }

    private AmbDeveloperWithdrawCashAuditDto findAudit(AmbDeveloperWithdrawCashAuditDto audit) {
        return call(AmbDeveloperWithdrawCashAuditDto.class, RemoteAmbDeveloperWithdrawCashAuditService.class, "findById", audit.getId());
    }

    /**
     * A null status leaves the starting status to the service, which the first test shows to be
     * create.
     */
    private AmbDeveloperWithdrawCashOrderDto cashOrder(long developerId, long money, String status) {
        AmbDeveloperWithdrawCashOrderDto order = new AmbDeveloperWithdrawCashOrderDto();
        order.setDeveloperId(developerId);
        order.setMoney(money);
        order.setStatus(status);
        return call(AmbDeveloperWithdrawCashOrderDto.class, RemoteAmbDeveloperWithdrawCashOrderService.class, "insert", order);
    }

    private AmbDeveloperWithdrawCashOrderDto findCash(AmbDeveloperWithdrawCashOrderDto order) {
        return call(AmbDeveloperWithdrawCashOrderDto.class, RemoteAmbDeveloperWithdrawCashOrderService.class, "findById", order.getId());
    }
}

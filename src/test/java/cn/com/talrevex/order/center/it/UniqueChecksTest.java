/*
 * Checks three uniqueness-claim services. The first insert of a key succeeds, and a repeat of the
 * same DTO is expected to fail with status 500 through callError. The first test shows that a
 * developer biz id is claimed per app and that deleteByAppAndBizId frees the key for a new claim.
 * The second test claims an order number once and a supplier order number once, then shows that
 * changing only the supplier allows another claim of the same supplier order number.
 */
package cn.com.talrevex.order.center.it;

import cn.com.talrevex.order.center.api.dto.unique_check.UniqueOrderCheckDto;
import cn.com.talrevex.order.center.api.dto.unique_check.UniqueOrderNumCheckDto;
import cn.com.talrevex.order.center.api.dto.unique_check.UniqueSupplierCheckDto;
import cn.com.talrevex.order.center.api.remoteservice.unique_check.RemoteUniqueOrderCheckService;
import cn.com.talrevex.order.center.api.remoteservice.unique_check.RemoteUniqueOrderNumCheckService;
import cn.com.talrevex.order.center.api.remoteservice.unique_check.RemoteUniqueSupplierCheckService;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertNotNull;

/** Job O14: a key (developer biz id per app, order number, supplier order number) is claimed once; a second claim fails. */
class UniqueChecksTest extends RemoteServiceTestBase {

    @Test
    void aKeyIsClaimedOnceUntilReleased() {
        long appId = newConsumerId();
        UniqueOrderCheckDto claim = new UniqueOrderCheckDto();
        claim.setAppId(appId);
        claim.setDeveloperBizId("biz-1");
        claim.setSource("api");
        // A non-null id on the returned claim shows that the row was stored.
        assertNotNull(call(UniqueOrderCheckDto.class, RemoteUniqueOrderCheckService.class, "insert", claim).getId());
        callError(500, RemoteUniqueOrderCheckService.class, "insert", claim);
        // The same biz id under the next app id succeeds, because the key includes the app.
        claim.setAppId(appId + 1);
        call(RemoteUniqueOrderCheckService.class, "insert", claim);

        // Once the claim is deleted, the original app id and biz id can be claimed again.
        call(RemoteUniqueOrderCheckService.class, "deleteByAppAndBizId", appId, "biz-1");
        claim.setAppId(appId);
        call(RemoteUniqueOrderCheckService.class, "insert", claim);
    }

    @Test
    void orderNumberAndSupplierOrderNumberAreClaimedOnce() {
        long n = newConsumerId();
        UniqueOrderNumCheckDto num = new UniqueOrderNumCheckDto();
        num.setOrderNum("U" + n);
        call(RemoteUniqueOrderNumCheckService.class, "insert", num);
        callError(500, RemoteUniqueOrderNumCheckService.class, "insert", num);

        UniqueSupplierCheckDto supplier = new UniqueSupplierCheckDto();
        supplier.setSupplier("phonebill-oufei");
        supplier.setSupplierOrderNum("talrevex" + n);
        supplier.setOrderNum("U" + n);
        supplier.setType("phonebill");
        call(RemoteUniqueSupplierCheckService.class, "insert", supplier);
        callError(500, RemoteUniqueSupplierCheckService.class, "insert", supplier);
        // Only the supplier changes; the supplier order number, order number and type stay the
        // same, and the claim succeeds.
        supplier.setSupplier("phonebill-sududa");
        call(RemoteUniqueSupplierCheckService.class, "insert", supplier);
    }
}

/*
 * Drives three supplier remote services through the base class's call helper. It inserts a
 * supplier order, sends an update carrying only the id and a new status, and reads the order back
 * by its order number. It inserts three catalogue products and checks the sorted and the
 * price-filtered lookups. It then inserts two switch rows that differ only in enable. Every key is
 * built from one newConsumerId() value, and the exact counts asserted hold only if no other rows
 * share that order id or supplier name.
 */
package cn.com.talrevex.order.center.it;

import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierMiddleTableDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierOrderDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierProductDto;
import cn.com.talrevex.order.center.api.remoteservice.supplier_order.RemoteSupplierMiddleTablesService;
import cn.com.talrevex.order.center.api.remoteservice.supplier_order.RemoteSupplierOrdersService;
import cn.com.talrevex.order.center.api.remoteservice.supplier_order.RemoteSupplierProductsService;

import com.alibaba.fastjson.TypeReference;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** Job O13: supplier orders (partial updates), the supplier product catalogue and the supplier switch table. */
class SupplierTablesTest extends RemoteServiceTestBase {

    /**
     * Inserts one catalogue product and returns what the service hands back. The product id is
     * name + facePrice, so "a" with 5000 gives "a5000", the form the ordering assertion compares
     * against.
     */
    private SupplierProductDto product(String supplier, String name, int facePrice) {
        SupplierProductDto p = new SupplierProductDto();
        p.setSupplier(supplier);
        p.setName(name);
        p.setFacePrice(facePrice);
        p.setProductId(name + facePrice);
        return call(SupplierProductDto.class, RemoteSupplierProductsService.class, "insert", p);
    }

    @Test
    void supplierOrdersProductsAndSwitches() {
        long orderId = newConsumerId();
        SupplierOrderDto so = new SupplierOrderDto(true);
        so.setOrderId(orderId);
        so.setTalrevexOrderNum("talrevex" + orderId);
        so.setStatus("create");
        so.setBizParams("13800000000");
        // The returned order replaces the local one because its getId() is what the partial update
        // below needs.
        so = call(SupplierOrderDto.class, RemoteSupplierOrdersService.class, "insert", so);
        // This update object is meant to carry only the row's id and the new status. bizParams
        // stays unset, so the later assertion checks that the inserted phone number survives the
        // update.
        SupplierOrderDto sent = new SupplierOrderDto(so.getId());
        sent.setStatus("send");
        call(RemoteSupplierOrdersService.class, "update", sent);
        SupplierOrderDto found = call(SupplierOrderDto.class, RemoteSupplierOrdersService.class, "findByTalrevexOrderNum", "talrevex" + orderId);
        assertEquals("send", found.getStatus());
        assertEquals("13800000000", found.getBizParams(), "an update writes only the fields it is given");
        // Exactly one row for this order id shows that the update changed the existing row instead
        // of adding a second one.
        assertEquals(1, call(new TypeReference<List<SupplierOrderDto>>() {}, RemoteSupplierOrdersService.class, "findAllByOrderId", orderId).size());

        String supplier = "phonebill-test-" + orderId;
        // Products go in as b1000, a5000, a1000, so the sorted lookup has to reorder them by name
        // and then by face price to give a1000, a5000, b1000.
        product(supplier, "b", 1000);
        product(supplier, "a", 5000);
        product(supplier, "a", 1000);
        List<SupplierProductDto> ordered = call(new TypeReference<List<SupplierProductDto>>() {}, RemoteSupplierProductsService.class,
                "findAllBySupplierOrderByNameAndFacePrice", supplier);
        assertEquals(Arrays.asList("a1000", "a5000", "b1000"), ordered.stream().map(SupplierProductDto::getProductId).collect(Collectors.toList()));
        // Two of the three products, b1000 and a1000, have face price 1000.
        assertEquals(2, call(new TypeReference<List<SupplierProductDto>>() {}, RemoteSupplierProductsService.class,
                "findBySupplierAndFacePrice", supplier, 1000).size());

        // Two switch rows, identical except that the first has enable true and the second false.
        for (boolean enable : new boolean[]{true, false}) {
            SupplierMiddleTableDto m = new SupplierMiddleTableDto();
            m.setSupplier(supplier);
            m.setType("phonebill");
            m.setEnable(enable);
            m.setTalrevexSwitch(true);
            call(RemoteSupplierMiddleTablesService.class, "insert", m);
        }
        // Filtering on enable true with the switch on matches only the first row.
        assertEquals(1, call(new TypeReference<List<SupplierMiddleTableDto>>() {}, RemoteSupplierMiddleTablesService.class,
                "findAllBySupplierAndTypeAndEnableAndTalrevexSwitch", supplier, "phonebill", true, true).size());
        assertEquals(2, call(new TypeReference<List<SupplierMiddleTableDto>>() {}, RemoteSupplierMiddleTablesService.class,
                "findAllBySupplierAndTypeAndEnableAndTalrevexSwitch", supplier, "phonebill", null, true).size(),
                "a flag left null does not filter");
    }
}

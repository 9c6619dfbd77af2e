/*
 * Gives remote callers read and write access to supplier middle-table records by passing each call
 * straight to SupplierMiddleTablesService. Queries filter on supplier and type, optionally
 * narrowed by the enable and talrevexSwitch flags. Results come back exactly as the service returns
 * them.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.supplier_order;

import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierMiddleTableDto;
import cn.com.talrevex.order.center.api.remoteservice.supplier_order.RemoteSupplierMiddleTablesService;
import cn.com.talrevex.order.center.biz.service.supplier_order.SupplierMiddleTablesService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteSupplierMiddleTablesServiceImpl implements RemoteSupplierMiddleTablesService {
    
    @Autowired
    private SupplierMiddleTablesService supplierMiddleTablesService;
    
    /**
     * The Boolean flags are boxed, so a null reaches the service unchanged, and that service
     * decides how null is treated.
     */
    @Override
    public List<SupplierMiddleTableDto> findAllBySupplierAndTypeAndEnableAndTalrevexSwitch(
            String supplier, String type, Boolean enable, Boolean talrevexSwitch) {
        return supplierMiddleTablesService
                .findAllBySupplierAndTypeAndEnableAndTalrevexSwitch(supplier, type, enable, talrevexSwitch);
    }

    @Override
    public List<SupplierMiddleTableDto> findAllBySupplierAndType(String supplier,
            String type) {
        return supplierMiddleTablesService.findAllBySupplierAndType(supplier, type);
    }

    @Override
    public SupplierMiddleTableDto insert(SupplierMiddleTableDto supplierMiddleTableDto) {
        supplierMiddleTablesService.insert(supplierMiddleTableDto);
        // Returns the caller's own instance after the insert, not a copy fetched from storage.
        return supplierMiddleTableDto;
    }

    @Override
    public void update(SupplierMiddleTableDto supplierMiddleTableDto) {
        supplierMiddleTablesService.update(supplierMiddleTableDto);
    }

    @Override
    public SupplierMiddleTableDto find(Long id) {
        return supplierMiddleTablesService.find(id);
    }
}

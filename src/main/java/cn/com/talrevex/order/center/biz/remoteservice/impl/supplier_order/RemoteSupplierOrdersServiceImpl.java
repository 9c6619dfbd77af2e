/*
 * Forwards remote calls for supplier order records to SupplierOrdersService. It covers lookup by
 * id, by id list, by order number and by order id, plus insert and update. No result is altered on
 * the way back.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.supplier_order;

import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierOrderDto;
import cn.com.talrevex.order.center.api.remoteservice.supplier_order.RemoteSupplierOrdersService;
import cn.com.talrevex.order.center.biz.service.supplier_order.SupplierOrdersService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteSupplierOrdersServiceImpl implements RemoteSupplierOrdersService {

    @Autowired
    private SupplierOrdersService supplierOrdersService;
    
    /**
     * Takes an ArrayList rather than any List, so callers must pass that concrete type; the list
     * goes to the service unchanged.
     */
    @Override
    public List<SupplierOrderDto> findALLByIdList(ArrayList<Long> idList) {
        return supplierOrdersService.findALLByIdList(idList);
    }

    /**
     * Single-result lookup by order number; findAllByTalrevexOrderNum below takes the same key but
     * returns a list.
     */
    @Override
    public SupplierOrderDto findByTalrevexOrderNum(String talrevexOrderNum) {
        return supplierOrdersService.findByTalrevexOrderNum(talrevexOrderNum);
    }

    @Override
    public List<SupplierOrderDto> findAllByTalrevexOrderNum(String talrevexOrderNum) {
        return supplierOrdersService.findAllByTalrevexOrderNum(talrevexOrderNum);
    }

    @Override
    public List<SupplierOrderDto> findAllByOrderId(Long orderId) {
        return supplierOrdersService.findAllByOrderId(orderId);
    }

    @Override
    public SupplierOrderDto insert(SupplierOrderDto supplierOrderDO) {
        supplierOrdersService.insert(supplierOrderDO);
        // Hands back the argument object itself once insert has run.
        return supplierOrderDO;
    }

    @Override
    public void update(SupplierOrderDto supplierOrderDO) {
        supplierOrdersService.update(supplierOrderDO);
    }

    @Override
    public SupplierOrderDto find(Long id) {
        return supplierOrdersService.find(id);
    }
    
}

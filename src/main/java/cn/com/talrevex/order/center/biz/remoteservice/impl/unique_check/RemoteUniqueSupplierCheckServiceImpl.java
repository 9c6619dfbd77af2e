/*
 * Lets remote callers insert supplier uniqueness-check records by forwarding to
 * UniqueSupplierCheckService and returning the same object.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.unique_check;

import cn.com.talrevex.order.center.api.dto.unique_check.UniqueSupplierCheckDto;
import cn.com.talrevex.order.center.api.remoteservice.unique_check.RemoteUniqueSupplierCheckService;
import cn.com.talrevex.order.center.biz.service.unique_check.UniqueSupplierCheckService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteUniqueSupplierCheckServiceImpl implements RemoteUniqueSupplierCheckService {

    /**
     * Unlike the delegate fields of the sibling classes, this field is public, so code outside the
     * class can read or reassign it.
     */
    @Autowired
    public UniqueSupplierCheckService uniqueSupplierCheckService;

    @Override
    public UniqueSupplierCheckDto insert(UniqueSupplierCheckDto instance) {
        uniqueSupplierCheckService.insert(instance);
        return instance;
    }
}

/*
 * Dubbo endpoint over SupplierOrdersService. Each method delegates unchanged and wraps the outcome
 * in a success result, with no exception handling of its own.
 */
package cn.com.talrevex.order.center.biz.remoteservice;

import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierOrderDto;
import cn.com.talrevex.order.center.api.remoteservice.RemoteSupplierOrdersService;
import cn.com.talrevex.order.center.biz.service.credits.SupplierOrdersService;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteSupplierOrdersServiceImpl implements RemoteSupplierOrdersService {
	@Autowired
	private SupplierOrdersService supplierOrdersService;
	
	@Override
	public DubboResult<SupplierOrderDto> insert(SupplierOrderDto supplierOrderDto) {
		// The wrapped value is whatever the service's insert returns, not the argument passed in.
		return DubboResult.successResult(supplierOrdersService.insert(supplierOrderDto));
	}

	@Override
	public DubboResult<Void> update(SupplierOrderDto supplierOrderDto) {
		supplierOrdersService.update(supplierOrderDto);
		return DubboResult.successResult(null);
	}

	@Override
	public DubboResult<SupplierOrderDto> find(Long id) {
		// A null from the lookup is still wrapped as a success.
		return DubboResult.successResult(supplierOrdersService.find(id));
	}

	@Override
	public DubboResult<List<SupplierOrderDto>> findAllByTalrevexOrderNum(String talrevexOrderNum) {
	    // Returns every supplier order for the order number, whereas findByTalrevexOrderNum below
	    // returns a single one.
	    return DubboResult.successResult(supplierOrdersService.findAllByTalrevexOrderNum(talrevexOrderNum));
	}

    @Override
    public DubboResult<SupplierOrderDto> findByTalrevexOrderNum(String talrevexOrderNum) {
        return DubboResult.successResult(supplierOrdersService.findByTalrevexOrderNum(talrevexOrderNum));
    }

}

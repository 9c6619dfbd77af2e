/*
 * Gives remote callers supplier product lookups by supplier and by id, plus inserts, by calling
 * SupplierProductsService and wrapping each outcome in DubboResult.successResult. No failure
 * result is built here, so exceptions from the service propagate out of these methods.
 */
package cn.com.talrevex.order.center.biz.remoteservice;

import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierProductDto;
import cn.com.talrevex.order.center.api.remoteservice.RemoteSupplierProductsService;
import cn.com.talrevex.order.center.biz.service.supplier_order.SupplierProductsService;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteSupplierProductsServiceImpl implements RemoteSupplierProductsService {
	@Autowired
	private SupplierProductsService supplierProductsService;
	
	@Override
	public DubboResult<SupplierProductDto> findBySupplier(String supplier) {
		// Whatever the lookup returns, null included, is handed to successResult as is.
		return DubboResult.successResult(supplierProductsService.findBySupplier(supplier));
	}

	@Override
	public DubboResult<SupplierProductDto> insert(SupplierProductDto supplierProductDto) {
		supplierProductsService.insert(supplierProductDto);
		// The DTO the caller sent is returned after the insert, not a row read back from storage.
		return DubboResult.successResult(supplierProductDto);
	}

	@Override
	public DubboResult<SupplierProductDto> findById(Long id) {
		return DubboResult.successResult(supplierProductsService.find(id));
	}

}

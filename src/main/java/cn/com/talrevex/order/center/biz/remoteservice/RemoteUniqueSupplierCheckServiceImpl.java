/*
 * Remote facade that inserts a UniqueSupplierCheckDto by passing it to
 * UniqueSupplierCheckService.insert and wrapping the return value with DubboResult.successResult.
 */
package cn.com.talrevex.order.center.biz.remoteservice;

import cn.com.talrevex.order.center.api.dto.unique_check.UniqueSupplierCheckDto;
import cn.com.talrevex.order.center.api.remoteservice.RemoteUniqueSupplierCheckService;
import cn.com.talrevex.order.center.biz.service.credits.UniqueSupplierCheckService;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteUniqueSupplierCheckServiceImpl implements RemoteUniqueSupplierCheckService {

	@Autowired
	private UniqueSupplierCheckService uniqueSupplierCheckService;
	
	@Override
	public DubboResult<UniqueSupplierCheckDto> insert(UniqueSupplierCheckDto uniqueSupplierCheckDto) {
		// Returns the delegate's value, not the argument; this class catches nothing, so a failure
		// in insert propagates out of this method.
		return DubboResult.successResult(uniqueSupplierCheckService.insert(uniqueSupplierCheckDto));
	}

}

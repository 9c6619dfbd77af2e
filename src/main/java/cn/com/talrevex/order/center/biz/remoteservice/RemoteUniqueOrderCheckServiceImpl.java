/*
 * Remote facade that inserts a UniqueOrderCheckDto by passing it to UniqueOrderCheckService.insert
 * and wrapping the return value with DubboResult.successResult.
 */
package cn.com.talrevex.order.center.biz.remoteservice;

import cn.com.talrevex.order.center.api.dto.unique_check.UniqueOrderCheckDto;
import cn.com.talrevex.order.center.api.remoteservice.RemoteUniqueOrderCheckService;
import cn.com.talrevex.order.center.biz.service.credits.UniqueOrderCheckService;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteUniqueOrderCheckServiceImpl implements RemoteUniqueOrderCheckService {
	@Autowired
	private UniqueOrderCheckService uniqueOrderCheckService;
	
	@Override
	public DubboResult<UniqueOrderCheckDto> insert(UniqueOrderCheckDto instance) {
		// Unlike the orders-faster insert, this returns the delegate's value rather than the
		// argument, and failures from the delegate propagate to the caller.
		return DubboResult.successResult(uniqueOrderCheckService.insert(instance));
	}

}

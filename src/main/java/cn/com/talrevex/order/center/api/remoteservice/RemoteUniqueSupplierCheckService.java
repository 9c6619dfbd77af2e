/*
 * Remote contract with a single insert of a UniqueSupplierCheckDto, returning one in a
 * DubboResult.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.order.center.api.dto.unique_check.UniqueSupplierCheckDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

public interface RemoteUniqueSupplierCheckService {

    public DubboResult<UniqueSupplierCheckDto> insert(UniqueSupplierCheckDto uniqueSupplierCheckDto);
}

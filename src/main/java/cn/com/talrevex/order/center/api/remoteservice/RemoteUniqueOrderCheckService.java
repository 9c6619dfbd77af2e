/*
 * Remote contract with a single insert of a UniqueOrderCheckDto, returning one in a DubboResult.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.order.center.api.dto.unique_check.UniqueOrderCheckDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

public interface RemoteUniqueOrderCheckService {

    public DubboResult<UniqueOrderCheckDto> insert(UniqueOrderCheckDto uniqueOrderCheckDto);
}

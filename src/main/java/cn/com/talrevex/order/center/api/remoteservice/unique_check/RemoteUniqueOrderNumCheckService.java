/*
 * Declares a single remote insert of a unique order-number check row.
 */
package cn.com.talrevex.order.center.api.remoteservice.unique_check;

import cn.com.talrevex.order.center.api.dto.unique_check.UniqueOrderNumCheckDto;

public interface RemoteUniqueOrderNumCheckService {

    UniqueOrderNumCheckDto insert(UniqueOrderNumCheckDto instance);
}

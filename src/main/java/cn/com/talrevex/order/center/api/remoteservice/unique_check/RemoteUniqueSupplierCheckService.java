/*
 * Declares a single remote insert of a unique supplier check row.
 */
package cn.com.talrevex.order.center.api.remoteservice.unique_check;

import cn.com.talrevex.order.center.api.dto.unique_check.UniqueSupplierCheckDto;

public interface RemoteUniqueSupplierCheckService {

    UniqueSupplierCheckDto insert(UniqueSupplierCheckDto instance);
}

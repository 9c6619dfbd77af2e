/*
 * Declares a remote insert of a unique-order check row and its deletion by app id and developer
 * biz id.
 */
package cn.com.talrevex.order.center.api.remoteservice.unique_check;

import cn.com.talrevex.order.center.api.dto.unique_check.UniqueOrderCheckDto;

public interface RemoteUniqueOrderCheckService {

    UniqueOrderCheckDto insert(UniqueOrderCheckDto instance);

    void deleteByAppAndBizId(Long appId, String developerBizId);
}

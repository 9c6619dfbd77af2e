/*
 * Contract for recording order uniqueness entries and deleting them by app id and developer
 * business id.
 */
package cn.com.talrevex.order.center.biz.service.unique_check;

import cn.com.talrevex.order.center.api.dto.unique_check.UniqueOrderCheckDto;

public interface UniqueOrderCheckService {
    void insert(UniqueOrderCheckDto instance);

    void deleteByAppAndBizId(Long appId, String developerBizId);
}

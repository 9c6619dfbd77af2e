/*
 * Remote client for adding and removing unique bizId check records scoped by app id. Each
 * operation has a deprecated form that wraps its result in DubboResult and a "New" form that
 * returns the plain value, where insertNew reports a duplicate bizId by throwing BizException.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.exception.BizException;
import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.unique_check.UniqueOrderCheckDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

@AdvancedFeignClient
public interface RemoteUniqueOrderCheckService {

    /**
     * 插入bizId校验记录
     * @param uniqueOrderCheckDto
     * @return
     */
    @Deprecated
    public DubboResult<UniqueOrderCheckDto> insert(UniqueOrderCheckDto uniqueOrderCheckDto);

    /**
     * 插入bizId校验记录
     * @param uniqueOrderCheckDto
     * @return
     * @throws BizException 如果插入的bizId重复，会抛出异常
     */
    UniqueOrderCheckDto insertNew(UniqueOrderCheckDto uniqueOrderCheckDto) throws BizException;

    /**
     * Replaced by deleteByAppAndBizIdNew, which drops the DubboResult wrapper.
     */
    @Deprecated
    public DubboResult<Integer> deleteByAppAndBizId(Long appId, String bizId);

    /**
     * Takes the same app id and bizId pair as the deprecated delete.
     */
    Integer deleteByAppAndBizIdNew(Long appId, String bizId);
}

/*
 * Declares the remote contract for per-account limit records. It counts records for an item key
 * and account, with or without a date, deletes them by item and account key, and offers a locked
 * check-then-insert that can throw BizException.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.exception.BizException;
import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.paramquery.AccountLimitQueryParam;
import cn.com.talrevex.order.center.api.paramquery.ConsumerAccountLimitRecordParam;

/**
 * 支持活动类型
 * 1. 扭蛋机：月限，总限，补充限制（每日、每小时），跨天限制
 * 2. 邮件营销：月限
 * 3. 转盘：补充限制、跨天限制 (跨天限制）
 */
@AdvancedFeignClient
public interface RemoteConsumerAccountLimitRecordService{


    Integer countByItemKeyAccountAndDate(AccountLimitQueryParam params);

    Integer countByItemKeyAccount(AccountLimitQueryParam params);

    Integer deleteBySource(Long itemKey,String accountKey);

    /**
     * 加锁的查询与插入(基于数据库的recode表的lock)
     * @param param
     * @return
     * @throws BizException
     */
    Integer lockCheckAndInsert(ConsumerAccountLimitRecordParam param) throws BizException;
}

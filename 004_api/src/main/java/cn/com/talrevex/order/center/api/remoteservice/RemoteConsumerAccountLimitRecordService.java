package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.paramquery.AccountLimitQueryParam;

/**
 * 用户账户限制兑换记录服务
 */
@AdvancedFeignClient
public interface RemoteConsumerAccountLimitRecordService {

    /**
     * 查询指定日期内用户该账号的兑换数量
     *
     * @param param 查询参数
     * @return 兑换数量统计
     */
    Integer countByItemKeyAccountAndDate(AccountLimitQueryParam param);

    /**
     * 查询用户该账号总的兑换数量
     *
     * @param param 查询参数
     * @return 兑换数量统计
     */
    Integer countByItemKeyAccount(AccountLimitQueryParam param);

}

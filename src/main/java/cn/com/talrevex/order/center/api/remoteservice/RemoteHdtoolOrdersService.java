/*
 * Declares hdtool order lookups with no app or consumer scoping, each result wrapped in a
 * DubboResult.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.order.center.api.dto.HdtoolOrdersDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.Date;
import java.util.List;

/**
 * findExpireOrder limits its result by the startTime and endTime window and by maxCount.
 */
public interface RemoteHdtoolOrdersService {

    DubboResult<HdtoolOrdersDto> findById(Long id);

    DubboResult<List<HdtoolOrdersDto>> findInOrderIds(List<Long> orderIds);

    /**
     * 查询过期的活动工具电子卡信息
     */
    DubboResult<List<HdtoolOrdersDto>> findExpireOrder(Date startTime, Date endTime, int maxCount);

}

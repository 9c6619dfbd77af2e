package cn.com.talrevex.order.center.biz.service.amb;

import cn.com.talrevex.order.center.api.dto.amb.AmbCostPaybackFailLogDto;

/**
 * 退款失败日志表 service
 */
public interface AmbCostPaybackFailLogService {

    /**
     * 插入退款失败日志
     *
     * @param ambCostPaybackFailLog 退款失败日志
     */
    public void insert(AmbCostPaybackFailLogDto ambCostPaybackFailLog);
}

package cn.com.talrevex.order.center.biz.service.amb;

import cn.com.talrevex.order.center.api.dto.amb.AmbPayFailLogDto;

/**
 * 支付失败日志表 service
 */
public interface AmbPayFailLogService {

    /**
     * 插入支付失败日志
     *
     * @param ambPayFailLog 支付失败日志
     */
    public int insert(AmbPayFailLogDto ambPayFailLog);
}

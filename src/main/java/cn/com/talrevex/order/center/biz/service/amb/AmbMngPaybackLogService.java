package cn.com.talrevex.order.center.biz.service.amb;

import cn.com.talrevex.order.center.api.dto.amb.AmbMngPaybackLogDto;

/**
 * 付款处理日志表 service
 */
public interface AmbMngPaybackLogService {

    /**
     * 插入付款处理日志
     *
     * @param ambMngPaybackLog 付款处理日志
     */
    public void insert(AmbMngPaybackLogDto ambMngPaybackLog);
}

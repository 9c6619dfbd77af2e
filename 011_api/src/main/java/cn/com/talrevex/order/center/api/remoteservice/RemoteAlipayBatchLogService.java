package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.log.AlipayBatchLogDto;
import cn.com.talrevex.order.center.api.paramquery.AabnormalOrderQueryParams;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.List;

/**
 * Description: 支付宝转账记录
 *
 */
@AdvancedFeignClient
public interface RemoteAlipayBatchLogService {

    /**
     * 创建订单
     * @param alipayBatchLogDto
     * @return
     */
    DubboResult<AlipayBatchLogDto> insert(AlipayBatchLogDto alipayBatchLogDto);

    /**
     * 更新状态
     * @param alipayBatchLogDto
     * @return
     */
    DubboResult<AlipayBatchLogDto> update(AlipayBatchLogDto alipayBatchLogDto);

    /**
     * 获取订单信息
     * @param batchNo
     * @return
     */
    DubboResult<AlipayBatchLogDto> findByBatchNo(String batchNo);

    /**
     * 获取异常的账单列表
     * @param queryParams
     * @return
     */
    List<AlipayBatchLogDto> findAbnormalBatchByTime(AabnormalOrderQueryParams queryParams);

    /**
     * 获取异常订单数量
     * @param queryParams
     * @return
     */
    Long findAbnormalBatchByTimeCount(AabnormalOrderQueryParams queryParams);
}

package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.AmbDeveloperWithdrawCashOrderVO;

import java.util.List;

/**
 * 联盟开发者提现
 *
 */
@AdvancedFeignClient
public interface RemoteAmbDeveloperService {


    /**
     * 分页查询提现订单列表
     */
    List<AmbDeveloperWithdrawCashOrderVO> findPageList(Long developerId, String orderNo, Integer pageIndex,Integer pageSize);

    /**
     * 查询提现订单总数
     */
    Long findPageCount(Long developerId, String orderNo);

}

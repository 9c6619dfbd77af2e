package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.AmbDeveloperWithdrawCashOrderVO;

import java.util.List;

@AdvancedFeignClient
public interface RemoteAmbDeveloperWithdrawCashOrderService {
    /**
     * 查询开发者提现订单
     * @param developerId
     * @param remarks
     * @param pageNo
     * @param pageSize
     */
    List<AmbDeveloperWithdrawCashOrderVO> findPageList(Long developerId, String remarks, Integer pageNo, Integer pageSize);

    /**
     * 查询开发者提现订单数量
     * @param developerId
     * @param remarks
     */
    Long findPageCount(Long developerId, String remarks);
}

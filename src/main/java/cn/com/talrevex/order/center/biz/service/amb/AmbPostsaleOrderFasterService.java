package cn.com.talrevex.order.center.biz.service.amb;

import cn.com.talrevex.order.center.api.dto.amb.AmbPostsaleOrderFasterDto;

import java.util.List;
import java.util.Map;

/**
 * 售后订单表service
 */
public interface AmbPostsaleOrderFasterService {
    void insert(AmbPostsaleOrderFasterDto orderFasterDto);

    AmbPostsaleOrderFasterDto find(Long id);

    /**
     * 根据订单id查找售后订单
     *
     * @param orderId 订单号
     * @return 售后单
     */
    AmbPostsaleOrderFasterDto findByOrderId(Long orderId);

    /**
     * 根据售后订单id号和状态更新售后状态
     *
     * @param orderId            售后订单号
     * @param postsaleOrderStatus 状态
     */
    void updatePostsaleStatusByPostsaleOrderId(Long orderId, String postsaleOrderStatus);

    /**
     * 根据id更新售后表中的售后订单id号
     *
     * @param id      主键
     * @param orderId 售后订单id
     */
    void updatePostsaleById(Long id, Long orderId);


    List<AmbPostsaleOrderFasterDto> findPage(Map<String, Object> parameters);

    Long findPageCount(Map<String, Object> parameters);
}

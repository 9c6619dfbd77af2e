/*
 * Declares access to fast post-sale review records. It inserts a record, finds one by id or order
 * id, updates status by post-sale order id and links a record to a post-sale order. Paging uses a
 * condition map with a matching count.
 */
package cn.com.talrevex.order.center.biz.dao.amb;

import cn.com.talrevex.order.center.biz.entity.amb.AmbPostsaleOrderFasterEntity;

import java.util.List;
import java.util.Map;

public interface AmbPostsaleOrderFasterDao {
    /**
     * 插入极速审核
     *
     * @param entity
     */
    void insert(AmbPostsaleOrderFasterEntity entity);

    AmbPostsaleOrderFasterEntity find(Long id);

    AmbPostsaleOrderFasterEntity findByOrderId(Long orderId);

    /**
     * Selects rows by post-sale order id, the value that updatePostsaleById writes against a
     * record id, and not by this record's own id.
     */
    void updatePostsaleStatusByPostsaleOrderId(Long postsaleOrderId, String status);

    void updatePostsaleById(Long id, Long postsaleOrderId);

    /**
     * 根据查询条件分页查询记录
     * @param conditionMap
     * @return
     */
    List<AmbPostsaleOrderFasterEntity> findPage(Map<String, Object> conditionMap);

    /**
     * 根据查询条件查询记录数（配合分页）
     * @param conditionMap
     * @return
     */
    Long findPageCount(Map<String, Object> conditionMap);
}

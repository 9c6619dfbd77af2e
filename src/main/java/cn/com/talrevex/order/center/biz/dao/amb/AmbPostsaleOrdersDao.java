package cn.com.talrevex.order.center.biz.dao.amb;

import cn.com.talrevex.order.center.api.dto.AmbPostsaleOrdersViewDto;
import cn.com.talrevex.order.center.biz.entity.amb.AmbPostsaleOrdersEntity;

import java.util.Date;
import java.util.List;

public interface AmbPostsaleOrdersDao {
    /**
     * find 一个售后单
     *
     * @param id
     * @return
     */
    AmbPostsaleOrdersEntity find(Long id);

    /**
     * 查询一个售后单
     *
     * @param id
     * @return
     */
    AmbPostsaleOrdersEntity findForUpdate(Long id);


    /**
     * 根据订单 id 查询售后单
     *
     * @param orderId
     * @return
     */
    AmbPostsaleOrdersEntity findByOrderId(Long orderId);

    /**
     * 插入售后单
     *
     * @param entity
     */
    void insert(AmbPostsaleOrdersEntity entity);

    /**
     * 更新售后单
     *
     * @param entity
     */
    void update(AmbPostsaleOrdersEntity entity);

    /**
     * 管理员审批
     * 同意
     *
     * @param id
     * @param operator
     * @param currentDate
     */
    void doAgree(Long id, String operator, Date currentDate);

    /**
     * 管理员审批
     * 拒绝
     *
     * @param id
     * @param operator
     * @param currentDate
     * @param rejectDate
     */
    void doReject(Long id, String operator, Date currentDate, Date  rejectDate);


    /**
     * 手动取消
     *
     * @param id
     * @param currentDate
     */
    void doCancel(Long id, Date currentDate);

    /**
     * 开发者审批
     * 已完成
     *
     * @param id
     */
    void doComplete(Long id);

    /**
     * 开发者审批
     * 成功
     *
     * @param id
     */
    void doSuccess(Long id);

    List<AmbPostsaleOrdersEntity> findAllByIds(List<Long> ids);

    List<AmbPostsaleOrdersEntity> findAllByOrderId(Long orderId);

    /*
     * 查询开发者售后审核列表
     */
    List<AmbPostsaleOrdersViewDto> findPageList(Long developerId, List<Long> appIds, Integer start, Integer limit);

    /*
     * 查询售后审核列表的条数
     */
    Long findPageCount(Long developerId, List<Long> appIds);

    Long findDealingCount();
}

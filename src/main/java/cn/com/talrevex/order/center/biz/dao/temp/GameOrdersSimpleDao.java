/*
 * Declares data access for GameOrdersEntity records. It covers lookup by id, by a list of ids, or
 * by app plus developer business id, and single-record insertion. It also declares per-consumer
 * counts within a game, filtered by free or limited plays, prize, or game-config id, plus a query
 * returning overdue order ids.
 */
package cn.com.talrevex.order.center.biz.dao.temp;

import cn.com.talrevex.order.center.biz.entity.temp.GameOrdersEntity;

import java.util.Date;
import java.util.List;

public interface GameOrdersSimpleDao {


    public GameOrdersEntity find(Long id);

    public GameOrdersEntity findByAppAndDeveloperBizId(Long appId, String developerBizId);

    public List<GameOrdersEntity> findByIds(List<Long> ids);


    public void insert(GameOrdersEntity gameOrdersEntity);


    public Integer findConsumerFreeNumber(Long consumerId, Long gameId);

    /**
     * The ByDate variants add a start and end Date to the consumer and game filters of the method
     * above.
     */
    public Integer findConsumerFreeNumberByDate(Long consumerId, Long gameId, Date start, Date end);

    public Integer findConsumerLimitNumber(Long consumerId, Long gameId);

    public Integer findConsumerLimitNumberByDate(Long consumerId, Long gameId, Date start, Date end);

    public Integer countConsumerByPrizeId(Long consumerId, Long gameId, Long prizeId);

    public Integer countConsumerByGameConfigTalrevexId(Long consumerId, Long gameConfigTalrevexId);

    public List<Long> findOverdueOrder();

}

/*
 * Puts a developer notification row for a finished main order into the notify queue. It loads the
 * order, skips activity-style charge modes and orders whose status is neither success nor fail,
 * looks up the consumer, and builds a queue entry pointing back at the order. Every failure is
 * logged and swallowed, so callers never see an exception and no row is written in that case.
 */
package cn.com.talrevex.order.center.biz.service.notify.impl;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.bo.OrderReadManagerBo;
import cn.com.talrevex.order.center.biz.dao.notify.NotifyQueueDao;
import cn.com.talrevex.order.center.biz.entity.consumer.NotifyQueueEntity;
import cn.com.talrevex.order.center.biz.service.notify.NotifyQueueInsertService;
import cn.com.talrevex.service.domain.dataobject.ConsumerDO;
import cn.com.talrevex.service.remoteservice.RemoteConsumerService;

import java.util.Date;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class NotifyQueueInsertServiceImpl implements NotifyQueueInsertService{
	
    private static Logger log = LoggerFactory.getLogger(NotifyQueueInsertServiceImpl.class);
	
	@Autowired
	private NotifyQueueDao notifyQueueDAO;
	@Autowired
	private OrderReadManagerBo orderReadManagerBo;
	@Resource
	private RemoteConsumerService remoteConsumerService;


	@Override
	public void insertMainOrderNotifyQueueIfNesscery(
			Long orderId,Long consumerId) {
		try {
			OrdersDto order =orderReadManagerBo.find(orderId, consumerId);
            // The charge mode is checked against ten fixed values; any other mode, including null,
            // falls through to the status check.
            if ("turntable".equals(order.getChargeMode())) {
                // 抽奖走另外一张表
                return;
            }
            if ("singlelottery".equals(order.getChargeMode())) {
                // 新抽奖走另外一张表
            	return;
            }
            if ("manuallottery".equals(order.getChargeMode())) {
                // 手动抽奖走另外一张表
            	return;
            }
            if ("hdtool".equals(order.getChargeMode())) {
                // 开心互动走另外一张表
                return;
            }
            if ("game".equals(order.getChargeMode())) {
                // 游戏走另外一张表
                return;
            }
            if ("question".equals(order.getChargeMode())) {
                // 问卷走另外一张表
                return;
            }
            if ("quizz".equals(order.getChargeMode())) {
                // 问卷走另外一张表
                return;
            }
            if ("guess".equals(order.getChargeMode())) {
                // 竞猜走另外一张表
                return;
            }
            if ("ngame".equals(order.getChargeMode())) {
                // 游戏走另外一张表
                return;
            }
            if ("activity".equals(order.getChargeMode())) {
                // 活动走另外一张表
                return;
            }

            // Only the two final states pass: "success" and "fail" continue, anything else,
            // including null, returns without a row.
            if (! ("success".equals(order.getStatus()) || "fail".equals(order.getStatus()))) {
                // 订单状态不对，不能加入队列，比如状态是结算中或结算失败等，暂时不通知给开发者
                return;
            }

            // The consumer is looked up by the order's own consumerId rather than the argument,
            // and supplies the partner user id.
            ConsumerDO consumer = remoteConsumerService.find(order.getConsumerId());

            NotifyQueueEntity nq = new NotifyQueueEntity();
            nq.setAppId(order.getAppId());
            nq.setConsumerId(order.getConsumerId());
            nq.setDeveloperBizId(order.getDeveloperBizId());
            nq.setTalrevexOrderNum(order.getOrderNum());
            // Without an error text the entity's field is left at its default instead of being set
            // to null.
            if (order.getError4Developer() != null) {
                nq.setError4developer(order.getError4Developer());
            }
            // nextTime is the current time and times is 0, so the row starts as a fresh entry with
            // no attempts counted.
            nq.setNextTime(new Date());
            nq.setPartnerUserId(consumer.getPartnerUserId());
            nq.setRelationId(order.getId());
            // relationType "orders" with relationId as the order's id ties the row back to the
            // main order table.
            nq.setRelationType("orders");
            // The result flag is derived from status: "success" gives true, and "fail", the only
            // other status that gets here, gives false.
            nq.setResult("success".equals(order.getStatus()) ? true : false);
            nq.setTimes(0);

            notifyQueueDAO.insert(nq);

        } catch (Exception e) {
            log.error("insertNotifyQueueIfNesscery error", e);
        }
		
	}

	

}

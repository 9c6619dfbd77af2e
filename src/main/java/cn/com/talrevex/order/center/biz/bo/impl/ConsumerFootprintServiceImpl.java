/*
 * Keeps a per-consumer record of past exchanges (footprints) in a remote store and uses it to
 * enforce exchange limits. validateFootprint counts matching footprints for the item type within a
 * day, month, batch or all-time window and compares the count with the limit from the degree
 * settings, the item or the app item. addFootprint appends a footprint after an order for limited
 * items, trimming old untagged entries when the list is full, then inserts or updates the record.
 * rollbackFootprint removes the footprint of one order. Both writers read the record, change the
 * list in one item-type column and write the whole record back, and they log and swallow every
 * exception.
 */
package cn.com.talrevex.order.center.biz.bo.impl;

import cn.com.talrevex.order.center.biz.bo.ConsumerFootprintService;
import cn.com.talrevex.order.center.biz.bo.QuantityLimitService;
import cn.com.talrevex.order.center.biz.tool.TimeProfile;
import cn.com.talrevex.service.domain.dataobject.ConsumerFootprintDO;
import cn.com.talrevex.service.domain.dataobject.FootprintDO;
import cn.com.talrevex.service.domain.dataobject.ItemDO;
import cn.com.talrevex.service.domain.vo.ItemKey;
import cn.com.talrevex.service.domain.vo.PriceDegree;
import cn.com.talrevex.service.remoteservice.RemoteConsumerFootPrintService;
import cn.com.talrevex.wolf.dubbo.DubboResult;
import cn.com.talrevex.wolf.utils.DateUtils;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * 消费者兑换足迹记录业务处理
 *
 */
@Service
public class ConsumerFootprintServiceImpl implements ConsumerFootprintService {

	/**
	 * Logs under the interface's name rather than this class's.
	 */
	private static Logger log = LoggerFactory.getLogger(ConsumerFootprintService.class);

	/**
	 * Remote store of footprint records, read per consumer and per column and written back whole.
	 */
	@Resource
	@Qualifier("remoteConsumerFootPrintService")
	private RemoteConsumerFootPrintService remoteConsumerFootPrintService;

	/**
	 * Decides which items are limited, and so whether addFootprint records anything at all.
	 */
	@Autowired
    private QuantityLimitService quantityLimitService;

	/**
	 * 根据消费者id查找兑换足迹
	 * @param consumerId
	 * @return
	 */
	@Override
	public ConsumerFootprintDO findByConsumerId(Long consumerId) {
		// TimeProfile.enter and release bracket the remote call, and the finally keeps them paired
		// even when the call throws.
		try {
			TimeProfile.enter("findConsumerFootprint");
			DubboResult<ConsumerFootprintDO> dubboResult = remoteConsumerFootPrintService.findByConsumerId(consumerId);
			return dubboResult.getResult();
		} finally {
			TimeProfile.release();
		}
	}

    /**
     * 验证足迹是否超过兑换限制
     *
     * @param footprintData
     * @param itemKey
     * @param degree
     * @return true 可以兑换 false 超过限制
     */
    @Override
    public Boolean validateFootprint(ConsumerFootprintDO footprintData, ItemKey itemKey, String degree) {

        //首先，如果是虚拟商品，限制只与兑换的数量有关，与档位无关
        if ("virtual".equals(itemKey.getItemType())) {
            // Virtual items are limited by count only, so clearing degree skips the per-degree
            // branch below.
            degree = null;
        }

        // No record, or no footprints for this type, means nothing has been exchanged yet, so the
        // exchange is allowed.
        if (footprintData == null) {
            return true;
        }
        List<FootprintDO> footprints = footprintData.getColumnDataByType(itemKey.getItemType());
        if (footprints == null || footprints.size() < 1) {
            return true;
        }

        // Counts matching past exchanges in the active window; the exchange is refused once this
        // count reaches the limit.
        int tmpNum = 0;     //历史已兑换数量

        // Talrevex items check limits in order: per-degree limit, then item limit, then app item
        // limit, and only the first that applies is used.
        if (itemKey.isItemMode() || itemKey.isTalrevexAppItemMode()) {

            ItemDO item = itemKey.getItem();
            //话费/流量档位限制
            if (degree != null && item.isDegree()) {
                // The app item's customPrice overrides the item's when an app item exists.
                String customPrice = itemKey.getAppItem() == null ? item.getCustomPrice() : itemKey.getAppItem().getCustomPrice();
                PriceDegree pd = new PriceDegree(customPrice);
                Map<String, String> map= pd.getLimitByDegree(String.valueOf(degree));
                String limitCount = map == null ? null : map.get("limitCount");
                String limitScope = map == null ? null : map.get("limitScope");
                //限制信息为空
                if(StringUtils.isEmpty(limitCount) || StringUtils.isEmpty(limitScope)){
                    // A missing limitCount or limitScope for this degree means no limit.
                    return true;
                }
                // Each scope counts footprints of this item with the same degree; an unknown scope
                // leaves the count at 0.
                if(limitScope.equals("everyday")){   //每天限制
                    //指定时间之后的总兑换数
                    long today = DateUtils.getTodayZeroTimeInMillis();
                    // Only footprints created strictly after today's midnight count.
                    for (FootprintDO footprintDO : footprints) {
                        if (footprintDO.getItemId() != null && footprintDO.getGmtCreate() > today
                                && footprintDO.getItemId().equals(itemKey.getItem().getId())
                                && footprintDO.getDegree().equals(degree)) {
                            tmpNum++;
                        }
                    }
                }else if(limitScope.equals("month")){ //仅限每月
                    //指定月时间之后的总兑换数
                    long firstDay = DateUtils.getMonthFirstDayTimeInMillis();
                    // The month window is exclusive at both ends: after the first instant of this
                    // month and before the first instant of next month.
                    long lastDay = DateUtils.getNextMonthFirstDayTimeInMillis();
                    for (FootprintDO footprintDO : footprints) {
                        if (footprintDO.getItemId() != null && footprintDO.getGmtCreate() > firstDay && footprintDO.getGmtCreate() < lastDay
                            && footprintDO.getItemId().equals(itemKey.getItem().getId())
                            && footprintDO.getDegree().equals(degree)) {
                            tmpNum++;
                        }
                    }
                }else if(limitScope.equals("forever")){   //永久限制
                    //总兑换数
                    for (FootprintDO footprintDO : footprints) {
                        if (footprintDO.getItemId() != null
                                && footprintDO.getItemId().equals(itemKey.getItem().getId())
                                && footprintDO.getDegree().equals(degree)) {
                            tmpNum++;
                        }
                    }
                }
                // E.g. limitCount "2" with two footprints today for this item and degree gives 2
                // >= 2, so the exchange is refused.
                if (tmpNum >= Integer.valueOf(limitCount)) {
                    return false;
                }
                return true;

            }

            //商品/应用商品数量限制
            if (itemKey.getItem().getLimitCount() == null) {
                // App item limits apply only when the item itself has no limitCount; an app item
                // scope other than everyday or forever counts nothing.
                if (itemKey.getAppItem() != null && itemKey.getAppItem().getLimitCount() != null) {
                    if (itemKey.getAppItem().getLimitScope().equals("everyday")) {
                        //指定时间之后的总兑换数
                        long today = DateUtils.getTodayZeroTimeInMillis();
                        for (FootprintDO footprintDO : footprints) {
                            if (footprintDO.getAppItemId() != null && footprintDO.getGmtCreate() > today
                                    && footprintDO.getAppItemId().equals(itemKey.getAppItem().getId())) {
                                tmpNum++;
                            }
                        }
                    } else if (itemKey.getAppItem().getLimitScope().equals("forever")) {
                        //总兑换数
                        for (FootprintDO footprintDO : footprints) {
                            if (footprintDO.getAppItemId() != null
                                    && footprintDO.getAppItemId().equals(itemKey.getAppItem().getId())) {
                                tmpNum++;
                            }

                        }
                    }
                    if (tmpNum >= itemKey.getAppItem().getLimitCount()) {
                        return false;
                    }
                    return true;
                }
                return true;
            }
            // Item limits support everyday and forever by item id, and batch by relationId.
            if (itemKey.getItem().getLimitScope().equals("everyday")) {
                //指定时间之后的总兑换数
                long today = DateUtils.getTodayZeroTimeInMillis();
                for (FootprintDO footprintDO : footprints) {
                    if (footprintDO.getItemId() != null && footprintDO.getGmtCreate() > today
                            && footprintDO.getItemId().equals(itemKey.getItem().getId())) {
                        tmpNum++;
                    }
                }
            } else if (itemKey.getItem().getLimitScope().equals("forever")) {
                //总兑换数
                for (FootprintDO footprintDO : footprints) {
                    if (footprintDO.getItemId() != null && footprintDO.getItemId().equals(itemKey.getItem().getId())) {
                        tmpNum++;
                    }

                }
            } else if (itemKey.getItem().getLimitScope().equals("batch")) {
                //同批次的总兑换数
                for (FootprintDO footprintDO : footprints) {
                    // Batch scope counts footprints whose relationId equals the item's batch id as
                    // a string, which addFootprint sets for coupons, so every item sharing the
                    // batch counts.
                    if (footprintDO.getRelationId() != null && itemKey.getItem().getBatchId() != null
                            && footprintDO.getRelationId().equals(itemKey.getItem().getBatchId().toString())) {
                        tmpNum++;
                    }

                }
            }

            // Reaching the item limit refuses; otherwise control falls through to the final true.
            if (tmpNum >= itemKey.getItem().getLimitCount()) {
                return false;
            }
        } else if (itemKey.isSelfAppItemMode()) {
            // Self-owned app items use only the app item limit, with forever or everyday scope.
            if (itemKey.getAppItem().getLimitCount() == null) {
                return true;
            }
            if (itemKey.getAppItem().getLimitScope().equals("forever")) {
                for (FootprintDO footprintDO : footprints) {
                    if (footprintDO.getAppItemId() != null
                            && footprintDO.getAppItemId().equals(itemKey.getAppItem().getId())) {
                        tmpNum++;
                    }
                }
            } else if (itemKey.getAppItem().getLimitScope().equals("everyday")) {
                //指定时间之后的总兑换数
                long today = DateUtils.getTodayZeroTimeInMillis();
                for (FootprintDO footprintDO : footprints) {
                    if (footprintDO.getAppItemId() != null && footprintDO.getGmtCreate() > today
                            && footprintDO.getAppItemId().equals(itemKey.getAppItem().getId())) {
                        tmpNum++;
                    }
                }
            }

            if (tmpNum >= itemKey.getAppItem().getLimitCount()) {
                return false;
            }
        }

        // Also reached when the mode matches none of the branches.
        return true;
    }

   /**
	 * 添加兑换足迹
	 *
	 * @param orderId
	 * @param consumerId
	 * @param itemKey
	 */
	@Override
	public void addFootprint(Long consumerId, Long orderId, ItemKey itemKey, String degree) {

		// Any failure below is logged with the order id and swallowed, so the caller never sees an
		// exception from recording a footprint.
		try {

            //只有限制数量的商品才记录足迹
		    if (!quantityLimitService.isLimit(itemKey)) {
		        // Unlimited items leave no footprint, which keeps the stored lists to what
		        // validateFootprint counts.
		        return;
            }

			String coulum = ConsumerFootprintDO.getColumnByType(itemKey.getItemType());
			ConsumerFootprintDO footprintData = null;

			DubboResult<ConsumerFootprintDO> dubboResult = remoteConsumerFootPrintService.findByColumnAndConsumerId(consumerId,coulum);
			if (!dubboResult.isSuccess()) {
				// A failed lookup leaves the stored record untouched.
				log.error("查询兑换足迹失败: orderId=" + orderId);
				return;
			} else if (dubboResult.getResult() == null) {
				// An absent record starts a fresh record whose id is null, so
				// it is inserted below rather than updated.
				footprintData = new ConsumerFootprintDO(true);
			} else {
				footprintData = dubboResult.getResult();
			}

			List<FootprintDO> footprints = footprintData.getColumnDataByType(itemKey.getItemType());

			//超过最大条数时，删除老的无标记足迹
			if (footprints.size() >= FootprintDO.MAX_NUM) {
				// With size equal to MAX_NUM, removeNum is 0 and the loop removes one untagged
				// footprint, making room for the new one; tagged footprints are never removed
				// here.
				int removeNum = footprints.size() - FootprintDO.MAX_NUM;
                int tempRemoveNum = 0;   //临时移出的条数，初始为0
                Iterator<FootprintDO> it = footprints.iterator();
				while (it.hasNext() && tempRemoveNum <= removeNum) {
					FootprintDO fp = it.next();
					if (StringUtils.isEmpty(fp.getTag())) {
						it.remove();
                        tempRemoveNum++;
					}
				}
			}
			// 时间+商品+订单
			FootprintDO footprint = new FootprintDO();
			// Each footprint records the order, the item or app item, the degree and the time,
			// which are the fields validateFootprint matches on.
			footprint.setOrderId(orderId);
			footprint.setAppItemId(itemKey.getAppItem() != null ? itemKey.getAppItem().getId() : null);
            footprint.setItemId(itemKey.getItem() != null ? itemKey.getItem().getId() : null);
			footprint.setDegree(degree);
			footprint.setGmtCreate(System.currentTimeMillis());

			if(quantityLimitService.isLimit(itemKey)){
			    // Tagged footprints survive the trim above.
			    footprint.setTag(FootprintDO.TAG_LIMIT);
            }

			//优惠券类型需要这个标示
            if("coupon".equals(itemKey.getItemType()) && itemKey.getItem() != null && itemKey.getItem().getBatchId() != null){
                // The coupon batch id stored here is what batch-scope limits compare against.
                footprint.setRelationId(itemKey.getItem().getBatchId().toString());
            }

			footprints.add(footprint);
			// The updated list is written back into this item type's column before the record is
			// saved.
			footprintData.setColumnByType(itemKey.getItemType(), footprints);
			footprintData.setConsumerId(consumerId);

			// A null id means a new record, which gets creation and modified times and is
			// inserted; otherwise only the modified time changes and the record is updated by
			// consumer id.
			if (footprintData.getId() == null) {
				footprintData.setGmtCreate(new Date());
				footprintData.setGmtModified(new Date());
				remoteConsumerFootPrintService.insert(footprintData);
			} else {
				footprintData.setGmtModified(new Date());
				remoteConsumerFootPrintService.updateByConsumerId(footprintData);
			}
		} catch (Exception e) {
			log.error("添加兑换足迹异常: orderId=" + orderId, e);
		}

	}

	/**
	 * 回滚兑换足迹
	 *
	 * @param orderId
	 * @param consumerId
	 * @param itemKey
	 */
	@Override
	public void rollbackFootprint(Long consumerId, Long orderId, ItemKey itemKey) {

		try {

			// Reads only this item type's column; a failed lookup or no record means there is
			// nothing to roll back.
			String coulum = ConsumerFootprintDO.getColumnByType(itemKey.getItemType());
			ConsumerFootprintDO footprintData = null;

			DubboResult<ConsumerFootprintDO> dubboResult = remoteConsumerFootPrintService.findByColumnAndConsumerId(consumerId,coulum);
			if (!dubboResult.isSuccess() || dubboResult.getResult() == null) {
				return;
			} else {
				footprintData = dubboResult.getResult();
			}

			List<FootprintDO> footprints = footprintData.getColumnDataByType(itemKey.getItemType());

			if (footprints == null) {
				return;
			}
			// Only the first footprint with this order id is removed; if none matches, the record
			// is still written back with a new modified time.
			Iterator<FootprintDO> it = footprints.iterator();
			while (it.hasNext()) {
				FootprintDO fp = it.next();
				if (fp.getOrderId().equals(orderId)) {
					it.remove();
					break;
				}
			}

			footprintData.setColumnByType(itemKey.getItemType(), footprints);

			footprintData.setGmtModified(new Date());
			remoteConsumerFootPrintService.updateByConsumerId(footprintData);
		} catch (Exception e) {
			// Failures are logged with the order id and swallowed, as in addFootprint.
			log.error("回滚兑换足迹异常： orderId=" + orderId, e);
		}

	}

}

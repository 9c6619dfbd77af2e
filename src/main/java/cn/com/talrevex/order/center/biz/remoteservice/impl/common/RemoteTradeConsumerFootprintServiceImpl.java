/*
 * Spring service implementing the consumer footprint remote interface without doing any work of
 * its own.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.common;

import cn.com.talrevex.order.center.api.remoteservice.common.RemoteTradeConsumerFootprintService;
import cn.com.talrevex.order.center.biz.bo.ConsumerFootprintService;
import cn.com.talrevex.service.domain.dataobject.ConsumerFootprintDO;
import cn.com.talrevex.service.domain.vo.ItemKey;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Footprint operations are disabled: lookups return null and updates do nothing.
 */
@Service
public class RemoteTradeConsumerFootprintServiceImpl implements RemoteTradeConsumerFootprintService {
	
	/**
	 * Nothing in this class's methods reads this field.
	 */
	@Autowired
	private ConsumerFootprintService consumerFootprintService;

	@Override
	public ConsumerFootprintDO findByConsumerId(Long consumerId) {
		return null;
	}

    @Override
    public Boolean validateFootprint(ConsumerFootprintDO footprintData, ItemKey itemKey,
            String degree) {
        // Returning a null Boolean means a caller that unboxes the result, as in an if condition,
        // gets a NullPointerException; comparing with Boolean.TRUE avoids that.
        return null;
    }

    @Override
    public void addFootprint(Long consumerId, Long orderId, ItemKey itemKey, String degree) {
    }

    /**
     * Since addFootprint stores nothing, this has nothing to undo, so calling either one in any
     * order or any number of times leaves no trace.
     */
    @Override
    public void rollbackFootprint(Long consumerId, Long orderId, ItemKey itemKey) {
    }
}

/*
 * Spring service that exposes per-app marquee data by forwarding to the injected
 * ChomeMarqueeService. Callers can read the stored order ids as a single string, append an order
 * id, set one through setByCas, or fetch the entries as DTOs.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.common;

import cn.com.talrevex.order.center.api.dto.ChomeMarqueeDto;
import cn.com.talrevex.order.center.api.remoteservice.common.RemoteChomeMarqueeService;
import cn.com.talrevex.order.center.biz.bo.ordercreate.ChomeMarqueeService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteChomeMarqueeServiceImpl implements RemoteChomeMarqueeService {

	@Autowired
	private ChomeMarqueeService chomeMarqueeService;
	@Override
	public String getAppMarqueeOrderIds(Long appId) {
		return chomeMarqueeService.getAppMarqueeOrderIds(appId);
	}

	@Override
	public void addAppMarqueeOrderIds(Long appId, Long orderId) {
		chomeMarqueeService.addAppMarqueeOrderIds(appId, orderId);
	}

	/**
	 * The Integer result comes straight from the delegate; this layer neither retries nor
	 * interprets it.
	 */
	@Override
	public Integer setByCas(Long appId, Long orderId) {
		return chomeMarqueeService.setByCas(appId, orderId);
	}

	/**
	 * The returned list is the delegate's own, passed back without copying.
	 */
	@Override
	public List<ChomeMarqueeDto> getChomeMarqueeVOs(Long appId) {
		return chomeMarqueeService.getChomeMarqueeVOs(appId);
	}

}

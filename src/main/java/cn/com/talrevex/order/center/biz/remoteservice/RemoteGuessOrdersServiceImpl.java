/*
 * Remote facade for a guess-order lookup that forwards to GuessOrdersService and wraps the result
 * with DubboResult.successResult.
 */
package cn.com.talrevex.order.center.biz.remoteservice;

import cn.com.talrevex.order.center.api.dto.GuessOrdersDto;
import cn.com.talrevex.order.center.api.remoteservice.RemoteGuessOrdersService;
import cn.com.talrevex.order.center.biz.service.guess.GuessOrdersService;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteGuessOrdersServiceImpl implements RemoteGuessOrdersService {

	@Autowired
	private GuessOrdersService guessOrdersService;
	
	@Override
	public DubboResult<GuessOrdersDto> findById(Long consumerId, Long id) {
		// consumerId comes first and id second, and they reach the delegate in that same order;
		// because both are Long, swapped arguments at a call site still compile.
		return DubboResult.successResult(guessOrdersService.findById(consumerId, id));
	}

}

/*
 * Fetches a guess order through the handle using both a consumer id and an order id, and returns
 * it copied into the guess order DTO.
 */
package cn.com.talrevex.order.center.biz.service.guess;

import cn.com.talrevex.order.center.api.dto.GuessOrdersDto;
import cn.com.talrevex.order.center.biz.handle.GuessOrdersHandle;
import cn.com.talrevex.wolf.utils.BeanUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GuessOrdersService {

    @Autowired
    private GuessOrdersHandle guessOrdersHandle;

    /**
     * The consumer id comes first here, and both ids go to the handle in that same order.
     */
    public GuessOrdersDto findById(Long consumerId, Long id) {
        return BeanUtils.copy(guessOrdersHandle.findById(consumerId, id), GuessOrdersDto.class);
    }

}

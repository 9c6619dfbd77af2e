/*
 * Reads pay-channel orders by id as DTOs and updates their payback money, delegating both to the
 * DAO.
 */
package cn.com.talrevex.order.center.biz.service.credits;

import cn.com.talrevex.order.center.api.dto.AmbPaychannelOrdersDto;
import cn.com.talrevex.order.center.biz.dao.credits.AmbPaychannelOrdersDao;
import cn.com.talrevex.wolf.utils.BeanUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AmbPaychannelOrdersService {

    @Autowired
    private AmbPaychannelOrdersDao ambPaychannelOrdersDao;

    public AmbPaychannelOrdersDto findById(Long id) {
        return BeanUtils.copy(ambPaychannelOrdersDao.findById(id), AmbPaychannelOrdersDto.class);
    }

    public int updatePayBackMoneyByIdAndStatusSuccess(Long id, Long payBackMoney){
        // Passes the DAO's int result back unchanged, so any check on whether a row was updated is
        // left to the caller.
        return ambPaychannelOrdersDao.updatePayBackMoneyByIdAndStatusSuccess(id,payBackMoney);
    }

}

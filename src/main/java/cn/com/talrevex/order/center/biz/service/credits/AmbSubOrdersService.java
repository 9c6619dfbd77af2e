/*
 * Wraps the sub-order DAO. The single lookup converts the DAO result to a DTO, and every other
 * call passes a sub-order id, plus a remark or money amount where taken, straight to a DAO update
 * and returns its int result unchanged.
 */
package cn.com.talrevex.order.center.biz.service.credits;

import cn.com.talrevex.order.center.api.dto.AmbSubOrdersDto;
import cn.com.talrevex.order.center.biz.dao.credits.AmbSubOrdersDao;
import cn.com.talrevex.wolf.utils.BeanUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AmbSubOrdersService {

    @Autowired
    private AmbSubOrdersDao ambSubOrdersDao;

    public int updateSettleStatusWaitSettleBySubId(Long subId) {
        return ambSubOrdersDao.updateSettleStatusWaitSettleBySubId(subId);
    }

    public AmbSubOrdersDto findSubOrderById(Long id) {
        // The returned DTO is a converted object of a different type from what the DAO returned.
        return BeanUtils.copy(ambSubOrdersDao.findSubOrderById(id), AmbSubOrdersDto.class);
    }

    public int updateSettleStatusSettleBySubId(Long subId) {
        return ambSubOrdersDao.updateSettleStatusSettleBySubId(subId);
    }

    public int updateRemarkBySubId(Long subId, String remark) {
        return ambSubOrdersDao.updateRemarkBySubId(subId, remark);
    }

    public int updateSettleStatusNoneBySubId(Long subId, Long money) {
        // The money argument is forwarded together with the sub id, and neither value is checked
        // here.
        return ambSubOrdersDao.updateSettleStatusNoneBySubId(subId, money);
    }

    public int updateShipStatus4ReceivedAtCreate(Long subId) {
        return ambSubOrdersDao.updateShipStatus4ReceivedAtCreate(subId);
    }
}

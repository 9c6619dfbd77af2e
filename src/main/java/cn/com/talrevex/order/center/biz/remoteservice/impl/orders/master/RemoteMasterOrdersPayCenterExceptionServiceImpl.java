/*
 * Stores orders together with a pay-center exception message and reads that data back as exception
 * order ids and as a backup by order id; it also updates messages. Each call is delegated to
 * MasterOrdersPayCenterExceptionService.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.orders.master;

import cn.com.talrevex.order.center.api.dto.orders.OrdersBackupDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.remoteservice.orders.master.RemoteMasterOrdersPayCenterExceptionService;
import cn.com.talrevex.order.center.biz.service.orders.master.MasterOrdersPayCenterExceptionService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteMasterOrdersPayCenterExceptionServiceImpl implements RemoteMasterOrdersPayCenterExceptionService {

    @Autowired
    private MasterOrdersPayCenterExceptionService exceptionService;

    @Override
    public OrdersDto insert(OrdersDto order,String mes) {
        exceptionService.insert(order,mes);
        // Returns the same order object that was passed in after the insert, not a copy read back
        // from storage.
        return order;
    }

    @Override
    public List<Long> findExceptionIDs(int precessCount) {
        // precessCount goes to the service unchanged; the service decides how it limits the id
        // list.
        return exceptionService.findExceptionIDs(precessCount);
    }

    @Override
    public OrdersBackupDto findOrdersBackupById(Long orderId) {
        return exceptionService.findOrdersBackupById(orderId);
    }

    @Override
    public int updatePayCenterMessage(String mes,Long id){
        return exceptionService.updatePayCenterMessage(mes,id);
    }

}

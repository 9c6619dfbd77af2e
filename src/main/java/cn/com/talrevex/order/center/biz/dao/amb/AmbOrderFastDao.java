/*
 * Declares operations on fast-order records. It inserts records, deletes them by order id with or
 * without a type, and looks them up by order id or by order id and type. Time-based scans find
 * records by scan time or by expiry.
 */
package cn.com.talrevex.order.center.biz.dao.amb;

import cn.com.talrevex.order.center.biz.entity.amb.AmbOrderFastEntity;

import java.util.List;

public interface AmbOrderFastDao {
    int insert(AmbOrderFastEntity deliveryLongTimeEntity);

    //根据orderid删除
    int deleteByTypeAndOrderId(Long orderId, String type);

    int deleteByOrderId(Long orderId);

    //查找对象
    AmbOrderFastEntity findForUpdate(Long orderId);

    AmbOrderFastEntity findByOrderIdAndType(Long orderId, String type);

    /**
     *
     * @param scanTime 扫描时间点
     * @return
     */
    List<AmbOrderFastEntity> findByTypeAndScanTime(String scanTime);
    /**
     * Takes a type, an int expiry value and an int count, while the scan-time lookup above takes
     * only a string.
     */
    List<AmbOrderFastEntity> findExpiredByType(String type, int expiredTime, int count);


}

/*
 * Declares the notice sent after each exchange-record insert or update.
 */
package cn.com.talrevex.order.center.biz.service.crecord;

public interface CrecordService {


    void sendSyncMessage(Long consumerId,Long pk);
}

package cn.com.talrevex.order.center.biz.service.notify;

/**
 * 发送给开发者通知服务
 */
public interface NotifyQueueInsertService {

    public void insertMainOrderNotifyQueueIfNesscery(Long id, Long consumerId);

}

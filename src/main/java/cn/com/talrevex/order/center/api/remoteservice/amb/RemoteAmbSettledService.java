package cn.com.talrevex.order.center.api.remoteservice.amb;

public interface RemoteAmbSettledService {

    /**
     * 多多客的结算,这个是精确结算
     *
     * @param orderId     订单Id
     * @param appId       应用Id
     * @throws Exception
     */
    void ambSettled(Long orderId,Long appId) throws Exception;

}

/*
 * Reads an app's list of marquee order ids from memcached, under a key built from the
 * MS_CHOME_MARQUEE namespace.
 */
package cn.com.talrevex.order.center.biz.temp;

import cn.com.talrevex.order.center.biz.support.MemcachedSpace;
import cn.com.talrevex.service.item.remoteservice.RemoteItemKeyService;
import cn.com.talrevex.service.remoteservice.RemoteAppService;

import net.spy.memcached.MemcachedClient;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ChomeMarqueeService {

    @Autowired
    private MemcachedClient memcachedClient;
    @Autowired
    private RemoteItemKeyService remoteItemKeyService;
    @Autowired
    private RemoteAppService remoteAppService;

    /**
     * 获取缓存key
     * @param appId
     * @return
     */
    private String getAppKey(Long appId)
    {
        // The key is the number, a dash, then the id, for example "112-7"; a null appId gives
        // "112-null".
        String key = MemcachedSpace.MS_CHOME_MARQUEE + "-" + appId;
        return key;
    }

	public String getAppMarqueeOrderIds(Long appId)
    {
        // Returns null when the key is not cached; a stored value that is not a String throws a
        // ClassCastException.
        return (String)memcachedClient.get(getAppKey(appId));
    }

    public void addAppMarqueeOrderIds(Long appId, Long orderId)
    {
    }    

}

/*
 * Sends an HTTP notification when an item of one fixed app is put on or taken off the shelf. Each
 * ItemEvent listener checks the item's app id against the appId field. It then signs the name,
 * position, event, timestamp, appKey and appSecret with SignTool, and builds a query string
 * without the secret. sendNotify posts that query string to a base URL read from memcached, or
 * from the partner.notify.url property when the cache has none. All failures are logged and
 * swallowed, so a failed notification never reaches the code that fired the event.
 */
package cn.com.talrevex.order.center.biz.event.eventlistenner.realtime;

import cn.com.talrevex.credits.sdk.SignTool;
import cn.com.talrevex.order.center.biz.core.event.TalrevexEventsRegister;
import cn.com.talrevex.order.center.biz.core.event.ItemEvent;
import cn.com.talrevex.service.domain.vo.ItemKey;
import cn.com.talrevex.service.item.domain.vo.ItemKeyVO;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import net.rubyeye.xmemcached.MemcachedClient;

import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/**
 * 资源后台item上下架事件通知
 */
@Component
public class StatusModifyRealtime implements InitializingBean {
	/**
	 * Source of the notification base URL. Its cached value takes priority over the configured
	 * property.
	 */
	@Autowired
	private MemcachedClient memcachedClient;
	@Autowired
	private Environment environment;
	/**
	 * Shared by both listeners and sendNotify.
	 */
	protected Logger log = LoggerFactory.getLogger(StatusModifyRealtime.class);
	// 接收上下架通知的应用ID
	private Long appId = 1534l;




	@Override
	public void afterPropertiesSet() throws Exception {
		TalrevexEventsRegister.get().registItemEvent(new ItemEvent.ItemEventListener() {
			@Override
			public void onShelfOn(ItemKey itemKey) {
				try {
					// Events for other apps are ignored. A null itemKey or a null app id throws a
					// NullPointerException, which the outer catch logs.
					if (itemKey.getApp() != null && itemKey.getApp().getId().equals(appId)) {
						// 需要拼接的url参数
						Map<String, String> paramsMap = new HashMap<>();
						// Only the title is taken from the value object.
						ItemKeyVO vo = new ItemKeyVO(itemKey);
						// 商品名称
						String name = vo.getTitle();
						// 签名与请求使用同一时间戳
						String timestamp = System.currentTimeMillis() + "";
						//参与签名的参数放入map
						paramsMap.put("name", name);
						paramsMap.put("position", "item");
						paramsMap.put("event", "shelf-on");
						paramsMap.put("timestamp", timestamp);
						paramsMap.put("appKey", itemKey.getApp().getAppKey());
						// The secret takes part in signing only. It is not copied into the query
						// string below, so the receiver needs its own copy to check the signature.
						paramsMap.put("appSecret", itemKey.getApp().getAppSecret());
						//生成用于请求的签名值
						String sign = SignTool.sign(paramsMap);
						//encode商品名
						name = URLEncoder.encode(name, "utf-8");
						//生成签名后用于发送请求商品名、appKey、sign
						String params = "position=item&name=" + name +"&event=" + "shelf-on" + "&timestamp=" + timestamp
								+ "&appKey=" + itemKey.getApp().getAppKey() + "&sign=" + sign;
						// The inner catch logs the app id for send failures. The outer catch
						// covers failures while building the parameters, such as URL encoding.
						try {
							sendNotify(itemKey.getApp().getId(), params);
						} catch (Exception e) {
							log.error("上架通知异常,appId=" + itemKey.getApp().getId(), e);
						}
					}
				} catch (Exception e) {
					log.error("上架通知异常：", e);
				}

			}

			@Override
			public void onShelfOff(ItemKey itemKey) {
				try {
					// Same flow as onShelfOn. Only the event value "shelf-off" differs, both in
					// the signed map and in the query string.
					if (itemKey.getApp() != null && itemKey.getApp().getId().equals(appId)) {
						// 需要拼接的url参数
						Map<String, String> paramsMap = new HashMap<>();
						ItemKeyVO vo = new ItemKeyVO(itemKey);
						// 商品名称
						String name = vo.getTitle();
						// 签名与请求使用同一时间戳
						String timestamp = System.currentTimeMillis() + "";
						//参与签名的参数放入map
						paramsMap.put("name", name);
						paramsMap.put("position", "item");
						paramsMap.put("event", "shelf-off");
						paramsMap.put("timestamp", timestamp);
						paramsMap.put("appKey", itemKey.getApp().getAppKey());
						paramsMap.put("appSecret", itemKey.getApp().getAppSecret());
						//生成用于请求的签名值
						String sign = SignTool.sign(paramsMap);
						//encode商品名
						name = URLEncoder.encode(name, "utf-8");
						//生成签名后用于发送请求商品名、appKey、sign
						String params = "position=item&name=" + name +"&event=" + "shelf-off" + "&timestamp=" + timestamp
								+ "&appKey=" + itemKey.getApp().getAppKey() + "&sign=" + sign;
						try {
							sendNotify(itemKey.getApp().getId(), params);
						} catch (Exception e) {
							log.error("上架通知异常,appId=" + itemKey.getApp().getId(), e);
						}
					}
				} catch (Exception e) {
					log.error("下架通知异常：", e);
				}
			}

			@Override
			public void onDeleted(ItemKey itemKey) {
			}
		});
    }

    /**
     * 发送上下架通知
     */
    public void sendNotify(Long appId, String params) throws Exception {
        // 通知地址（上下架）
        String key = "105wochacha";
        // A cached URL overrides the configured one. The property is read only when the cache
        // returns null.
        String url = memcachedClient.get(key);
        if (url == null) {
            url = environment.getProperty("partner.notify.url");
        }
        // The parameters are appended raw, so the base URL must already end with "?" or "&" for
        // them to form a query string.
        url = url + params;
        // The parameters travel in the URL. The POST has no body.
        HttpPost request = new HttpPost(url);
        request.setConfig(getDefaultConfig());
        // A new client is built for each call and closed by try-with-resources. The response is
        // neither read nor checked, and network errors stop here, so callers only see errors from
        // the cache lookup or from building the request.
        try (CloseableHttpClient httpClient = HttpClientBuilder.create().build()) {
            log.info("上下架通知url:" + url);
            httpClient.execute(request);
        } catch (Exception e) {
            log.error("上下架通知网络异常:" + e.getMessage(), e);
        }
    }

    /**
     * Thirty seconds each for connecting, leasing a connection and waiting on the socket. A silent
     * endpoint can therefore hold the event thread for about that long per stage.
     */
    private static RequestConfig getDefaultConfig() {
        return RequestConfig.custom().setConnectTimeout(30000).setConnectionRequestTimeout(30000)
                .setSocketTimeout(30000).build();
    }

}

/*
 * Concrete pool for credits-consumption requests, exposed as one shared instance. Each app gets a
 * limit of 100 for both concurrency and the busy check, and the client is capped at 1000
 * connections overall with a 30-second keep-alive fallback.
 */
package cn.com.talrevex.order.center.biz.service.exchange.tool;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.concurrent.FutureCallback;
import org.apache.http.impl.client.DefaultConnectionKeepAliveStrategy;
import org.apache.http.impl.nio.client.CloseableHttpAsyncClient;
import org.apache.http.impl.nio.client.HttpAsyncClients;
import org.apache.http.protocol.HttpContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ThreadPoolConsumeCreditsService extends AbstractAsyncHttpClientPool {
	private static final Logger log = LoggerFactory.getLogger(ThreadPoolConsumeCreditsService.class);

	/**
	 * Created when the class loads; the superclass constructor then starts the client and the
	 * dispatcher.
	 */
	private static ThreadPoolConsumeCreditsService pool = new ThreadPoolConsumeCreditsService("consume_thread");
	
	public static ThreadPoolConsumeCreditsService get(){
		return pool;
	}
	private ThreadPoolConsumeCreditsService(){}
	private ThreadPoolConsumeCreditsService(String threadName){
		this.threadName = threadName;
	}
	@Override
	public Logger getLog() {
		return log;
	}
	@Override
	public int getAppBusyValve() {
		// An app counts as busy once its waiting plus running requests reach 100.
		return 100;
	}
	@Override
	public int getAppConcurrentValve() {
		// Up to 100 requests of one app run at once.
		return 100;
	}
	@Override
	public CloseableHttpAsyncClient getAsyncHttpClient() {
		// Allows 1000 connections in total but only 10 per route, so many concurrent requests to
		// one host wait to lease a connection, within the 60 s request timeout.
		return HttpAsyncClients
				.custom()
				.setDefaultRequestConfig(getDefaultConfig())
				.setMaxConnTotal(1000)
				.setMaxConnPerRoute(10)
				.setKeepAliveStrategy(new DefaultConnectionKeepAliveStrategy(){

					@Override
					public long getKeepAliveDuration(HttpResponse response,
							HttpContext context) {
						long d = super.getKeepAliveDuration(response, context);
						// -1 means the response set no keep-alive timeout; such connections are
						// then kept for 30000 ms.
						if(d == -1){
							return 30000;
						}else{
							return d;
						}
					}
					
				}).build();
	}
	/**
	 * Delegates unchanged, synchronizing on the same instance as the superclass method.
	 */
	@Override
	public synchronized void submit(Long appId, HttpUriRequest request,
			FutureCallback<HttpResponse> callback) {
		super.submit(appId, request, callback);
	}

}

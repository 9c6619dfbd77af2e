/*
 * Queues outgoing HTTP requests per application id and sends them through one shared asynchronous
 * client without letting any app exceed a fixed number of in-flight requests. Callers only enqueue
 * through submit, which bumps the app's waiting count. A single scheduled task drains the queues:
 * for each eligible app it polls a request, moves one unit from the waiting count to the running
 * count, and executes it. The CallbackProcesser wrapper gives the running unit back when the
 * request finishes, fails or is cancelled. The two counter maps also back the busy check and the
 * diagnostic dumps.
 */
package cn.com.talrevex.order.center.biz.service.exchange.tool;

import cn.com.talrevex.order.center.api.dto.log.HttpRequestLogDto;
import cn.com.talrevex.order.center.biz.constant.PredicateConstant;
import cn.com.talrevex.order.center.biz.service.log.StatHttpRequestLog;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.http.HttpResponse;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.concurrent.FutureCallback;
import org.apache.http.impl.nio.client.CloseableHttpAsyncClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract  class AbstractAsyncHttpClientPool {
	
	/**
	 * Read by the constructor as the name of the dispatcher task.
	 */
	protected  String threadName = "t_1";
	private static final Logger log = LoggerFactory.getLogger(AbstractAsyncHttpClientPool.class);
    /**
     * Replaced by a freshly built and started client whenever the dispatcher finds the current one
     * not running.
     */
    private CloseableHttpAsyncClient httpClient = null;
    /**
     * One thread, so dispatch passes never overlap one another.
     */
    private ScheduledExecutorService whileService = Executors.newScheduledThreadPool(1);
    
    //补充appIdBusy逻辑(appId 对应的连接数调用)
    private  Map<Long,AtomicInteger> runningStat = new ConcurrentHashMap<Long,AtomicInteger>();
    /**
     * Count of requests that are queued but not yet handed to the client, per app id.
     */
    private  Map<Long,AtomicInteger> waitRunStat = new ConcurrentHashMap<Long,AtomicInteger>();
    
    /**
     * FIFO of pending requests per app id; entries are created lazily by submit and never removed.
     */
    private  Map<Long,ConcurrentLinkedQueue<CallbackProcesser>> queue = new ConcurrentHashMap<Long,ConcurrentLinkedQueue<CallbackProcesser>>();

    abstract public Logger getLog();
    
    /**
     * Threshold on waiting plus running requests used by isAppBusy.
     */
    abstract public int getAppBusyValve();
    /**
     * Maximum number of requests one app may have running at once.
     */
    abstract public int getAppConcurrentValve();
    /**
     * Called here and on every restart, and the pool starts the result itself, so it should build
     * a new client each time.
     */
    abstract public CloseableHttpAsyncClient getAsyncHttpClient();
    /**
     * The client is started before the dispatcher is scheduled: first run after 1000 ms, then 10
     * ms after each run ends.
     */
    protected AbstractAsyncHttpClientPool(){
    	httpClient = getAsyncHttpClient();
        httpClient.start();
        // periodically moves queued requests of each app into the client while the app is under its concurrency limit
        whileService.scheduleWithFixedDelay(new Thread(new Runnable(){
			public void run() {
    			CallbackProcesser p = null;
				try {
					if(!httpClient.isRunning()){
						log.error(AbstractAsyncHttpClientPool.this.getClass().getName()+" httpClient not running,restart it");
						CloseableHttpAsyncClient client = getAsyncHttpClient();
						client.start();
						httpClient = client;
					}
					// Each pass sends at most one request per eligible app; passes repeat while
					// the last app in the list still produced a request.
					do{
						p = null;
						List<Long> appIds = new ArrayList<Long>();
						for(Long appId:queue.keySet()){
							if(!queue.get(appId).isEmpty()&&canSubmitToPool(appId)){
								appIds.add(appId);
							}
						}
						// Ends only this run; the scheduler calls the task again after the fixed
						// delay.
						if(appIds.isEmpty()){
							return;
						}
						for(Long appId:appIds){
							// The limit is checked again because running counts can change after
							// the eligible list was built.
							if(runningStat.get(appId)==null||runningStat.get(appId).intValue()<getAppConcurrentValve()){
								ConcurrentLinkedQueue<CallbackProcesser> qu = queue.get(appId);
				        		if(!qu.isEmpty()){
									p = qu.poll();
								}
								if(p != null){
									log.debug("submit appId="+p.getAppId());
				        			// Counters move from waiting to running before execute, so the
				        			// completion callbacks always find a runningStat entry to
				        			// decrement.
				        			AtomicInteger data = waitRunStat.get(p.getAppId());
				        			if(data!=null){
				        				data.decrementAndGet();
				        			}
				        			AtomicInteger count = runningStat.get(p.getAppId());
				        			if(count ==null){
				        				runningStat.put(p.getAppId(), new AtomicInteger(1));
				        			}else{
				        				count.incrementAndGet();
				        			}
				        			try{
										// Only the credits-consumption pool records a log entry
										// before each send.
										if(AbstractAsyncHttpClientPool.this instanceof ThreadPoolConsumeCreditsService){
											HttpRequestLogDto log = new HttpRequestLogDto();
											log.setAppId(appId);
											log.setType("BeforeConsumeSend");
											log.setTag("BeforeConsumeSend");
											log.setUrl(p.getRequest().getURI().toString());
											StatHttpRequestLog.log(log);
										}
										httpClient.execute(p.getRequest(), p);
									}catch(Exception e){
										log.error("httpClient.execute error",e);
										// Routes the error through the wrapper, which runs the
										// caller's failure callback and releases the running slot.
										p.failed(e);
									}
				        		}
							}
						}
					}while(p!=null);
				} catch (Exception e) {
					// Caught so the task never throws out of run, because a
					// ScheduledExecutorService stops rescheduling a task that throws.
					log.error(getClass().getSimpleName()+" while cycle exception",e);
				}
    		}
		},threadName),1000L,10L,TimeUnit.MILLISECONDS);
    }
    
    
    
    /**
     * Only queues the request; the dispatcher sends it later. Synchronized so two first submits
     * for the same app cannot each create a counter or queue and lose one of them.
     */
    public synchronized void submit(Long appId,HttpUriRequest request,FutureCallback<HttpResponse> callback){
    	AtomicInteger count = waitRunStat.get(appId);
		if(count == null){
			count = new AtomicInteger(1);
			waitRunStat.put(appId, count);
		}else{
			count.incrementAndGet();
		}
		ConcurrentLinkedQueue<CallbackProcesser> qu = queue.get(appId);
		if(qu == null){
    		qu = new ConcurrentLinkedQueue<AbstractAsyncHttpClientPool.CallbackProcesser>();
    		queue.put(appId,qu);
    	}
		qu.add(new CallbackProcesser(appId,request,callback));
    }

    
    	
    
    
    /**
     * Stands in for the caller's callback; each outcome decrements the app's running count in a
     * finally block, so a throwing callback still frees the slot.
     */
    private class CallbackProcesser implements FutureCallback<HttpResponse>{
	    	private HttpUriRequest request;
	    	private FutureCallback<HttpResponse> callback;
	    	private Long appId;
			public CallbackProcesser(Long appId,HttpUriRequest request,FutureCallback<HttpResponse> callback){
				this.request = request;
				this.callback = callback;
				this.appId = appId;
			}
			public void completed(HttpResponse result) {
				try{
					callback.completed(result);
				}finally{
					// The entry exists because the dispatcher created or incremented it before
					// executing this request.
					runningStat.get(appId).decrementAndGet();
				}
			}
			
			public void failed(Exception ex) {
				try{
				callback.failed(ex);
				}finally{
					runningStat.get(appId).decrementAndGet();
				}
				
			}
			public void cancelled() {
				try{
					callback.cancelled();
				}finally{
					runningStat.get(appId).decrementAndGet();
				}
			}
	
	
			public Long getAppId() {
				return appId;
			}
	
	
			public HttpUriRequest getRequest() {
				return request;
			}
    	}
        
        
      
        
        /**
         * True when the app has no running entry or is under the concurrent limit; with a limit of
         * 100, 99 running gives true and 100 gives false.
         */
        private boolean canSubmitToPool(Long appId) {
    		AtomicInteger count = runningStat.get(appId);
    		if(count==null){
    			return true;
    		}else{
    			if(count.get()< getAppConcurrentValve()){
    				return true;
    			}else{
    				return false;
    			}
    		}
    	}
        
        
      
        
        
        /**
         * Puts the live counter maps into the JSON object, so it reflects the counts at the moment
         * it is serialized.
         */
        public  JSONObject dumpDetail(){
        	JSONObject o = new JSONObject();
        	o.put("runningStat", runningStat);
        	o.put("waitRunStat", waitRunStat);
        	return o;
        }
        
        /**
         * Same as dumpDetail but with both maps filtered through
         * PredicateConstant.exclude0Predicate().
         */
        public  JSONObject dumpExclude0Detail(){
        	JSONObject o = new JSONObject();
        	Map<Long, AtomicInteger> run_map = Maps.filterValues(runningStat, PredicateConstant.exclude0Predicate());
        	Map<Long, AtomicInteger> wait_map = Maps.filterValues(waitRunStat, PredicateConstant.exclude0Predicate());
        	o.put("runningStat",run_map);
        	o.put("waitRunStat", wait_map);
        	return o;
        }
        
        /**
         * Total waiting plus running across all apps; for example, app A with 3 waiting and 5
         * running plus app B with 2 running gives 10.
         */
        public  int dumpSize(){
        	int total = 0;
        	for(AtomicInteger a:waitRunStat.values()){
        		total += a.get();
        	}
        	for(AtomicInteger a:runningStat.values()){
        		total += a.get();
        	}
        	return total;
        }
        
        /**
         * Busy when waiting plus running reaches the threshold; with a threshold of 100, 40
         * waiting and 60 running is busy, while 40 and 59 is not.
         */
        public  boolean isAppBusy(Long appId){
        	int total = 0;
        	AtomicInteger count = waitRunStat.get(appId);
        	if(count!=null){
        		total = count.intValue();
        	}
        	AtomicInteger rCount = runningStat.get(appId);
        	if(rCount!=null){
        		total += rCount.intValue();
        	}
        	if(total>=getAppBusyValve()){
        		return true;
        	}else{
        		return false;
        	}
        }
        
        /**
         * 60000 ms each for connecting, leasing a connection from the pool and waiting on socket
         * data.
         */
        protected RequestConfig getDefaultConfig(){
        	return RequestConfig.custom().setConnectTimeout(60000).setConnectionRequestTimeout(60000).setSocketTimeout(60000).build();
        }
}

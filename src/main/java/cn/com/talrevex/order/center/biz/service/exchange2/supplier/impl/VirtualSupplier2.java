/*
 * Sends exchange orders for virtual goods to the app's own virtual-exchange URL and handles the
 * reply. asyncSubmit either finishes at once when the app has no URL, or builds a signed parameter
 * map, turns it into a URL and puts it on a message queue as a SupplierRequest. The HTTP result
 * comes back later through supplierCallback. That method stores the body on the supplier order,
 * reads its status, marks the order as sent, logs the call and then reports to
 * SupplierExchangeFlowWorker. callbackParse reads the success flag from a notification request.
 */
package cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl;

import cn.com.talrevex.activity.center.api.dto.activity.OperatingActivityDto;
import cn.com.talrevex.activity.center.api.remoteservice.activity.RemoteOperatingActivityServiceNew;
import cn.com.talrevex.credits.sdk.AssembleTool;
import cn.com.talrevex.credits.sdk.SignTool;
import cn.com.talrevex.order.center.api.dto.flowwork.SupplierResponse;
import cn.com.talrevex.order.center.api.dto.log.HttpRequestLogDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierOrderDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierProductDto;
import cn.com.talrevex.order.center.biz.support.TopicConstant;
import cn.com.talrevex.order.center.biz.service.bean.PriceDegree;
import cn.com.talrevex.order.center.biz.service.exchange.supplier.BaseSupplierExchangeResponse;
import cn.com.talrevex.order.center.biz.service.exchange.supplier.BaseSupplierOrderStatus;
import cn.com.talrevex.order.center.biz.service.exchange.supplier.Supplier;
import cn.com.talrevex.order.center.biz.service.exchange.supplier.SupplierData;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.BaseSupplier2;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.SupplierRequest;
import cn.com.talrevex.order.center.biz.service.log.StatHttpRequestLog;
import cn.com.talrevex.order.center.biz.service.message.MessageService;
import cn.com.talrevex.order.center.biz.service.orders.flowwork.impl.SupplierExchangeFlowWorker;
import cn.com.talrevex.service.domain.dataobject.AppDO;
import cn.com.talrevex.service.domain.dataobject.ConsumerDO;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @describe 虚拟产品供货
 */
@Component
public class VirtualSupplier2 extends BaseSupplier2 implements Supplier {
	//开发者标识
	private String appKey;
	//密钥
	private String secretKey;
	@Autowired
	private RemoteOperatingActivityServiceNew remoteOperatingActivityServiceNew;
	@Autowired
	private MessageService messageService;
	@Autowired
	private TopicConstant topicConstant;
	@Autowired
	private SupplierExchangeFlowWorker supplierExchangeFlowWorker;
	
	/**
	 * The VirtualRequest constructor splits the raw params string into the degree and the account,
	 * using PriceDegree.
	 */
	public static SupplierData.SupplierExchangeRequest buildRequestData(String orderNum,String params){
		VirtualRequest req = new VirtualRequest(orderNum, params);
		return req;
	}
	
	/**
	 * The synchronous path makes no outbound call. It returns an empty body with the order's
	 * developer biz id as the supplier biz id.
	 */
	@Override
	public SupplierData.SupplierExchangeResponse submit(SupplierData.SupplierExchangeRequest req,Long orderId,Long consumerId) throws Exception {
		OrdersDto order = this.orderReadManagerBo.find(orderId, consumerId);
		VirtualResponse resp = new VirtualResponse();
		resp.setSupplierBody("");
		resp.setSupplierBizId(order.getDeveloperBizId());
		return resp;
	}
	
	/**
	 * Every early exit reports through the callback on es, never on the caller's thread. On the
	 * queue path the callback is not used at all, because the result arrives in supplierCallback.
	 */
	@Override
	public void asyncSubmit(SupplierData.SupplierExchangeRequest request, Long orderId, Long consumerId, final Supplier.SupplierCallback callback,
			ExecutorService es) {
		final OrdersDto order = this.orderReadManagerBo.find(orderId, consumerId);
		final AppDO app = this.remoteAppService.find(order.getAppId());
		// Without a virtual-exchange URL there is nothing to request, so the order finishes at
		// once with an empty body.
		if(StringUtils.isBlank(app.getVirtualExchangeUrl())){
			final VirtualResponse resp = new VirtualResponse();
			resp.setSupplierBody("");
			resp.setSupplierBizId(order.getDeveloperBizId());
			es.submit(new Runnable(){
				@Override
				public void run() {
					callback.onFinish(resp);
				} 
			});
			return;
		}
		final SupplierOrderDto so = supplierOrdersService.find(order.getSupplierOrderId());
		final SupplierProductDto sp = this.supplierProductsService.find(so.getSupplierProductId());
		// Only orders whose supplier product is "developer-virtual" may go on. Any other product
		// is reported as an exception.
		if(!sp.getSupplier().equals("developer-virtual")){
			es.submit(new Runnable(){
				@Override
				public void run() {
					callback.onException(new Exception("此订单不是虚拟商品订单"));
				} 
			});
			return;
		}
		final ConsumerDO consumer = this.remoteConsumerService.find(order.getConsumerId());
		VirtualRequest req = null;
		if(request instanceof VirtualRequest){
			req = (VirtualRequest)request;
			// appSecret goes into the map only so that it takes part in the signature.
			Map<String, String> map = new HashMap<String, String>();
			map.put("appKey", app.getAppKey());
			map.put("uid", consumer.getPartnerUserId());
			map.put("orderNum", req.getOrderNum());
			map.put("developBizId", order.getDeveloperBizId());
			map.put("params", req.getDegree());
			map.put("timestamp", String.valueOf(new Date().getTime()));
			map.put("appSecret", app.getAppSecret());
			// The description is the order brief followed by a bracketed source label. For
			// example, brief "A" with an ordinary charge mode gives "A(普通兑换)".
			map.put("description", order.getBrief()+getSourceName(order));
			// The account is added only when a username is present, so only then does the
			// signature cover it.
			if(StringUtils.isNotBlank(req.getUsername())){
				map.put("account", req.getUsername());
			}
			// The order matters here. The sign is computed while appSecret is still in the map,
			// then the secret is removed before the URL is assembled. That keeps the secret out of
			// the URL while the sign still depends on it.
			String sign = SignTool.sign(map);
			map.put("sign", sign);
			map.remove("appSecret");
			String url = "";
			try {
				// If URL assembly fails, the exception is passed to the callback asynchronously
				// and nothing is queued.
				url = AssembleTool.assembleUrl(app.getVirtualExchangeUrl(), map);
			} catch (final Exception e) {
				es.submit(new Runnable(){
					@Override
					public void run() {
						callback.onException(e);
					} 
				});
				return;
			}
			final String completeUrl = url;
			
			// 请求交由消息队列异步发送，结果通过 supplierCallback 回调处理
			SupplierRequest srequest=new SupplierRequest();
			// The ids are sent as strings; supplierCallback later reads them back with
			// Long.valueOf.
			srequest.setHttpUrl(completeUrl);
			srequest.setAppId(String.valueOf(order.getAppId()));
			srequest.setConsumerId(String.valueOf(order.getConsumerId()));
			srequest.setOrderId(String.valueOf(order.getId()));
			srequest.setSupplierOrderId(String.valueOf(order.getSupplierOrderId()));
			srequest.setSupplierName("developer-virtual");
			try {
				// A send failure goes straight to the flow worker on the calling thread, not
				// through the callback.
				messageService.sendMsg(this.topicConstant.getVirtualRequest(), JSONObject.toJSONString(srequest));
			} catch (Exception e) {
				this.supplierExchangeFlowWorker.onException(orderId, consumerId, new Exception("发送消息失败"));
			}
			
		}else{
			// Any request type other than VirtualRequest is rejected through the callback.
			es.submit(new Runnable(){
				@Override
				public void run() {
					callback.onException(new Exception("req 请求参数不正确"));
				} 
			});
			return;
		}
		
	}
	/**
	 * Maps the order's charge mode to a bracketed label. The activity is looked up only for modes
	 * whose label can include its title. Example: chargeMode "hdtool", activity type 7 and title
	 * "T" give "(刮刮卡,T)". An hdtool activity with another type, or with a missing title or type,
	 * gives "(活动工具)".
	 */
	private String getSourceName(OrdersDto order)
	{
		OperatingActivityDto opDo=null;
		if(order.getChargeMode().equals("hdtool")||order.getChargeMode().equals("singlelottery")||order.getChargeMode().equals("turntable"))
		{
			opDo=this.remoteOperatingActivityServiceNew.find(order.getRelationId());
		}
		if(order.getChargeMode().equals("game"))
		{
			return "(游戏活动)";
		}
		else if(order.getChargeMode().equals("hdtool"))
		{
			// All three values must be present before a titled label is used; otherwise the method
			// falls through to the generic hdtool label.
			if(opDo!=null&&opDo.getTitle()!=null&&opDo.getType()!=null)
			{
				if(opDo.getType()==7)
				{
					return "(刮刮卡,"+opDo.getTitle()+")";
				}
				else if(opDo.getType()==9)
				{
					return "(摇奖机,"+opDo.getTitle()+")";
				}
				else if(opDo.getType()==6)
				{
					return "(摇一摇,"+opDo.getTitle()+")";
				}
				else if(opDo.getType()==8)
				{
					return "(幸运转盘,"+opDo.getTitle()+")";
				}
			}
			return "(活动工具)";
		}
		else if(order.getChargeMode().equals("manuallottery"))
		{
			return "(手动抽奖)";
		}
		else if(order.getChargeMode().equals("singlelottery"))
		{
			if(opDo!=null&&opDo.getTitle()!=null)
			{
				return "(单品抽奖,"+opDo.getTitle()+")";
			}
			else
			{
				return "(单品抽奖)";
			}
		}
		else if(order.getChargeMode().equals("turntable"))
		{
			if(opDo!=null&&opDo.getTitle()!=null)
			{
				return "(幸运转盘,"+opDo.getTitle()+")";
			}
			else
			{
				return "(幸运转盘)";
			}
		}
		else
		{
			// Every charge mode not matched above, including unknown ones, counts as an ordinary
			// exchange.
			return "(普通兑换)";
		}
	}
	
	/**
	 * Returns null; this supplier offers no status query.
	 */
	@Override
	public SupplierData.SupplierOrderStatus queryOrderStatus(String orderNum,String supplierOrderId) throws Exception {
		return null;
	}

	/**
	 * Returns null; this supplier offers no balance query.
	 */
	@Override
	public BigDecimal queryBalance() throws Exception {
		return null;
	}

	/**
	 * Finds the order by the orderNum request parameter. The success flag is read only when the
	 * order type is "virtual". "true" or "false", in any letter case, sets success or fail. Any
	 * other value, or a non-virtual order, returns a status with neither flag set.
	 */
	@Override
	public SupplierData.SupplierOrderStatus callbackParse(HttpServletRequest request) throws Exception {
		BaseSupplierOrderStatus ret = new BaseSupplierOrderStatus();
		String orderNum = request.getParameter("orderNum");
		OrdersDto order = this.orderReadManagerBo.findByOrderNum(orderNum);
		if("virtual".equals(order.getType())){
			if("true".equalsIgnoreCase(request.getParameter("success"))){
				ret.setSuccess(true);
			}else if("false".equalsIgnoreCase(request.getParameter("success"))){
				ret.setFail(true);
			}
		}
		return ret;
	}
	
	/**
	 * degree and username are both taken from the same params string when the request is built.
	 */
	@SuppressWarnings("serial")
	public static class VirtualRequest implements SupplierData.SupplierExchangeRequest{
		
		private String orderNum;
		private String degree;
		private String username;
		
		public VirtualRequest(String orderNum,String params){
			this.orderNum = orderNum;
			this.degree = PriceDegree.getDegree(params);
			this.username = PriceDegree.getAccount(params);
		}
		
		@Override
		public String getOrderNum() {
			return orderNum;
		}

		public void setOrderNum(String orderNum) {
			this.orderNum = orderNum;
		}

		public String getDegree() {
			return degree;
		}

		public void setDegree(String degree) {
			this.degree = degree;
		}

		public String getUsername() {
			return username;
		}

		public void setUsername(String username) {
			this.username = username;
		}
		
	}
	
	/**
	 * Adds no fields of its own; it only gives the base response a supplier-specific type.
	 */
	public static class VirtualResponse extends BaseSupplierExchangeResponse{}

	/**
	 * This name is also the tag on the HTTP log written in finallyBlock.
	 */
	@Override
	public String getSupplierName() {
		return "developer";
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getSecretKey() {
		return secretKey;
	}

	public void setSecretKey(String secretKey) {
		this.secretKey = secretKey;
	}

	/**
	 * Dispatches on callbackType. For "completed", successBlock runs first and finallyBlock always
	 * runs after it, even if successBlock throws. Any exception then goes to onException instead
	 * of onFinish. "failed" and "cancelled" run finallyBlock and then report an exception. Any
	 * other callbackType does nothing. In every handled branch the send status is saved before the
	 * flow worker is told.
	 */
	@Override
	public void supplierCallback(SupplierResponse response) {
		Long orderId=Long.valueOf(response.getOrderId());
		Long consumerId=Long.valueOf(response.getConsumerId());
		if(response.getCallbackType().equals("completed")){
			Exception exception=null;
			try{
				successBlock(response);
			}catch (Exception e) {
				exception=e;
			}finally{
				finallyBlock(response);
			}
			if(exception==null){
				this.supplierExchangeFlowWorker.onFinish(orderId,consumerId,response);
			}else{
				this.supplierExchangeFlowWorker.onException(orderId,consumerId,exception);
			}
		}else if(response.getCallbackType().equals("failed")){
			finallyBlock(response);
			this.supplierExchangeFlowWorker.onException(orderId,consumerId,new Exception(response.getErrorMessage()));
		}else if(response.getCallbackType().equals("cancelled")){
			finallyBlock(response);
			this.supplierExchangeFlowWorker.onException(orderId,consumerId,new Exception("请求被取消"));
		}
	}
	
	/**
	 * The body is saved on the supplier order before it is checked, so even a null body is stored.
	 * On "success", non-negative credits, for example 100, are passed to updateCredits, the biz id
	 * is copied and success is set. "process" does the same but leaves success unset. "fail" sets
	 * the error texts and fail. Any other status sets the error texts but neither flag.
	 */
	private void successBlock(SupplierResponse response) throws Exception
	{
		SupplierOrderDto so4u = new SupplierOrderDto(Long.valueOf(response.getSupplierOrderId()));
		String body=response.getBody();
		so4u.setSupplierInfo(body);
		supplierOrdersService.update(so4u);
		if(body==null){
			throw new Exception("response body is null");
		}
		// A body that parses to null is treated as a bad response.
		JSONObject json=(JSONObject) JSON.parseObject(body);
		if(null==json){
			throw new Exception("响应内容异常");
		}
		String status=json.getString("status");
		if("success".equals(status)){
			Long credits=json.getLong("credits");
			if(credits!=null && credits>=0){
				this.remoteConsumerService.updateCredits(Long.valueOf(response.getConsumerId()), credits);
			}
			String bizId=json.getString("supplierBizId");
			if(StringUtils.isNotBlank(bizId)){
				response.setSupplierBizId(bizId);
			}
			response.setSuccess(true);
		}else if("process".equals(status)){
			Long credits=json.getLong("credits");
			if(credits!=null && credits>=0){
				this.remoteConsumerService.updateCredits(Long.valueOf(response.getConsumerId()), credits);
			}
			String bizId=json.getString("supplierBizId");
			if(StringUtils.isNotBlank(bizId)){
				response.setSupplierBizId(bizId);
			}
		}else if("fail".equals(status)){
			String bizId=json.getString("supplierBizId");
			if(StringUtils.isNotBlank(bizId)){
				response.setSupplierBizId(bizId);
			}
			response.setError4Admin("上游充值失败，原因请联系上游");
			String errorMsg=json.getString("errorMessage");
			response.setError4Developer(errorMsg);
			response.setError4Consumer("充值失败，请稍后重试");
			response.setFail(true);
		}else{
			response.setError4Admin("上游特殊异常，返回参数异常");
			response.setError4Developer("充值异常,状态无返回值");
			response.setError4Consumer("充值失败，请稍后重试");
		}
	}
	
	/**
	 * A status of "create" moves to "send"; any other status is kept. The send time is set to now
	 * on every call. The update is built from a new DTO holding only the id, send time and status.
	 */
	private void finallyBlock(SupplierResponse resp)
	{
		Long supplierOrderId=Long.valueOf(resp.getSupplierOrderId());
		SupplierOrderDto so = supplierOrdersService.find(supplierOrderId);
		if("create".equals(so.getStatus())){
			so.setStatus("send");
		}
		so.setSendTime(new Date());
		SupplierOrderDto so4u = new SupplierOrderDto(supplierOrderId);
		so4u.setSendTime(so.getSendTime());
		so4u.setStatus(so.getStatus());
		supplierOrdersService.update(so4u);
		// When HTTP logging is on, the request URL, the response body and the ids from the
		// response are written as a "ToSupplier" log entry.
		if(isHttpLogEnable()){
			HttpRequestLogDto log = new HttpRequestLogDto(true);
			log.setType("ToSupplier");
			log.setTag(getSupplierName());
			log.setAppId(Long.valueOf(resp.getAppId()));
			log.setOrderId(Long.valueOf(resp.getOrderId()));
			log.setResp(resp.getBody());
			log.setConsumerId(Long.valueOf(resp.getConsumerId()));
			log.setUrl(resp.getUrl());
			log.setResp(resp.getBody());
			StatHttpRequestLog.log(log);
		}
	}
	
}

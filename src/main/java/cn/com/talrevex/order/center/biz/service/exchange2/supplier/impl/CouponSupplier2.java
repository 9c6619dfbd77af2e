/*
 * Fulfils coupon-type orders by marking the order's coupon as used through the remote coupon
 * service; no outside supplier is called, and success is set locally. submit does this
 * synchronously and throws for non-coupon orders. asyncSubmit makes the same check but reports
 * every outcome, including exceptions from the coupon service, by posting the callback to the
 * given executor. Status queries, balance and callback parsing are not supported.
 */
package cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl;

import cn.com.talrevex.order.center.api.dto.flowwork.SupplierResponse;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.service.exchange.supplier.BaseSupplierExchangeResponse;
import cn.com.talrevex.order.center.biz.service.exchange.supplier.Supplier;
import cn.com.talrevex.order.center.biz.service.exchange.supplier.SupplierData;
import cn.com.talrevex.order.center.biz.service.exchange.supplier.SupplierFailException;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.BaseSupplier2;
import cn.com.talrevex.service.item.remoteservice.RemoteCouponService;

import java.math.BigDecimal;
import java.util.concurrent.ExecutorService;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CouponSupplier2 extends BaseSupplier2 {

	/**
	 * Remote service whose useCoupon4Order call is the only real work either submit path does.
	 */
	@Autowired
	private RemoteCouponService remoteCouponService;
    
    /**
     * The request carries only the order number; both submit paths look up the coupon from the
     * order itself.
     */
    public static CouponRequest buildRequestData(String orderNum) {
        CouponRequest req = new CouponRequest(orderNum);
        return req;
    }

    @Override
    public SupplierData.SupplierExchangeResponse submit(SupplierData.SupplierExchangeRequest request, Long orderId, Long consumerId) throws SupplierFailException, Exception {
        // The order type and coupon id come from the stored order, so the request passed in is not
        // read.
        OrdersDto order = orderReadManagerBo.find(orderId, consumerId);
        Long couponId = order.getCouponId();
        
        // Only the exact type "coupon" passes; a null type throws NullPointerException here.
        if(!order.getType().equals("coupon")){
        	throw new Exception("此订单不是优惠券订单");
        }
        
        // Success is set before the coupon is used, but if useCoupon4Order throws, the exception
        // propagates and this response is never returned.
        CouponResponse resp = new CouponResponse();
        resp.setSuccess(true);
        
        //用优惠券操作
        remoteCouponService.useCoupon4Order(couponId);
        return resp;
    }

    @Override
	public void asyncSubmit(SupplierData.SupplierExchangeRequest request, Long orderId, Long consumerId,
			final Supplier.SupplierCallback callback, ExecutorService es) {
    	
    	// Apart from this lookup and the type check, the work is inside the try below.
    	OrdersDto order = orderReadManagerBo.find(orderId, consumerId);
        Long couponId = order.getCouponId();
        
        // A null order type throws here on the caller's thread, unlike the rejection below, which
        // reaches the callback.
        if(!order.getType().equals("coupon")){
			es.submit(new Runnable() {
				public void run() {
					callback.onException(new Exception("此订单不是优惠券订单"));
				}
			});
			return;
        }

        // Wrapping the remote call routes its failure to onException instead of out of the method.
        try {
			CouponResponse resp = new CouponResponse();
			resp.setSuccess(true);

			//用优惠券操作
			remoteCouponService.useCoupon4Order(couponId);

			//调用回调
			es.submit(new Runnable() {
				public void run() {
					// resp and e are effectively final, so the anonymous runnables can capture
					// them.
					callback.onFinish(resp);
				}
			});
        }catch (Exception e){
			es.submit(new Runnable() {
				public void run() {
					callback.onException(e);
				}
			});
		}

    }
    

	@Override
    public SupplierData.SupplierOrderStatus queryOrderStatus(String orderNum, String supplierOrderId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public BigDecimal queryBalance() throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public void supplierCallback(SupplierResponse response) {
    }

    @Override
    public SupplierData.SupplierOrderStatus callbackParse(HttpServletRequest request) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getSupplierName() {
        // Supplier name reported for coupon orders; no type check compares against it.
        return "coupon-exchange";
    }

    /**********自定义的request和response***********/
    public static class CouponRequest implements SupplierData.SupplierExchangeRequest {

        private String orderNum;

        public CouponRequest(String orderNum) {
            this.orderNum = orderNum;
        }

        @Override
        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }
    }

    /**
     * No members of its own; only the success flag set in submit is filled in.
     */
    public static class CouponResponse extends BaseSupplierExchangeResponse {
    }

}

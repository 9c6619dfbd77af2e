/*
 * Routes phone top-up exchanges, callbacks and status queries to one of five phone-bill supplier
 * clients. The client is chosen by the supplier product's supplier string, or by the callback's
 * fromSupplier attribute. asyncSupplierExchange follows the order to its supplier order and
 * product, then submits through the matching client. callbackProcess and fixStatusBySupplierQuery
 * both turn a supplier's answer into a SupplierOrderStatus and, on failure, write fixed error
 * texts to the order through OrdersTextChangeService. createSupplierOrder stores the supplier
 * order and clears the order's re-input allowance in one status-change call.
 */
package cn.com.talrevex.order.center.biz.service.orders.flowwork.impl.supplier;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierOrderDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierProductDto;
import cn.com.talrevex.order.center.biz.bo.OrderReadManagerBo;
import cn.com.talrevex.order.center.biz.bo.OrdersStatusChangeBo;
import cn.com.talrevex.order.center.biz.service.exchange.supplier.Supplier;
import cn.com.talrevex.order.center.biz.service.exchange.supplier.SupplierData;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl.GyjxPhonebillSupplier2;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl.LianLianPhonebillSupplier2;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl.NewLianLianPhonebillSupplier2;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl.OufeiPhonebillSupplier2;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl.SududaPhonebillSupplier2;
import cn.com.talrevex.order.center.biz.service.orders.consumer.OrdersTextChangeService;
import cn.com.talrevex.order.center.biz.service.supplier_order.SupplierOrdersService;
import cn.com.talrevex.order.center.biz.service.supplier_order.SupplierProductsService;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PhonebillConnector extends SupplierConnector {

    private static Logger log = LoggerFactory.getLogger(PhonebillConnector.class);

    //params names
    public static final String PHONE = "phone";
    public static final String MOBILE = "mobile";
    public static final String PROVINCE = "province";

    @Autowired
    private SupplierProductsService supplierProductsService;

    @Autowired
    private GyjxPhonebillSupplier2 gyjxPhonebillSupplier2;

    @Autowired
    private SududaPhonebillSupplier2 sududaPhonebillSupplier2;


    @Autowired
    private LianLianPhonebillSupplier2 lianLianPhonebillSupplier2;
    @Autowired
    private OufeiPhonebillSupplier2 oufeiPhonebillSupplier2;
    /**
     * Used only by createSupplierOrder, where its boolean result decides success.
     */
    @Autowired
    protected OrdersStatusChangeBo ordersStatusChangeBo;

    @Autowired
    private NewLianLianPhonebillSupplier2 newlianLianPhonebillSupplier2;
    
    
    @Autowired
    private OrdersTextChangeService ordersTextChangeService;
    /**
     * This class declares its own orderReadManagerBo and supplierOrdersService, and the methods
     * here that load orders and supplier orders read through these two fields.
     */
    @Autowired
    private OrderReadManagerBo orderReadManagerBo;
    @Autowired
    private SupplierOrdersService supplierOrdersService;

    @Override
    public void asyncSupplierExchange(Long orderId, Long consumerId, Supplier.SupplierCallback callback, ExecutorService es) {
        OrdersDto order = orderReadManagerBo.find(orderId, consumerId);
        SupplierOrderDto so = supplierOrdersService.find(order.getSupplierOrderId());
        SupplierProductDto sp = supplierProductsService.find(so.getSupplierProductId());

        // Supplier strings are matched exactly. phonebill-lianlian-new goes to
        // LianLianPhonebillSupplier2 and phonebill-lianlian-new-platform goes to
        // NewLianLianPhonebillSupplier2. Any other value submits nothing, and the callback is
        // never invoked.
        if ("phonebill-gyjx".equals(sp.getSupplier())) {
            SupplierData.SupplierExchangeRequest req = GyjxPhonebillSupplier2.buildRequestData(sp, so.getTalrevexOrderNum());
            gyjxPhonebillSupplier2.asyncSubmit(req, orderId, consumerId, callback, es);
        } else if ("phonebill-sududa".equals(sp.getSupplier())) {
            // The sududa client builds its request through buildRequest rather than
            // buildRequestData.
            SupplierData.SupplierExchangeRequest req = SududaPhonebillSupplier2.buildRequest(sp, so.getTalrevexOrderNum());
            sududaPhonebillSupplier2.asyncSubmit(req, orderId, consumerId, callback, es);
        } else if ("phonebill-oufei".equals(sp.getSupplier())) {
            SupplierData.SupplierExchangeRequest req = OufeiPhonebillSupplier2.buildRequestData(sp, so.getTalrevexOrderNum());
            oufeiPhonebillSupplier2.asyncSubmit(req, orderId, consumerId, callback, es);
        } else if ("phonebill-lianlian-new".equals(sp.getSupplier())){
            SupplierData.SupplierExchangeRequest req = LianLianPhonebillSupplier2.buildRequestData(sp, so.getTalrevexOrderNum());
            lianLianPhonebillSupplier2.asyncSubmit(req, orderId, consumerId, callback, es);
        } else if ("phonebill-lianlian-new-platform".equals(sp.getSupplier())){
            SupplierData.SupplierExchangeRequest req = NewLianLianPhonebillSupplier2.buildRequestData(sp, so.getTalrevexOrderNum());
            newlianLianPhonebillSupplier2.asyncSubmit(req, orderId, consumerId, callback, es);
        }
    }

    /**
     * Handles a supplier's push notification. The parser, and the parameter holding our order
     * number, both depend on the fromSupplier request attribute, matched ignoring case. The order
     * number is checked against the order before anything is written. The raw parameters are then
     * saved on the supplier order, and only a fail status adds error texts to the order.
     */
    public SupplierData.SupplierOrderStatus callbackProcess(Long orderId, Long consumerId, HttpServletRequest request) throws Exception {

        SupplierData.SupplierOrderStatus status = null;
        String orderNum = null;

        // Each supplier reports the talrevex number under its own parameter name: orderid,
        // orderNum, sporder_id, or partnerStreamNumber for both lianlian variants.
        if ("gyjx".equalsIgnoreCase(request.getAttribute("fromSupplier").toString())) {
            status = gyjxPhonebillSupplier2.callbackParse(request);
            orderNum = request.getParameter("orderid");
        } else if ("sududa".equalsIgnoreCase(request.getAttribute("fromSupplier").toString())) {
            status = sududaPhonebillSupplier2.callbackParse(request);
            orderNum = request.getParameter("orderNum");
        } else if ("oufei".equalsIgnoreCase(request.getAttribute("fromSupplier").toString())) {
            status = oufeiPhonebillSupplier2.callbackParse(request);
            orderNum = request.getParameter("sporder_id");
        } else if ("lianlian".equalsIgnoreCase(request.getAttribute("fromSupplier").toString())) {
            status = lianLianPhonebillSupplier2.callbackParse(request);
            orderNum = request.getParameter("partnerStreamNumber");
        } else if ("newlianlian".equalsIgnoreCase(request.getAttribute("fromSupplier").toString())) {
            status = newlianLianPhonebillSupplier2.callbackParse(request);
            orderNum = request.getParameter("partnerStreamNumber");
        } else {
            // An unknown supplier throws before any parsing or write.
            throw new Exception("不支持的类型");
        }

        // A callback whose order number does not match the given order throws here, so a notice
        // for another order never reaches the supplier order update.
        if (!isMatchSupplierOrder(orderId, consumerId, orderNum)) {
            throw new Exception("订单号与主订单不一致");
        }

        //加载订单
        OrdersDto order = orderReadManagerBo.find(orderId, consumerId);
        SupplierOrderDto so = supplierOrdersService.find(order.getSupplierOrderId());
        // Every recognized, matching callback stores its parameters whatever its status, and the
        // update DTO carries only the id and supplierInfo.
        so.setSupplierInfo(converParams2String(request.getParameterMap()));
        SupplierOrderDto so4u = new SupplierOrderDto(so.getId());
        so4u.setSupplierInfo(so.getSupplierInfo());
        supplierOrdersService.update(so4u);
        
        // Success, processing and not-exist leave the order's error texts untouched; only fail
        // writes them.
        if (status.isSuccess()) {
        } else if(status.isFail()){
            OrdersDto o4u = new OrdersDto(orderId);
            o4u.setError4Admin("卡单:上游通知失败");
            o4u.setError4Consumer("兑换失败，请稍后重试");
            o4u.setError4Developer("上游兑换失败");
            ordersTextChangeService.updateErrorMessageAndFailType(o4u.getId(),consumerId,null,null,o4u.getError4Consumer(),o4u.getError4Developer(),o4u.getError4Admin());
        }else if(status.isProcessing() || status.isNotExist()){
        }
        // The status returned is the one parsed from the request, unchanged by the writes above.
        return status;
    }
    /**
     * Flattens request parameters to key=v1,v2,; per key, in the map's iteration order. For
     * example, a=[1,2] and b=[3] give a=1,2,;b=3,; and a key with null values gives key=;. Any
     * exception is logged, and the text built so far is returned.
     */
    public static String converParams2String(Map<String, String[]> params) {
        StringBuffer sb = new StringBuffer();
        try {
            for (String key : params.keySet()) {
                sb.append(key).append("=");
                String[] values = params.get(key);
                if (values != null) {
                    for (String s : values) {
                        sb.append(s).append(",");
                    }
                }
                sb.append(";");
            }
        } catch (Exception e) {
            log.error("converParams2String error", e);
        }
        return sb.toString();
    }
    /**
     * Creates the supplier order for a phone top-up and returns true. It returns false when
     * re-input is not allowed or the status change fails. With reInput set, the phone, mobile and
     * province replace the order's bizParams and brief before the supplier order copies them.
     */
    public Boolean createSupplierOrder(OrdersDto order, SupplierProductDto sp, boolean reInput, String phone, String mobile, String province) {
        try {
            if (reInput && !order.getAllowInputAgain()) {
                return false;
            }
            if (reInput) {
                // bizParams is stored as phone:mobile:province, for example p:m:x, and the brief
                // quotes the phone and the order quantity.
                order.setBizParams(phone + ":" + mobile + ":" + province);
                order.setBrief("手机号:" + phone + " 充值" + order.getQuantity() + "元");
            }
            SupplierOrderDto supplierOrder = new SupplierOrderDto(true);
            supplierOrder.setOrderId(order.getId());
            // Each new supplier order starts in create with a freshly generated talrevex order
            // number, which asyncSupplierExchange later sends to the supplier.
            supplierOrder.setStatus("create");
            supplierOrder.setSupplierProductId(sp.getId());
            supplierOrder.setBizParams(order.getBizParams());
            supplierOrder.setTalrevexOrderNum(SupplierOrderDto.generate());

            // The allowance is cleared on the passed order object first, so the caller's copy
            // shows it as used even when the update below fails.
            order.setAllowInputAgain(false);
            // One call stores the supplier order with the new bizParams and brief. A false result
            // is turned into an exception and caught below, so the method returns false.
            boolean success = ordersStatusChangeBo.doUpdateAllowInputUsed(order.getId(), order.getConsumerId(),
                    supplierOrder, order.getBizParams(), order.getBrief());
            if (!success) {
                throw new Exception("状态不正确，无法执行");
            }
            return true;
        } catch (Exception e) {
            log.error("createSupplierOrder error", e);
            return false;
        }
    }

	/**
	 * Re-reads a phone top-up's state by querying its supplier with the talrevex order number and
	 * the supplier's own business id. A fail result writes fixed error texts to the order, and the
	 * queried status is returned.
	 */
	public SupplierData.SupplierOrderStatus fixStatusBySupplierQuery(Long orderId, Long consumerId) throws Exception {
		   //加载订单
	    OrdersDto order = orderReadManagerBo.find(orderId, consumerId);
        SupplierOrderDto so = supplierOrdersService.find(order.getSupplierOrderId());
        SupplierProductDto sp = supplierProductsService.find(so.getSupplierProductId());
        // equals is called on the supplier string, and the branches check the same five values as
        // asyncSupplierExchange.
        if(sp.getSupplier().equals("phonebill-gyjx")){
        	SupplierData.SupplierOrderStatus status =   gyjxPhonebillSupplier2.queryOrderStatus(so.getTalrevexOrderNum(),so.getSupplierBizId());
        	if (status.isSuccess()) {
            } else if(status.isFail()){
                OrdersDto o4u = new OrdersDto(orderId);
                o4u.setError4Admin("卡单：上游通知失败。");
                o4u.setError4Developer("兑换失败。");
                o4u.setError4Consumer("兑换失败，请稍后重试。");
                ordersTextChangeService.updateErrorMessageAndFailType(o4u.getId(),consumerId,null,null,o4u.getError4Consumer(),o4u.getError4Developer(),o4u.getError4Admin());
            }else if(status.isProcessing() || status.isNotExist()){
            }
            return status;
        }else if(sp.getSupplier().equals("phonebill-sududa")){
        	SupplierData.SupplierOrderStatus status =   sududaPhonebillSupplier2.queryOrderStatus(so.getTalrevexOrderNum(),so.getSupplierBizId());
        	if (status.isSuccess()) {
            } else if(status.isFail()){
            	// Only the sududa branch checks error4Admin first. A fail is written only when the
            	// loaded order has no admin error yet, so repeated queries keep the first text.
            	if(StringUtils.isBlank(order.getError4Admin())){
	                OrdersDto o4u = new OrdersDto(orderId);
	                o4u.setError4Admin("卡单：上游通知失败。");
	                o4u.setError4Developer("兑换失败。");
	                o4u.setError4Consumer("兑换失败，请稍后重试。");
	                ordersTextChangeService.updateErrorMessageAndFailType(o4u.getId(),consumerId,null,null,o4u.getError4Consumer(),o4u.getError4Developer(),o4u.getError4Admin());
            	}
            }else if(status.isProcessing() || status.isNotExist()){
            }
            return status;
        }else if(sp.getSupplier().equals("phonebill-oufei")){
        	SupplierData.SupplierOrderStatus status =   oufeiPhonebillSupplier2.queryOrderStatus(so.getTalrevexOrderNum(),so.getSupplierBizId());
        	if (status.isSuccess()) {
            } else if(status.isFail()){
                OrdersDto o4u = new OrdersDto(orderId);
                o4u.setError4Admin("卡单：上游通知失败。");
                o4u.setError4Developer("兑换失败。");
                o4u.setError4Consumer("兑换失败，请稍后重试。");
                ordersTextChangeService.updateErrorMessageAndFailType(o4u.getId(),consumerId,null,null,o4u.getError4Consumer(),o4u.getError4Developer(),o4u.getError4Admin());
            }else if(status.isProcessing() || status.isNotExist()){
            }
            return status;
        }else if(sp.getSupplier().equals("phonebill-lianlian-new")) {
        	SupplierData.SupplierOrderStatus status =   lianLianPhonebillSupplier2.queryOrderStatus(so.getTalrevexOrderNum(),so.getSupplierBizId());
        	if (status.isSuccess()) {
            } else if(status.isFail()){
                OrdersDto o4u = new OrdersDto(orderId);
                o4u.setError4Admin("卡单：上游通知失败。");
                o4u.setError4Developer("兑换失败。");
                o4u.setError4Consumer("兑换失败，请稍后重试。");
                ordersTextChangeService.updateErrorMessageAndFailType(o4u.getId(),consumerId,null,null,o4u.getError4Consumer(),o4u.getError4Developer(),o4u.getError4Admin());
            }else if(status.isProcessing() || status.isNotExist()){
            }
            return status;
        } else if(sp.getSupplier().equals("phonebill-lianlian-new-platform")) {
        	SupplierData.SupplierOrderStatus status =   newlianLianPhonebillSupplier2.queryOrderStatus(so.getTalrevexOrderNum(),so.getSupplierBizId());
        	if (status.isSuccess()) {
            } else if(status.isFail()){
                OrdersDto o4u = new OrdersDto(orderId);
                o4u.setError4Admin("卡单：上游通知失败。");
                o4u.setError4Developer("兑换失败。");
                o4u.setError4Consumer("兑换失败，请稍后重试。");
                ordersTextChangeService.updateErrorMessageAndFailType(o4u.getId(),consumerId,null,null,o4u.getError4Consumer(),o4u.getError4Developer(),o4u.getError4Admin());
            }else if(status.isProcessing() || status.isNotExist()){
            }
            return status;
        }else{
        	// An unmatched supplier returns null instead of a status, so callers must check for
        	// null.
        	return null;
        }
         
	}

}

/*
 * Exposes the supplier exchange stage of the order workflow remotely, delegating every call to the
 * injected SupplierExchangeFlowWorker with unchanged arguments. The calls fall into groups:
 * supplier finish and error notifications, supplier callbacks that report a boolean outcome, and
 * manual send and cancel. Others retry one kind of exchange, repair status by a supplier query, or
 * force outcomes for managers, virtual goods and admins. Each call names the order by order id and
 * consumer id, and no state or ordering is kept here.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.flowwork;

import cn.com.talrevex.order.center.api.dto.flowwork.AlipayOrderResponseDetail;
import cn.com.talrevex.order.center.api.dto.flowwork.SupplierResponse;
import cn.com.talrevex.order.center.api.remoteservice.flowwork.RemoteSupplierExchangeFlowWorkerService;
import cn.com.talrevex.order.center.biz.service.orders.flowwork.impl.SupplierExchangeFlowWorker;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteSupplierExchangeFlowWorkerServiceImpl implements RemoteSupplierExchangeFlowWorkerService {

    /**
     * Injected by Spring; it is the only collaborator and is shared by all methods.
     */
    @Autowired
    public SupplierExchangeFlowWorker supplierExchangeFlowWorker;

    /**
     * onFinish and onException declare no checked exception, so a failure inside the worker
     * reaches the caller only as an unchecked one.
     */
    @Override
    public void onFinish(Long orderId, Long consumerId, SupplierResponse resp) {
        supplierExchangeFlowWorker.onFinish(orderId, consumerId, resp);
    }

    @Override
    public void onException(Long orderId, Long consumerId, Exception ex) {
        // The exception argument is handed to the worker as data, not thrown here.
        supplierExchangeFlowWorker.onException(orderId, consumerId, ex);
    }

    /**
     * The raw HttpServletRequest is passed through, so the worker reads its parameters or body,
     * and per the servlet contract this must happen while the request is still being served; the
     * boolean result is the worker's.
     */
    @Override
    public boolean callbackFromVirtualSupplier(Long orderId, Long consumerId, HttpServletRequest request) throws Exception {
        return supplierExchangeFlowWorker.callbackFromVirtualSupplier(orderId, consumerId, request);
    }

    @Override
    public boolean callbackProcessByDetail(Long orderId, Long consumerId, AlipayOrderResponseDetail detail) throws Exception {
        // Takes an already built AlipayOrderResponseDetail in place of a servlet request, and
        // returns the worker's boolean unchanged.
        return supplierExchangeFlowWorker.callbackProcessByDetail(orderId, consumerId, detail);
    }

    @Override
    public boolean callbackFromPhonebillSupplier(Long orderId, Long consumerId, HttpServletRequest request) throws Exception {
        return supplierExchangeFlowWorker.callbackFromPhonebillSupplier(orderId, consumerId, request);
    }

    @Override
    public boolean callbackFromPhoneflowSupplier(Long orderId, Long consumerId, HttpServletRequest request) throws Exception {
        return supplierExchangeFlowWorker.callbackFromPhoneflowSupplier(orderId, consumerId, request);
    }

    @Override
    public boolean callbackFromQbSupplier(Long orderId, Long consumerId, HttpServletRequest request) throws Exception {
        return supplierExchangeFlowWorker.callbackFromQbSupplier(orderId, consumerId, request);
    }

    @Override
    public void executeSend(Long orderId, Long consumerId, String expressName, String expressId) throws Exception {
        // expressName and expressId are forwarded as given, with no format or null check here.
        supplierExchangeFlowWorker.executeSend(orderId, consumerId, expressName, expressId);
    }

    @Override
    public void executeCancel(Long orderId, Long consumerId, String cancelReason) throws Exception {
        supplierExchangeFlowWorker.executeCancel(orderId, consumerId, cancelReason);
    }

    @Override
    public void executeManualLotterySend(Long orderId, Long consumerId, String param) throws Exception {
        supplierExchangeFlowWorker.executeManualLotterySend(orderId, consumerId, param);
    }

    @Override
    public void retryAlipayExchange(Long orderId, Long consumerId, boolean reInput, Map<String, Object> transParams) throws Exception {
        // reInput and the transParams map pass untouched to the worker, which decides what they
        // change; the three retry methods below follow the same shape.
        supplierExchangeFlowWorker.retryAlipayExchange(orderId, consumerId, reInput, transParams);
    }

    @Override
    public void retryPhonebillExchange(Long orderId, Long consumerId, boolean reInput, Map<String, Object> transParams) throws Exception {
        supplierExchangeFlowWorker.retryPhonebillExchange(orderId, consumerId, reInput, transParams);
    }

    @Override
    public void retryQbExchange(Long orderId, Long consumerId, boolean reInput, Map<String, Object> transParams) throws Exception {
        supplierExchangeFlowWorker.retryQbExchange(orderId, consumerId, reInput, transParams);
    }

    @Override
    public void retryObjectExchange(Long orderId, Long consumerId, boolean reInput, Map<String, Object> transParams) throws Exception {
        supplierExchangeFlowWorker.retryObjectExchange(orderId, consumerId, reInput, transParams);
    }

    @Override
    public boolean fixStatusBySupplierQuery(Long orderId, Long consumerId) throws Exception {
        return supplierExchangeFlowWorker.fixStatusBySupplierQuery(orderId, consumerId);
    }

    /**
     * The forced manager outcomes, the virtual completion and failure, and adminCancel below each
     * run one worker action, with no checks here.
     */
    @Override
    public void mngForceSupplierFail(Long orderId, Long consumerId) throws Exception {
        supplierExchangeFlowWorker.mngForceSupplierFail(orderId, consumerId);
    }

    @Override
    public void mngForceSupplierSuccess(Long orderId, Long consumerId) throws Exception {
        supplierExchangeFlowWorker.mngForceSupplierSuccess(orderId, consumerId);
    }

    @Override
    public void virtualMakeComplete(Long orderId, Long consumerId) throws Exception {
        supplierExchangeFlowWorker.virtualMakeComplete(orderId, consumerId);
    }

    @Override
    public void virtualMakeFail(Long orderId, Long consumerId) throws Exception {
        supplierExchangeFlowWorker.virtualMakeFail(orderId, consumerId);
    }

    @Override
    public void adminCancel(Long orderId, Long consumerId) throws Exception {
        supplierExchangeFlowWorker.adminCancel(orderId, consumerId);
    }
}

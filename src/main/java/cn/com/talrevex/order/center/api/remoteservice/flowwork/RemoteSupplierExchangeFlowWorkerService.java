/*
 * Supplier exchange handling for one order at a time, with every call keyed by orderId and
 * consumerId: result hooks, boolean-returning callbacks, manual send, cancel and lottery actions,
 * per-kind retries, forced outcomes and a status fix by supplier query.
 */
package cn.com.talrevex.order.center.api.remoteservice.flowwork;

import cn.com.talrevex.order.center.api.dto.flowwork.AlipayOrderResponseDetail;
import cn.com.talrevex.order.center.api.dto.flowwork.SupplierResponse;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public interface RemoteSupplierExchangeFlowWorkerService {

    /**
     * onFinish and onException declare no checked exception, so implementations can throw only
     * unchecked ones; onException receives the causing Exception as an argument.
     */
    void onFinish(Long orderId, Long consumerId, SupplierResponse resp);

    void onException(Long orderId, Long consumerId, Exception ex);

    /**
     * These callbacks take the raw HttpServletRequest, tying callers to the servlet API;
     * callbackProcessByDetail takes an AlipayOrderResponseDetail instead of a request.
     */
    boolean callbackFromVirtualSupplier(Long orderId, Long consumerId, HttpServletRequest request) throws Exception;

    boolean callbackProcessByDetail(Long orderId, Long consumerId, AlipayOrderResponseDetail detail) throws Exception;

    boolean callbackFromPhonebillSupplier(Long orderId, Long consumerId, HttpServletRequest request) throws Exception;

    boolean callbackFromPhoneflowSupplier(Long orderId, Long consumerId, HttpServletRequest request) throws Exception;

    boolean callbackFromQbSupplier(Long orderId, Long consumerId, HttpServletRequest request) throws Exception;

    void executeSend(Long orderId, Long consumerId, String expressName, String expressId) throws Exception;

    void executeCancel(Long orderId, Long consumerId, String cancelReason) throws Exception;

    void executeManualLotterySend(Long orderId, Long consumerId, String param) throws Exception;

    /**
     * The four retry calls share one shape: a reInput flag and a transParams Map whose keys the
     * implementation defines.
     */
    void retryAlipayExchange(Long orderId, Long consumerId, boolean reInput, Map<String, Object> transParams) throws Exception;

    void retryPhonebillExchange(Long orderId, Long consumerId, boolean reInput, Map<String, Object> transParams) throws Exception;

    void retryQbExchange(Long orderId, Long consumerId, boolean reInput, Map<String, Object> transParams) throws Exception;

    void retryObjectExchange(Long orderId, Long consumerId, boolean reInput, Map<String, Object> transParams) throws Exception;

    /**
     * The only non-callback call here that returns a boolean.
     */
    boolean fixStatusBySupplierQuery(Long orderId, Long consumerId) throws Exception;

    void mngForceSupplierFail(Long orderId, Long consumerId) throws Exception;

    void mngForceSupplierSuccess(Long orderId, Long consumerId) throws Exception;

    void virtualMakeComplete(Long orderId, Long consumerId) throws Exception;

    void virtualMakeFail(Long orderId, Long consumerId) throws Exception;

    void adminCancel(Long orderId, Long consumerId) throws Exception;
}

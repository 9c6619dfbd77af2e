/*
 * Formats an HTTP request log DTO into a single bracketed info line, one "[name value]" group per
 * field, in a fixed order that log searches can rely on.
 */
package cn.com.talrevex.order.center.biz.service.log;

import cn.com.talrevex.order.center.api.dto.log.HttpRequestLogDto;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StatHttpRequestLog {

    private static Logger log = LoggerFactory.getLogger(StatHttpRequestLog.class);

    /**
     * The argument must not be null, since every getter is called on it directly; null fields
     * simply print as "null".
     */
    public static void log(HttpRequestLogDto httpRequestLogDO){

        StringBuffer formatLog = new StringBuffer();
        formatLog.append("[orderId " + httpRequestLogDO.getOrderId() + "] ");
        formatLog.append("[type " + httpRequestLogDO.getType() + "] ");
        formatLog.append("[tag " + httpRequestLogDO.getTag() + "] ");
        formatLog.append("[success " + httpRequestLogDO.getSuccess() + "] ");
        formatLog.append("[url " + httpRequestLogDO.getUrl() + "] ");
        formatLog.append("[resp " + httpRequestLogDO.getResp() + "] ");
        formatLog.append("[developerBizId " + httpRequestLogDO.getDeveloperBizId() + "] ");
        formatLog.append("[supplierBizId " + httpRequestLogDO.getSupplierBizId() + "] ");
        // The label here is "lotteryOrderId" although the value comes from getTurntableOrderId, so
        // search logs for that label.
        formatLog.append("[lotteryOrderId " + httpRequestLogDO.getTurntableOrderId() + "] ");

        // Everything goes out as one info call, so the fields of a request stay together on a
        // single line.
        log.info(formatLog.toString());

    }

}

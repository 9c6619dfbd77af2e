/*
 * Records order stage transitions as comma-joined info log lines.
 */
package cn.com.talrevex.order.center.biz.service.logger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class FlowworkLogger {

    private static Logger log = LoggerFactory.getLogger(FlowworkLogger.class);

    /**
     * Order 12 moving from A to B with message ok logs 12,A,B,ok, and a null part prints as null.
     */
    public void log(Long orderId, String fromStage, String toStage, String message) {
        log.info(orderId + "," + fromStage + ',' + toStage + ',' + message);
    }

}

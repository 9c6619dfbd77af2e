/*
 * Writes one info line per workflow step, recording the order key, the stage it left, the stage it
 * entered, and a free-text detail.
 */
package cn.com.talrevex.order.center.biz.service.log;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 流程节点日志<br>
 * <br>
 * 在特定节点记录下订单主键、起始状态、目标状态以及相关的详情
 *
 */
@Component
public class FlowworkLogger {
    private static Logger log = LoggerFactory.getLogger(FlowworkLogger.class);

    /**
     * 记录特定流程中的特定节点的数据，详情由message说明
     *
     * @param orderId    主订单、子订单或其他主键
     * @param fromStage  流程起始状态
     * @param toStage    流程目标状态
     * @param message    输出内容
     */
    public void log(Long orderId, String fromStage, String toStage, String message) {
        // The four values are joined with commas, so orderId 12 from "paying" to "success" with
        // message "ok" logs "12,paying,success,ok"; null values print as "null".
        log.info(orderId+","+fromStage+","+toStage+","+message);
    }
}

/*
 * Serializable order query parameters: filters on appid, consumer, order, bizParams, item type,
 * namelike, exchange status and a date range, with offset and max for the page window and
 * tb_suffix.
 */
package cn.com.talrevex.order.center.api.dto.orders;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class OrdersPageInfoDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long appid;
    private Long consumerId;
    private Long orderId;
    private String bizParams;
    private String itemType;
    private String namelike;
    private String exchangeStatus;
    private String orderTimeType;
    private Date startDate;
    private Date endDate;
    private Integer offset;
    private Integer max;
    private String tb_suffix;
}

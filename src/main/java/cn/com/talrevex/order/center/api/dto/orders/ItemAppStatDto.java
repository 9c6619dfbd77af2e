/*
 * Serializable statistic that pairs app, item and app-item ids with a Long count; Lombok generates
 * its accessors.
 */
package cn.com.talrevex.order.center.api.dto.orders;

import java.io.Serializable;

import lombok.Data;

@Data
public class ItemAppStatDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long appId;
    private Long itemId;
    private Long appItemId;
    private Long count;
}

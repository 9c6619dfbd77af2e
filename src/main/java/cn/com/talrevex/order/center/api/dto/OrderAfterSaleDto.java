/*
 * Serializable type with no fields beyond its version constant.
 */
package cn.com.talrevex.order.center.api.dto;

import java.io.Serializable;

public class OrderAfterSaleDto implements Serializable {
    private static final long serialVersionUID = 1L;
}

/*
 * A serializable Lombok @Data record of one supplier delivery: express and delivery ids, carrier
 * name and number, quantity, and a display flag.
 */
package cn.com.talrevex.order.center.api.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class SupplierOrderBizDataDto implements Serializable {

    private static final long serialVersionUID = 5273707424047657690L;

    private Long orderExpressId;

    private Long deliveryOrderId;

    private String expressName;

    private String expressNum;

    private Long deliveryQuantity;

    /**
     * This is a primitive boolean, so it stays false unless set, and Lombok names its getter
     * isDefaultShow.
     */
    private boolean defaultShow;
}

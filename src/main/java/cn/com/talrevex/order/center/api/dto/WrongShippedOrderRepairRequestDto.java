/*
 * Request body for rolling back wrongly shipped orders, with Lombok @Data generating its
 * accessors. A dry-run flag defaults to false and every rollback, cleanup and rebuild flag
 * defaults to true. A caller that sets only appId and orderIds therefore gets a real run with
 * every step enabled.
 */
package cn.com.talrevex.order.center.api.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class WrongShippedOrderRepairRequestDto implements Serializable {

    private static final long serialVersionUID = 3709134254503535008L;

    private Long appId;

    private List<Long> orderIds;

    private Boolean dryRun = Boolean.FALSE;

    private Boolean rollbackMainStatus = Boolean.TRUE;

    private Boolean rollbackFlowworkStage = Boolean.TRUE;

    private Boolean rollbackOrderItemStatus = Boolean.TRUE;

    private Boolean rollbackSupplierStatus = Boolean.TRUE;

    private Boolean rollbackAmbSubShipStatus = Boolean.TRUE;

    private Boolean cleanupOrderExpress = Boolean.TRUE;

    private Boolean cleanupAmbOrderFastWaitReceive = Boolean.TRUE;

    private Boolean rebuildWaitSendOrderFaster = Boolean.TRUE;

    private String operator;
}

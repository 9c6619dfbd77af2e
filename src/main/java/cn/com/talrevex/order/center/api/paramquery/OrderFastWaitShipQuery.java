/*
 * Carries filter values for an order query as a serializable object; callers create it through the
 * Lombok builder because the only constructor is package-private.
 */
package cn.com.talrevex.order.center.api.paramquery;

import lombok.Builder;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class OrderFastWaitShipQuery implements Serializable {

    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 6263052981843172650L;
    private Long appId;
    private String itemTitle;
    private String receiverTel;
    private Long consumerId;
    private String orderNum;
    /**
     * Nothing here checks that startDate precedes endDate; either may be null.
     */
    private Date startDate;
    private Date endDate;
    private String isDevOrder;
    private String isTalrevexOrder;
    private Long developerSupplierId;
    private String customValue;


    /**
     * The generated builder calls this constructor, so a new field must also be added to its
     * parameters, or the builder cannot set it.
     */
    @Builder
    OrderFastWaitShipQuery(Long appId, String itemTitle, String receiverTel, Long consumerId, String orderNum, Date startDate, Date endDate, String isDevOrder, String isTalrevexOrder, Long developerSupplierId, String customValue) {
        this.appId = appId;
        this.itemTitle = itemTitle;
        this.receiverTel = receiverTel;
        this.consumerId = consumerId;
        this.orderNum = orderNum;
        this.startDate = startDate;
        this.endDate = endDate;
        this.isDevOrder = isDevOrder;
        this.isTalrevexOrder = isTalrevexOrder;
        this.developerSupplierId = developerSupplierId;
        this.customValue = customValue;
    }
}

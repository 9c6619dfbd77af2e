/*
 * Serializable bundle of the inputs used while creating an order: request parameters, actual
 * price, item, app, consumer and order ids, charge mode and supplier product, plus an open map of
 * extra parameters. The nine-argument constructor sets every field except params, which stays null
 * until addParam is first called.
 */
package cn.com.talrevex.order.center.api.dto;

import cn.com.talrevex.service.tools.TalrevexEvent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import lombok.Data;

@Data
public class OrderCreateContext implements Serializable {

    private static final long serialVersionUID = 1L;

    private TalrevexEvent.RequestParams requestParams;
    private Integer actualPrice;
    private Long itemId;
    private Long appItemId;
    private Long appId;
    private Long consumerId;
    private Long orderId;
    private String chargeMode;
    private Long supplierProductId;
    private Map<String, Object> params;

    public OrderCreateContext() {
    }

    public OrderCreateContext(TalrevexEvent.RequestParams requestParams, Integer actualPrice, Long itemId, Long appItemId, Long appId,
                              Long consumerId, Long orderId, String chargeMode, Long supplierProductId) {
        this.requestParams = requestParams;
        this.actualPrice = actualPrice;
        this.itemId = itemId;
        this.appItemId = appItemId;
        this.appId = appId;
        this.consumerId = consumerId;
        this.orderId = orderId;
        this.chargeMode = chargeMode;
        this.supplierProductId = supplierProductId;
    }

    /**
     * The map is created lazily, so getParams returns null when no parameter was ever added;
     * adding an existing key again overwrites the earlier value.
     */
    public void addParam(String key, Object value) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(key, value);
    }
}

/*
 * Serializable supplier call result with separate primitive success and fail flags, both false by
 * default, so a fresh instance reports neither outcome; error text is split into admin, developer
 * and consumer versions.
 */
package cn.com.talrevex.order.center.api.dto.flowwork;

import java.io.Serializable;

import lombok.Data;

@Data
public class SupplierResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orderId;
    private String consumerId;
    private String appId;
    private String supplierOrderId;
    private String url;
    private String callbackType;
    private String body;
    private String errorMessage;
    private boolean success;
    private boolean fail;
    private String supplierBizId;
    private String supplierBody;
    private String error4Admin;
    private String error4Developer;
    private String error4Consumer;
}

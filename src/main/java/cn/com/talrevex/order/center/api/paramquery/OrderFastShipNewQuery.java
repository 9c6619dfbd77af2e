/*
 * Serializable class whose only member is the serialVersionUID constant.
 */
package cn.com.talrevex.order.center.api.paramquery;

import java.io.Serializable;

public class OrderFastShipNewQuery implements Serializable {
    private static final long serialVersionUID = 1L;
}

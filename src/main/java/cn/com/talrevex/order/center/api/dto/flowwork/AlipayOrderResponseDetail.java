/*
 * Serializable outcome of an Alipay order call: a primitive success flag, false by default, and a
 * reason string.
 */
package cn.com.talrevex.order.center.api.dto.flowwork;

import java.io.Serializable;

import lombok.Data;

@Data
public class AlipayOrderResponseDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean success;
    private String reason;
}

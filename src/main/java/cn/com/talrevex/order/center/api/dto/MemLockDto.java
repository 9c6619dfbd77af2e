/*
 * Serializable lock result: a primitive locked flag that defaults to false, and a ticket string.
 */
package cn.com.talrevex.order.center.api.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class MemLockDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean locked;
    private String ticket;
}

/*
 * Generic serializable type with a type parameter T but no fields.
 */
package cn.com.talrevex.order.center.api.dto.common;

import java.io.Serializable;

public class PageDto<T> implements Serializable {
    private static final long serialVersionUID = 1L;
}

/*
 * Extends OrdersDto with a pay center message and an Integer process count; because callSuper is
 * true, equals and hashCode include the superclass fields.
 */
package cn.com.talrevex.order.center.api.dto.orders;

import cn.com.talrevex.order.center.api.dto.OrdersDto;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class OrdersBackupDto extends OrdersDto {

    private static final long serialVersionUID = 1L;

    private String payCenterMessage;
    private Integer processCount;
}

/*
 * Carries the fields needed to create an after-sale request: app id, order number, partner user
 * id, type code and description. Lombok generates accessors, both constructors and a builder.
 */
package cn.com.talrevex.order.center.api.paramquery;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.io.Serializable;

@Getter
@Setter
@AllArgsConstructor
@Builder
@NoArgsConstructor
public class OrderAfterSaleCreateParam implements Serializable {
    private Long appId;
    private String orderNum;
    private String partnerUserId;
    private Integer type;
    private String description;

}

/*
 * Lombok @Data generates the accessors, equals, hashCode and toString for this after-sale message.
 */
package cn.com.talrevex.order.center.api.dto.yaduo;

import lombok.Data;

import java.io.Serializable;

@Data
public class YaduoPostSaleMsgDto implements Serializable {
	private static final long serialVersionUID = 7978120517153440462L;
	
	private Long postSaleOrderId;//售后单号
	private String postSaleStatus;//售后状态
}

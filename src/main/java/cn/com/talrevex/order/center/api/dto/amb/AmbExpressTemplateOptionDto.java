/*
 * Serializable option of an express template, pairing an areas string with a Long express price
 * and pointing to its template through expressTemplateId.
 */
package cn.com.talrevex.order.center.api.dto.amb;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class AmbExpressTemplateOptionDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long expressTemplateId;
    private String areas;
    private Long expressPrice;
    private Date gmtCreate;
    private Date gmtModified;
}

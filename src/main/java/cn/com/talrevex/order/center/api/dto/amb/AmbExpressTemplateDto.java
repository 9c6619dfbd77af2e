/*
 * Serializable express template owned by an app, with a name, a type and a nullable Boolean
 * deleted flag; Lombok generates its accessors.
 */
package cn.com.talrevex.order.center.api.dto.amb;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class AmbExpressTemplateDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long appId;
    private String name;
    private String type;
    private Boolean deleted;
    private Date gmtCreate;
    private Date gmtModified;
}

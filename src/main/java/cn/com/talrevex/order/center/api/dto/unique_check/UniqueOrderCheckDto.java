/*
 * Serializable row pairing an app id with a developerBizId and source string, plus creation and
 * modification times.
 */
package cn.com.talrevex.order.center.api.dto.unique_check;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class UniqueOrderCheckDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long appId;
    private String developerBizId;
    private String source;
    private Date gmtCreate;
    private Date gmtModified;
}

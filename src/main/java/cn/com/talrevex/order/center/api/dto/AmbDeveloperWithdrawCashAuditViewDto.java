/*
 * Serializable view of a developer withdraw-cash audit entry, with ten instance fields; Lombok
 * @Data generates getters, setters, equals, hashCode and toString over them.
 */
package cn.com.talrevex.order.center.api.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class AmbDeveloperWithdrawCashAuditViewDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long developerId;
    private String developerName;
    private String email;
    private String type;
    private String status;
    private Boolean valid;
    private String remark;
    private Date gmtCreate;
    private Date gmtModified;
}

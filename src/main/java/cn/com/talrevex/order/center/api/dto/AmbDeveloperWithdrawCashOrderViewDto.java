/*
 * Serializable view of a developer withdraw-cash order with Lombok-generated accessors; it adds
 * developerName to the id, and holds money as a whole-number Long.
 */
package cn.com.talrevex.order.center.api.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class AmbDeveloperWithdrawCashOrderViewDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long developerId;
    private String developerName;
    private Long money;
    private String status;
    private String remarks;
    private Date gmtCreate;
    private Date gmtModified;
}

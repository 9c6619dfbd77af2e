/*
 * Serializable withdraw-cash order record; it matches the view DTO of that name except that it has
 * no developerName, so only developerId identifies the developer.
 */
package cn.com.talrevex.order.center.api.dto.amb;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class AmbDeveloperWithdrawCashOrderDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long developerId;
    private Long money;
    private String status;
    private String remarks;
    private Date gmtCreate;
    private Date gmtModified;
}

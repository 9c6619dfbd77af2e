/*
 * Serializable record of a phone number with its province, city and supplier, with Lombok
 * accessors and an optional creation stamp.
 */
package cn.com.talrevex.order.center.api.dto.phone_bill;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class PhoneAttributionDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String phone;
    private String province;
    private String city;
    private String supplier;
    private Date gmtCreate;
    private Date gmtModified;

    public PhoneAttributionDto() {
    }

    /**
     * True sets both timestamps to one shared Date; false leaves both null.
     */
    public PhoneAttributionDto(boolean init4insert) {
        if (init4insert) {
            this.gmtCreate = new Date();
            this.gmtModified = this.gmtCreate;
        }
    }
}

/*
 * Serializable address split into name, phone, province, city, area and detail line, all held as
 * Strings with Lombok accessors.
 */
package cn.com.talrevex.order.center.api.dto.orders;

import java.io.Serializable;

import lombok.Data;

@Data
public class ObjectAddressDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String addrName;
    private String addrPhone;
    private String addrProvince;
    private String addrCity;
    private String addrArea;
    private String addrDetail;
}

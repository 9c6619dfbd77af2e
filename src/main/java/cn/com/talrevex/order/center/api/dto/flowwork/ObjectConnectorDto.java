/*
 * Holds only string constants naming address fields, with no state or methods; the key texts match
 * the address keys in SupplierConnectorDto.
 */
package cn.com.talrevex.order.center.api.dto.flowwork;

import java.io.Serializable;

public class ObjectConnectorDto implements Serializable {
    public static final String ADDR_NAME = "addrName";
    public static final String ADDR_PROVINCE = "addrProvince";
    public static final String ADDR_CITY = "addrCity";
    public static final String ADDR_AREA = "addrArea";
    public static final String ADDR_DETAIL = "addrDetail";
    public static final String ADDR_PHONE = "addrPhone";
}

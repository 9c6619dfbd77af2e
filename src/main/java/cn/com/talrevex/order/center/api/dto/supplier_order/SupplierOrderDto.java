/*
 * Serializable supplier order record with the same timestamp-stamping constructors as
 * OrdersFasterDto, plus a static number generator backed by one counter shared across threads.
 */
package cn.com.talrevex.order.center.api.dto.supplier_order;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

import lombok.Data;

@Data
public class SupplierOrderDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final AtomicInteger SEQUENCE = new AtomicInteger();

    private Long id;
    private Long orderId;
    private String talrevexOrderNum;
    private Long supplierProductId;
    private String supplierBizId;
    private String supplierInfo;
    private String bizParams;
    private String bizData;
    private String status;
    private String errorMessage;
    private Date sendTime;
    private Date gmtCreate;
    private Date gmtModified;

    public SupplierOrderDto() {
    }

    public SupplierOrderDto(Long id) {
        this.id = id;
        this.gmtModified = new Date();
    }

    public SupplierOrderDto(boolean init4insert) {
        if (init4insert) {
            this.gmtCreate = new Date();
            this.gmtModified = this.gmtCreate;
        }
    }

    /**
     * Joins the fixed prefix, a 17-digit timestamp to the millisecond in the default time zone,
     * and a four-digit suffix; counter 12345 gives 2345 and counter 7 gives 0007, so suffixes
     * cycle every 10000 calls.
     */
    public static String generate() {
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        int seq = SEQUENCE.getAndIncrement() % 10000;
        // Once the counter overflows, values turn negative and % keeps the sign: after MAX_VALUE
        // (suffix 3647) comes MIN_VALUE, giving -3648, shifted here to 6352.
        if (seq < 0) {
            seq += 10000;
        }
        return "talrevex" + time + String.format("%04d", seq);
    }
}

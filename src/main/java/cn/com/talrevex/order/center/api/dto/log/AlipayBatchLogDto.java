/*
 * Serializable log of an Alipay batch, holding the batch number, an Integer count, the fee as a
 * String, detail data, status and message; Lombok generates its accessors.
 */
package cn.com.talrevex.order.center.api.dto.log;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class AlipayBatchLogDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String batchNo;
    private Integer batchNum;
    private String batchFee;
    private String detailData;
    private String status;
    private String message;
    private Date gmtCreate;
    private Date gmtModified;
}

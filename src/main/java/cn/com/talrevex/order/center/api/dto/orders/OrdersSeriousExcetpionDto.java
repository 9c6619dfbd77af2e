/*
 * Serializable record of a serious order exception, holding a type string, a JSON payload and an
 * Integer done marker.
 */
package cn.com.talrevex.order.center.api.dto.orders;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class OrdersSeriousExcetpionDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String stype;
    private String json;
    private Integer done;
    private Date gmtCreate;
    private Date gmtModified;

    public OrdersSeriousExcetpionDto() {
    }

    /**
     * When true, both timestamps are set to one shared Date; when false, they stay null.
     */
    public OrdersSeriousExcetpionDto(boolean init4insert) {
        if (init4insert) {
            this.gmtCreate = new Date();
            this.gmtModified = this.gmtCreate;
        }
    }
}

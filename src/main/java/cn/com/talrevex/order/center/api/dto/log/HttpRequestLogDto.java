/*
 * Serializable log of one outbound HTTP request, tied to app, consumer, developer, order and
 * turntable order ids, with the URL, the response text and a nullable Boolean success flag.
 */
package cn.com.talrevex.order.center.api.dto.log;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class HttpRequestLogDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long appId;
    private Long consumerId;
    private Long developerId;
    private Long orderId;
    private Long turntableOrderId;
    private String developerBizId;
    private String supplierBizId;
    private String type;
    private String tag;
    private String url;
    private String resp;
    private Boolean success;
    private Date gmtCreate;
    private Date gmtModified;

    public HttpRequestLogDto() {
    }

    /**
     * True stamps gmtCreate and reuses that same Date for gmtModified; false leaves both null, as
     * the no-argument constructor does.
     */
    public HttpRequestLogDto(boolean init4insert) {
        if (init4insert) {
            this.gmtCreate = new Date();
            this.gmtModified = this.gmtCreate;
        }
    }
}

/*
 * Serializable flat record that puts postsale order, sub-order and order ids together with app,
 * consumer, partner user, item title and postsale status in one row; subOrderGmtCreate is kept
 * separate from this row's own gmtCreate.
 */
package cn.com.talrevex.order.center.api.dto.amb;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class AmbPostsaleOrderFasterDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long orderId;
    private Long ambSubOrderId;
    private Long ambPostsaleOrderId;
    private Long appId;
    private String orderNum;
    private String developerBizId;
    private Date subOrderGmtCreate;
    private String ordersSource;
    private Long consumerId;
    private String partnerUserId;
    private String itemTitle;
    private String postsaleStatus;
    private Date gmtCreate;
    private Date gmtModified;
}

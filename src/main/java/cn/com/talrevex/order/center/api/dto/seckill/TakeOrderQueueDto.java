/*
 * Serializable queue entry recording which app, consumer and item a request came from, with ip,
 * user agent and cookies, plus a static ItemKey check.
 */
package cn.com.talrevex.order.center.api.dto.seckill;

import cn.com.talrevex.service.domain.vo.ItemKey;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class TakeOrderQueueDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String batchId;
    private Long appId;
    private Long consumerId;
    private Long itemId;
    private Long appItemId;
    private String ip;
    private String userAgent;
    private String cookies;
    private Date gmtCreate;
    private Date gmtModified;

    /**
     * Null key gives false; otherwise true if the item passes isOpTypeItem for both 0 and 1, else
     * true only if the app item passes isOpTypeAppItem for both 0 and 1.
     */
    public static boolean isSecondKill(ItemKey itemKey) {
        if (itemKey == null) {
            return false;
        }
        if (itemKey.getItem() != null && itemKey.getItem().isOpTypeItem(0) && itemKey.getItem().isOpTypeItem(1)) {
            return true;
        }
        return itemKey.getAppItem() != null && itemKey.getAppItem().isOpTypeAppItem(0) && itemKey.getAppItem().isOpTypeAppItem(1);
    }
}

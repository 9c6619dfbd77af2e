/*
 * Serializable marquee entry with a title, consumer id and credits; the two-argument constructor
 * copies what it can from an item key and a consumer record.
 */
package cn.com.talrevex.order.center.api.dto;

import cn.com.talrevex.service.domain.dataobject.ConsumerExtraDO;
import cn.com.talrevex.service.item.domain.vo.ItemKeyVO;

import java.io.Serializable;

import lombok.Data;

@Data
public class ChomeMarqueeDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;
    private Long consumerId;
    private String credits;

    public ChomeMarqueeDto() {
    }

    /**
     * Either argument may be null, which leaves its field null; credits is never set here.
     */
    public ChomeMarqueeDto(ItemKeyVO keyVO, ConsumerExtraDO consumerExtra) {
        if (keyVO != null) {
            this.title = keyVO.getTitle();
        }
        if (consumerExtra != null) {
            this.consumerId = consumerExtra.getConsumerId();
        }
    }
}

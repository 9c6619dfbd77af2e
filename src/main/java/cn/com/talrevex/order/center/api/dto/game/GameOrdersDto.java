/*
 * Serializable game order record with Lombok accessors, plus a static helper that builds an order
 * number from an id.
 */
package cn.com.talrevex.order.center.api.dto.game;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class GameOrdersDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long appId;
    private Long consumerId;
    private Long credits;
    private String developerBizId;
    private Long operatingActivityId;
    private Long gameConfigTalrevexId;
    private String gameType;
    private Long gameOrderExtraId;
    private Long prizeId;
    private Integer status;
    private Date gmtCreate;
    private Date gmtModified;

    /**
     * Plain string concatenation gives game-42 for id 42, and game-null when id is null.
     */
    public static String generateOrderNum(Long id) {
        return "game-" + id;
    }
}

package cn.com.talrevex.order.center.api.dto.game;

import java.io.Serializable;

public class GameOrdersDto implements Serializable {
    private static final long serialVersionUID = 1L;
}

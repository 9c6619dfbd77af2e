// Stand-in for the activity centre's app manual lottery (not on any registry): its title and market price in yuan.
package cn.com.talrevex.activity.center.api.dto.manual;

import java.io.Serializable;

public class AppManualLotteryDto implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long id;
    private String title;
    private Integer marketPrice;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(Integer marketPrice) {
        this.marketPrice = marketPrice;
    }
}

/*
 * Serializable holder pairing a map from String keys to Long values with a modification time; the
 * setter keeps the map reference it receives and the getter returns that same map, so outside
 * changes show through.
 */
package cn.com.talrevex.order.center.api.dto;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

public class ExpressCacheDto implements Serializable {

    private static final long serialVersionUID = -8887217027874078089L;

    private Date gmtModified;
    private Map<String, Long> matchs;

    public Map<String, Long> getMatchs() {
        return matchs;
    }

    public void setMatchs(Map<String, Long> matchs) {
        this.matchs = matchs;
    }


    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }
}

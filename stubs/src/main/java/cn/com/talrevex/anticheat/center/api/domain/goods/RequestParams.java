// Stand-in for the anticheat centre's request parameters (not on any registry): ip, user agent and device fingerprint (deap) of the exchange request.
package cn.com.talrevex.anticheat.center.api.domain.goods;

import java.io.Serializable;

public class RequestParams implements Serializable {
    private static final long serialVersionUID = 1L;
    private String ip;
    private String userAgent;
    private String deap;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getDeap() {
        return deap;
    }

    public void setDeap(String deap) {
        this.deap = deap;
    }
}

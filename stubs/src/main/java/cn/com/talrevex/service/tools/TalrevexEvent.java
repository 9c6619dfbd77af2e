package cn.com.talrevex.service.tools;

import java.io.Serializable;

/**
 * Stand-in for the maker's event contract (not on any registry): an event carries its payload; its nested
 * {@link RequestParams} carries the consumer's request context (ip, user agent, cookies) through order creation.
 */
public interface TalrevexEvent<T> {

    T getData();

    class RequestParams implements Serializable {
        private static final long serialVersionUID = 1L;
        private String ip;
        private String userAgent;
        private Long consumerId;
        private String cookies;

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

        public Long getConsumerId() {
            return consumerId;
        }

        public void setConsumerId(Long consumerId) {
            this.consumerId = consumerId;
        }

        public String getCookies() {
            return cookies;
        }

        public void setCookies(String cookies) {
            this.cookies = cookies;
        }

        /** The value of one cookie of the raw "a=1; b=2" cookie string, or null. */
        public String getCookies(String name) {
            if (cookies == null || name == null) {
                return null;
            }
            for (String part : cookies.split(";")) {
                int eq = part.indexOf('=');
                if (eq > 0 && part.substring(0, eq).trim().equals(name)) {
                    return part.substring(eq + 1).trim();
                }
            }
            return null;
        }
    }
}

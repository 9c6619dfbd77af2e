// Stand-in for the pay centre's AMB (cash plus credits) interface (not on any registry): only its parameter classes are used.
package cn.com.talrevex.paycenter.service;

import java.io.Serializable;

public interface AmbPayCenterService {

    /** Parameters of a consumer pay-back: consumer (the name is spelt so by the pay centre), app and order source. */
    class AmbPayParams implements Serializable {
        private static final long serialVersionUID = 1L;
        private Long conusmerId;
        private Long appId;
        private String ordersSource;

        public Long getConusmerId() {
            return conusmerId;
        }

        public void setConusmerId(Long conusmerId) {
            this.conusmerId = conusmerId;
        }

        public Long getAppId() {
            return appId;
        }

        public void setAppId(Long appId) {
            this.appId = appId;
        }

        public String getOrdersSource() {
            return ordersSource;
        }

        public void setOrdersSource(String ordersSource) {
            this.ordersSource = ordersSource;
        }
    }

    /** Parameters of an order settlement: the app. */
    class AmbPayChargeExtraParams implements Serializable {
        private static final long serialVersionUID = 1L;
        private Long appId;

        public Long getAppId() {
            return appId;
        }

        public void setAppId(Long appId) {
            this.appId = appId;
        }
    }
}

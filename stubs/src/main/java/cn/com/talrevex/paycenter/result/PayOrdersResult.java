// Stand-in for the pay centre's result of a payment or back-payment (not on any registry): business success, or the exception that says why not.
package cn.com.talrevex.paycenter.result;

import java.io.Serializable;

public class PayOrdersResult implements Serializable {
    private static final long serialVersionUID = 1L;
    private boolean bizSuccess;
    private Throwable errorException;

    public PayOrdersResult() {
    }

    public PayOrdersResult(boolean bizSuccess, Throwable errorException) {
        this.bizSuccess = bizSuccess;
        this.errorException = errorException;
    }

    public boolean isBizSuccess() {
        return bizSuccess;
    }

    public Throwable getErrorException() {
        return errorException;
    }
}

// Stand-in for the pay centre's result of an AMB consumer pay-back or settlement (not on any registry): business success, or the exception that says why not.
package cn.com.talrevex.paycenter.result;

import java.io.Serializable;

public class AmbResult implements Serializable {
    private static final long serialVersionUID = 1L;
    private boolean bizSuccess;
    private Throwable errorException;

    public AmbResult() {
    }

    public AmbResult(boolean bizSuccess, Throwable errorException) {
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

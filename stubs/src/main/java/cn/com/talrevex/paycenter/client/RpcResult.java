// Stand-in for the pay centre client's call result (not on any registry): whether the call went through, its result, or the exception that stopped it.
package cn.com.talrevex.paycenter.client;

import java.io.Serializable;

public class RpcResult<T> implements Serializable {
    private static final long serialVersionUID = 1L;
    private boolean opSuccess;
    private T result;
    private Throwable rpcException;

    public RpcResult() {
    }

    /** A call that went through with this result. */
    public RpcResult(T result) {
        this.opSuccess = true;
        this.result = result;
    }

    /** A call that did not go through. */
    public RpcResult(Throwable rpcException) {
        this.rpcException = rpcException;
    }

    public boolean isOpSuccess() {
        return opSuccess;
    }

    public T getResult() {
        return result;
    }

    public Throwable getRpcException() {
        return rpcException;
    }
}

package cn.com.talrevex.wolf.dubbo;

import java.io.Serializable;

/** Stand-in for the maker's remote-call result wrapper (not on any registry): success flag, message and result. */
public class DubboResult<T> implements Serializable {
    private static final long serialVersionUID = 1L;
    private boolean success;
    private String msg;
    private T result;

    public static <T> DubboResult<T> successResult(T result) {
        DubboResult<T> r = new DubboResult<>();
        r.setSuccess(true);
        r.setResult(result);
        return r;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}

package cn.com.talrevex.boot.exception;

/** Stand-in for the maker's business exception of the remote interfaces (not on any registry). */
public class BizException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public BizException(String message) {
        super(message);
    }
}

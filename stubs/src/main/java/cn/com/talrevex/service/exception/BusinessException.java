package cn.com.talrevex.service.exception;

/** Stand-in for the maker's service exception named in remote interfaces' throws clauses (not on any registry). */
public class BusinessException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public BusinessException(String message) {
        super(message);
    }
}

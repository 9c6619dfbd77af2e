// Stand-in for the maker's status exception of the main service centre (not on any registry): a business status code with a message.
package cn.com.talrevex.service.exception;

public class StatusException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public StatusException(int status) {
        this(status, "status=" + status);
    }

    public StatusException(int status, String message) {
        super(message);
    }
}

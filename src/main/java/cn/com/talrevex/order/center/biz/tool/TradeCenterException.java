/*
 * Unchecked trade-centre exception that may carry an option code besides the message and cause.
 */
package cn.com.talrevex.order.center.biz.tool;

/**
 * 交易中心异常
 */
public class TradeCenterException extends RuntimeException {

    private static final long serialVersionUID = -2116628723389837141L;

    /**
     * Null unless set by the two-string constructor or the setter; no constructor sets it together
     * with a cause.
     */
    private String optionCode;

    public TradeCenterException() {
        super();
    }

    public TradeCenterException(String message) {
        super(message);
    }


    public TradeCenterException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Code comes first, message second; swapping them puts the code into getMessage().
     */
    public TradeCenterException(String optionCode, String message) {
        this(message);
        setOptionCode(optionCode);
    }

    public String getOptionCode() {
        return optionCode;
    }

    public void setOptionCode(String optionCode) {
        this.optionCode = optionCode;
    }
}

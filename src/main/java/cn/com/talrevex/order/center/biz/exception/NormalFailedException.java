/*
 * An unchecked exception with the four standard constructors, each passing its arguments straight
 * to RuntimeException, so callers need not declare it.
 */
package cn.com.talrevex.order.center.biz.exception;

public class NormalFailedException extends RuntimeException {

	private static final long serialVersionUID = 3230477046590566017L;
	
	public NormalFailedException(){		
		super();
	}

	public NormalFailedException(String message, Throwable cause) {
		super(message, cause);
	}
	public NormalFailedException(String message){
		super(message);
	}
	public NormalFailedException(Throwable cause){
		super(cause);
	}
}

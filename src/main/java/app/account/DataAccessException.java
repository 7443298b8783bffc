/*
 * Checked exception wrapping a cause; BaseDao raises it for read, class-loading and flush
 * failures.
 */
package app.account;

/**
 * 数据读写失败
 */
public class DataAccessException extends Exception {

	private static final long serialVersionUID = 1L;

	public DataAccessException(Throwable cause) {
		super(cause);
	}

}

/*
 * Serializable options with no state; copy returns a new empty instance.
 */
package app.account;

import java.io.Serializable;

public class RequestOptions implements Serializable {

	private static final long serialVersionUID = 1L;

	public RequestOptions copy() {
		return new RequestOptions();
	}

}

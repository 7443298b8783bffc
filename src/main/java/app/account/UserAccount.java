/*
 * Serializable account type with no fields; copy returns a new, empty UserAccount.
 */
package app.account;

import java.io.Serializable;

public class UserAccount implements Serializable {

	private static final long serialVersionUID = 1L;

	public UserAccount copy() {
		return new UserAccount();
	}

}

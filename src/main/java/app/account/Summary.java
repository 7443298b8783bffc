/*
 * Serializable type with no fields beyond its serialVersionUID.
 */
package app.account;

import java.io.Serializable;

public class Summary implements Serializable {

	private static final long serialVersionUID = 1L;

}

/*
 * Serializable class with no fields or methods beyond its serial version id.
 */
package com.evsaro.plugin.bo;

import java.io.Serializable;

public class DataFilterPluginBo implements Serializable {

	private static final long serialVersionUID = 1L;

}

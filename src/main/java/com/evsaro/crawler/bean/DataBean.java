/*
 * Serializable class with no fields or methods beyond its serial version id.
 */
package com.evsaro.crawler.bean;

import java.io.Serializable;

public class DataBean implements Serializable {

	private static final long serialVersionUID = 1L;

}

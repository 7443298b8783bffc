/*
 * Serializable class with no fields; copy returns a new, empty PageBean.
 */
package com.evsaro.crawler.bean;

import java.io.Serializable;

public class PageBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public PageBean copy() {
		return new PageBean();
	}

}

/*
 * Marks a class as an entity that reports its own primary key.
 */
package com.evsaro.common.datastore;

/**
 * 实现这个接口表示该类是一个Entity，而且具有primary_key
 *
 */
public interface PrimaryKeyed {

  Object primaryKey();
}

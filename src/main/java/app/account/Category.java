/*
 * Statistic categories, of which CD is the only declared constant.
 */
package app.account;

/**
 * 统计分类
 */
public enum Category {
	CD
}

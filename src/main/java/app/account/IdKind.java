/*
 * Kinds of ids remapped during import; BaseDao.resolveSiteId uses the constant's name as the map
 * key.
 */
package app.account;

/**
 * 导入时需要映射的编号种类
 */
public enum IdKind {
	SITE
}

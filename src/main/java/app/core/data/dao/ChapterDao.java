/*
 * Empty type for chapter access; ChapterDaoImpl implements it.
 */
package app.core.data.dao;

public interface ChapterDao {
}

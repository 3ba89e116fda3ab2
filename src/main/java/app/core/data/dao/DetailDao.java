/*
 * Empty type for detail access; DetailDaoImpl implements it.
 */
package app.core.data.dao;

public interface DetailDao {
}

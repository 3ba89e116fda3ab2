/*
 * Empty type for reference access; ReferenceDaoImpl implements it.
 */
package app.core.data.dao;

public interface ReferenceDao {
}

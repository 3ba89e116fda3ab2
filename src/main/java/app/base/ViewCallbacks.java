/*
 * Empty interface implemented by both base classes; it declares no methods.
 */
package app.base;

public interface ViewCallbacks {
}

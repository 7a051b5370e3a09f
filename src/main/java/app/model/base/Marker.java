/*
 * Empty marker interface, declaring no methods, constants or nested types.
 */
package app.model.base;

public interface Marker {
}

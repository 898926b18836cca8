/*
 * Empty interface with no methods, usable as a type marker.
 */
package app.moment.list;

public interface MomentMarker {
}

/*
 * Marker type that extends ProtobufList without adding members.
 */
package unnamed;

public interface ExtendedMarker extends ProtobufList {}

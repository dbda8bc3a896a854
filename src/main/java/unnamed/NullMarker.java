/*
 * A TypeMarker implementation that declares no members of its own.
 */
package unnamed;

public final class NullMarker implements TypeMarker {}

/*
 * Final subclass of BaseDelegate that adds no fields or methods.
 */
package unnamed;

public final class DefaultDelegate extends BaseDelegate {}

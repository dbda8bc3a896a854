/*
 * Lookup contract that reports whether a class is supported and returns its RouteDelegate.
 */
package unnamed;

public interface ClassConverterRegistry {
    boolean supports(Class<?> objectType);
    RouteDelegate findConverter(Class<?> objectType);
}

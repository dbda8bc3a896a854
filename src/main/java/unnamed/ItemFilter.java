/*
 * Tests Size values with accepts and reports readiness through isReady.
 */
package unnamed;

public interface ItemFilter {
  boolean accepts(Size size);
  boolean isReady();
}

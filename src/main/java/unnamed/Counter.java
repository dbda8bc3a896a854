/*
 * Mutable holder for one int count, implementing Countable.
 */
package unnamed;

public final class Counter implements Countable {
  public int count;
}

/*
 * Checked exception that adds no fields or constructors to Exception.
 */
package unnamed;

public final class ExtractorException extends Exception {
}

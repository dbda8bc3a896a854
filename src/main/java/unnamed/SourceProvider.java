/*
 * Contract for objects that supply a ScreenController through getSource().
 */
package unnamed;

public interface SourceProvider {
    ScreenController getSource();
}

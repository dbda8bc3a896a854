/*
 * Player that can also supply a ProvidedResult when asked.
 */
package unnamed;

public interface ResultProvider2 extends Player {
    ProvidedResult provideResult();
}

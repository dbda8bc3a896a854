package unnamed;

/**
 * Represents a function that accepts one argument and produces a result.
 * This is a functional interface whose functional method is {@link #apply(Object)}.
 */
public interface Transformer2 {
    Object apply(Object t);
}

package unnamed;

/**
 * The value type Helpers2.c joins (its name is lost in this copy): o() gives the value to start
 * from and a(other) joins another value to it.
 */
public interface CombinableValue {
    CombinableValue o();

    CombinableValue a(CombinableValue other);
}

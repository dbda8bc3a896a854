/*
 * Single-method callback that receives a value of any type.
 */
package unnamed;

public interface ValueSetter {

    public void setValue(Object obj);
}

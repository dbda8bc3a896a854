/*
 * Marker interface with no methods; NONE is a shared empty instance.
 */
package unnamed;

public interface NullObjectHolder {
   NullObjectHolder NONE = new NullObjectHolder() {
   };
}

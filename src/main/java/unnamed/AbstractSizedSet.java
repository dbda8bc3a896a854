/*
 * A set base class whose final size() always returns the subclass's internalSize(). Neither
 * constructor does any work, and the int argument is ignored.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;

public abstract class AbstractSizedSet extends AbstractSet implements Set, IndexedCollection {
   public AbstractSizedSet() {}

   @Override
   public final int size() {
       return internalSize();
   }

   public abstract int internalSize();

   public AbstractSizedSet(int i) {}
}

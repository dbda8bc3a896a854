/*
 * Consumer that stores a fixed int into each AbstractFieldElement it receives; a target of any
 * other type fails with ClassCastException.
 */
package unnamed;

public final class IntArgConsumer implements ValueConsumer {
   public final int value;

   public IntArgConsumer(int value) {
      this.value = value;
   }

   @Override
   public final void invoke(Object target) {
      ((AbstractFieldElement)target).setValue(this.value);
   }
}

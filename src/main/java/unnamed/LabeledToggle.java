/*
 * Declares an enabled flag and a label string for implementers to supply.
 */
package unnamed;

public interface LabeledToggle {
   boolean isEnabled();

   String getLabel();
}

/*
 * Callback pair: one method receives a selected item index, the other a dismissal.
 */
package unnamed;

public interface SelectionListener {
    void onDismiss();

    void onItemSelected(int i);
}

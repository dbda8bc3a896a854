/*
 * Interface holding one shared CurveIdentifier, EMPTY, created once when the interface is first
 * initialized.
 */
package unnamed;

public interface DefaultHolder {
    CurveIdentifier EMPTY = new CurveIdentifier("");
}

/*
 * Holds one value and its label, shown as a report tile.
 */
package unnamed;

public final class ReportTile {
	public final String value;
	public final String label;

	public ReportTile(String value, String label) {
		this.value = value;
		this.label = label;
	}
}

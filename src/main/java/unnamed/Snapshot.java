/*
 * An empty holder; WidgetGroup.computeSize creates one for each widget.
 */
package unnamed;

public final class Snapshot {
}

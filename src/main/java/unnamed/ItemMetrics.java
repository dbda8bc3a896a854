/*
 * Mutable holder for a label, a padding value, and position and size values.
 */
package unnamed;

public final class ItemMetrics {
    public String label;
    public int padding;
    public int x;
    public int y;
    public int width;
    public int height;
}

package unnamed;

/** How a host dialog shows the node it switches to. */
public enum LayoutMode {
    Card
}

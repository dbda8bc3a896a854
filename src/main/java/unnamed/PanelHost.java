package unnamed;

/** The screen a side panel is shown in; it lays the panel out again when the panel changes. */
public interface PanelHost {
    void update();
}

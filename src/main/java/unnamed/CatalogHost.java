package unnamed;

/** A parent fragment of a catalog screen that redraws its own controls once the screen has laid out again (TaskRunner kind 15). */
public interface CatalogHost {
    void refreshUi();
}

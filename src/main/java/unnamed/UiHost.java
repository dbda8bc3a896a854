package unnamed;

/** The screen a background copy (TaskDispatcher3 kind 5) reports back to; nothing of it is read there. */
public interface UiHost {
}

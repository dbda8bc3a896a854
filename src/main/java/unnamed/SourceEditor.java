package unnamed;

/** The editor of a media source that MultiActionTask kind 0 opens; nothing of it is read there. */
public interface SourceEditor {
}

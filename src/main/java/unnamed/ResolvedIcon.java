package unnamed;

import java.io.File;
import java.util.Objects;

/** Where a channel's picture comes from: a logo file on the device, else a logo address, else none. */
public final class ResolvedIcon {
    public final File file;
    public final String uri;

    public ResolvedIcon(File file, String uri) {
        this.file = file;
        this.uri = uri;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ResolvedIcon)) {
            return false;
        }
        ResolvedIcon icon = (ResolvedIcon) other;
        return Objects.equals(this.file, icon.file) && Objects.equals(this.uri, icon.uri);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.file, this.uri);
    }
}

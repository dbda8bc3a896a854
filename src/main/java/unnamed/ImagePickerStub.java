package unnamed;

/**
 * The binder side of an image picker: it holds the picker that answers the framework's image requests.
 */
public final class ImagePickerStub {
    public final MediaImageUtils picker;

    public ImagePickerStub(MediaImageUtils picker) {
        this.picker = picker;
    }
}

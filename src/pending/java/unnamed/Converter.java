package unnamed;

public interface Converter {

    Object convert(ThumbnailJob thumbnailJob);
}

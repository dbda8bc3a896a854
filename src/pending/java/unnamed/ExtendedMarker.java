package unnamed;

public interface ExtendedMarker extends ListMarker {}

package unnamed;

public interface SourceProvider {
    ViewHolderController getSource();
}

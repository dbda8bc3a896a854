package unnamed;

public interface DefaultHolder {
    Default EMPTY = new Default("");
}

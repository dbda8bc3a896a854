package unnamed;

public final class DefaultKeyFactoryProvider extends FlatBufferTable {
}

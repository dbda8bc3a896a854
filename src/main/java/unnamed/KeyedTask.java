package unnamed;

/**
 * A playlist task keyed by a name (String key, a second value, kind), run on a thread while a
 * provider playlist is current: ActionJob kind 0 builds kind 0 (an ItemInfo), ClosureTask case 0
 * kind 1 (an ObfuscatedTask), ClosureTask case 1 kind 2 (a StateTask2). The creators of those
 * ActionJob/ClosureTask cases are lost, and so are the bodies of all three kinds.
 */
public final class KeyedTask implements Function0 {
    public final String key;
    public final Object value;
    public final int kind;

    public KeyedTask(String key, Object value, int kind) {
        this.key = key;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("kind " + this.kind);
    }
}

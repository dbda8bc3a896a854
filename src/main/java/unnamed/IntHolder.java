package unnamed;

/** An int a lambda can change (as kotlin.jvm.internal.Ref.IntRef). */
public final class IntHolder {
    public int value;
}

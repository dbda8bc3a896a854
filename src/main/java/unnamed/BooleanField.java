package unnamed;

/** A boolean a lambda can change (as kotlin.jvm.internal.Ref.BooleanRef). */
public final class BooleanField implements java.io.Serializable {
    public boolean value;
}

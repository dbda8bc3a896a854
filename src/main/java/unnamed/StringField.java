package unnamed;

/** A value a lambda can change (as kotlin.jvm.internal.Ref.ObjectRef). */
public final class StringField implements java.io.Serializable {
    public Object value;
}

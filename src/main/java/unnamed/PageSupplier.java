package unnamed;

/** Gives an extra settings page (a DialogConfig) for the settings list. */
public interface PageSupplier extends kotlin.jvm.functions.Function0<Object> {
}

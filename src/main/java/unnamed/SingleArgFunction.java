package unnamed;

/** A function of one argument, invoked as a Kotlin Function1 (selectors and state callbacks). */
public interface SingleArgFunction extends kotlin.jvm.functions.Function1 {
}

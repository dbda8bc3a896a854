/*
 * No-argument callback that is also a Kotlin Function0, so Kotlin code can invoke it directly.
 */
package unnamed;

public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
    R invoke();
}

/*
 * Supplies Kotlin class references and a reflection factory. The full kotlin-reflect
 * implementation is loaded by name when it is present; otherwise the basic ReflectionFactory is
 * used.
 */
package unnamed;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.ReflectionFactory;

public final class KClassFactory {
	
	public static ClassReference getKClass(Class cls) {
		return new ClassReference(cls);
	}

	public static final ReflectionFactory factory;
	static {
		ReflectionFactory provider;
		try {
			provider = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
		} catch (ClassCastException e) {
			provider = null;
		} catch (ClassNotFoundException e2) {
			provider = null;
		} catch (InstantiationException e3) {
			provider = null;
		} catch (IllegalAccessException e4) {
			provider = null;
		}
		// Any of the four caught failures leaves provider null, which selects the fallback.
		factory = provider != null ? provider : new ReflectionFactory();
	}
}

package unnamed;

public final class KClassFactory {
	
	public static ClassRef getKClass(Class cls) {
		return new ClassRef(cls);
	}

	public static final ReflectionProvider factory;
	static {
		ReflectionProvider provider;
		try {
			provider = (ReflectionProvider) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
		} catch (ClassCastException e) {
			provider = null;
		} catch (ClassNotFoundException e2) {
			provider = null;
		} catch (InstantiationException e3) {
			provider = null;
		} catch (IllegalAccessException e4) {
			provider = null;
		}
		factory = provider != null ? provider : new ReflectionProvider();
	}
}

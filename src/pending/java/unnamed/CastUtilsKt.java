package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.Function;

import kotlin.jvm.functions.Function1;
import java.util.List;

public final class CastUtilsKt {
	
	public static List castToList(Object param) {
		if ((param instanceof KMappedMarker) && !(param instanceof AbstractSizedList)) {
			throwClassCast(param, "kotlin.collections.MutableList");
			throw null;
		}
		try {
			return (List) param;
		} catch (ClassCastException e) {
			ObjectUtils.sanitizeStackTrace(e, CastUtilsKt.class.getName());
			throw e;
		}
	}

	public static void checkFunction2(Object param) {
		if (param == null || isFunctionOfArity(2, param)) {
			return;
		}
		throwClassCast(param, "kotlin.jvm.functions.Function2");
		throw null;
	}

	public static boolean isFunctionOfArity(int i, Object obj) {
		return (obj instanceof Function) && ((obj instanceof ArityFunction ? ((ArityFunction) obj).getArity() : obj instanceof Function0 ? 0 : obj instanceof Function1 ? 1 : obj instanceof Function22 ? 2 : obj instanceof SectionState ? 3 : obj instanceof QuadFunction ? 4 : obj instanceof Arity5Function ? 5 : obj instanceof Arity6Function ? 6 : obj instanceof Arity7Function ? 7 : obj instanceof Arity8Function ? 8 : obj instanceof Arity9Function ? 9 : obj instanceof Arity10Function ? 10 : obj instanceof Arity11Function ? 11 : obj instanceof Arity12Function ? 12 : obj instanceof Arity13Function ? 13 : obj instanceof Arity14Function ? 14 : obj instanceof Arity15Function ? 15 : obj instanceof Arity16Function ? 16 : obj instanceof BaseEventListener ? 17 : obj instanceof EventSink ? 18 : obj instanceof Arity19Function ? 19 : obj instanceof Arity20Function ? 20 : obj instanceof Arity21Function ? 21 : obj instanceof Arity22Function ? 22 : -1) == i);
	}

	public static void throwClassCast(Object param, String name) {
		String message = StringConcat.of(param == null ? "null" : param.getClass().getName(), " cannot be cast to ", name);
		ClassCastException e = new ClassCastException(message);
		ObjectUtils.sanitizeStackTrace(e, CastUtilsKt.class.getName());
		throw e;
	}
}

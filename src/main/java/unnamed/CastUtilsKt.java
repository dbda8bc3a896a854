/*
 * Runtime cast checks for Kotlin collection and function types, each failing with a
 * ClassCastException whose message names the value's class and the target type. castToList rejects
 * read-only Kotlin collections, and checkFunction2 accepts null or a function of arity two; both
 * report failure through throwClassCast.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.Function;
import kotlin.jvm.internal.FunctionBase;

import kotlin.jvm.functions.Function1;
import java.util.List;

public final class CastUtilsKt {
	
	public static List castToList(Object param) {
		// KMappedMarker tags Kotlin read-only collections; AbstractSizedList instances are exempt
		// and are returned as lists.
		if ((param instanceof KMappedMarker) && !(param instanceof AbstractSizedList)) {
			throwClassCast(param, "kotlin.collections.MutableList");
			// throwClassCast always throws, so this line is never reached and only ends the path
			// for the compiler.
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
		// An object that is not a Function is rejected first. Otherwise the arity comes from
		// FunctionBase.getArity when available, or else from the first matching function
		// interface, and is -1 when none matches.
		return (obj instanceof Function) && ((obj instanceof FunctionBase ? ((FunctionBase) obj).getArity() : obj instanceof Function0 ? 0 : obj instanceof Function1 ? 1 : obj instanceof Function22 ? 2 : obj instanceof SectionState ? 3 : obj instanceof QuadFunction ? 4 : obj instanceof kotlin.jvm.functions.Function5 ? 5 : obj instanceof kotlin.jvm.functions.Function6 ? 6 : obj instanceof kotlin.jvm.functions.Function7 ? 7 : obj instanceof kotlin.jvm.functions.Function8 ? 8 : obj instanceof kotlin.jvm.functions.Function9 ? 9 : obj instanceof kotlin.jvm.functions.Function10 ? 10 : obj instanceof kotlin.jvm.functions.Function11 ? 11 : obj instanceof kotlin.jvm.functions.Function12 ? 12 : obj instanceof kotlin.jvm.functions.Function13 ? 13 : obj instanceof kotlin.jvm.functions.Function14 ? 14 : obj instanceof kotlin.jvm.functions.Function15 ? 15 : obj instanceof kotlin.jvm.functions.Function16 ? 16 : obj instanceof BaseEventListener ? 17 : obj instanceof EventSink ? 18 : obj instanceof kotlin.jvm.functions.Function19 ? 19 : obj instanceof kotlin.jvm.functions.Function20 ? 20 : obj instanceof kotlin.jvm.functions.Function21 ? 21 : obj instanceof kotlin.jvm.functions.Function22 ? 22 : -1) == i);
	}

	public static void throwClassCast(Object param, String name) {
		// For an ArrayList the message starts "java.util.ArrayList cannot be cast to", followed by
		// the target name; a null value is named "null".
		String message = StringConcat.of(param == null ? "null" : param.getClass().getName(), " cannot be cast to ", name);
		ClassCastException e = new ClassCastException(message);
		ObjectUtils.sanitizeStackTrace(e, CastUtilsKt.class.getName());
		throw e;
	}
}

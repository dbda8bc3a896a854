/*
 * Builds Typeface objects from font family objects through reflection. findMethod looks up
 * Typeface's declared createFromFamiliesWithDefault method for a given family class and makes it
 * accessible. createTypeface calls the base class's createFromFamiliesMethod with a one-element
 * family array.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class LegacyTypefaceLoader extends TypefaceFamilyLoader {
    @Override
    public final Typeface createTypeface(Object family) {
        Integer notSpecified = Integer.valueOf(-1);

        try {
            // The method takes an array of families, so the single family is placed in an array
            // whose element type is familyClass.
            Object familyArray = Array.newInstance(familyClass, 1);
            Array.set(familyArray, 0, family);
            // A static method is invoked with a null receiver; the family falls back to
            // "sans-serif" and both int arguments are -1.
            Typeface typeface = (Typeface) createFromFamiliesMethod.invoke(null, new Object[]{familyArray, "sans-serif", notSpecified, notSpecified});
            return typeface;
        } catch (IllegalAccessException | InvocationTargetException e) {
            Helpers2.throwRuntime(e);
            return null;
        }
    }

    @Override
    public final Method findMethod(Class<?> klass) throws NoSuchMethodException {
        Class typefaceClass = Typeface.class;
        // The parameter types, an array of klass, then String, int and int, must match the
        // arguments passed in createTypeface.
        Method createFromFamiliesWithDefault = typefaceClass.getDeclaredMethod("createFromFamiliesWithDefault", Array.newInstance(klass, 1).getClass(), String.class, Integer.TYPE, Integer.TYPE);
        createFromFamiliesWithDefault.setAccessible(true);
        return createFromFamiliesWithDefault;
    }
}

package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Method;

/**
 * Builds a Typeface from the platform's hidden font family class (android.graphics.FontFamily),
 * as androidx.core's TypefaceCompat does on Android 8 and later: the family class and the
 * Typeface factory that takes an array of families are looked up once, by reflection; a subclass
 * names the factory (findMethod) and calls it (createTypeface). Both stay null when the platform
 * has no such class or method.
 */
public abstract class TypefaceFamilyLoader {
    public final Class<?> familyClass;
    public final Method createFromFamiliesMethod;

    public TypefaceFamilyLoader() {
        Class<?> family;
        Method factory;
        try {
            family = Class.forName("android.graphics.FontFamily");
            factory = findMethod(family);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            family = null;
            factory = null;
        }
        this.familyClass = family;
        this.createFromFamiliesMethod = factory;
    }

    /** The Typeface made from one font family. */
    public abstract Typeface createTypeface(Object family);

    /** The Typeface factory that takes an array of the family class. */
    public abstract Method findMethod(Class<?> familyClass) throws NoSuchMethodException;
}

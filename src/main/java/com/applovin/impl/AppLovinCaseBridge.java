package com.applovin.impl;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * As AppLovinLambdaBridge, for the SDK lambda copies whose static member takes several arguments
 * and whose owner class is named as in the SDK build the copy was made from (e.g. impl.a1.b(a1, w0,
 * activity)). The owner is looked up by name and the member by name and arguments; when the served
 * 13.1.0 build has no such class or member, an IllegalStateException names it.
 */
public final class AppLovinCaseBridge {

    private AppLovinCaseBridge() {
    }

    /** Runs the static member {@code name} of the class {@code owner} with {@code args}, and gives back its result. */
    public static Object call(String owner, String name, Object... args) {
        Class<?> type;
        try {
            type = Class.forName(owner);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(owner + " is not in the served SDK");
        }
        for (Method method : type.getDeclaredMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (!method.getName().equals(name) || !Modifier.isStatic(method.getModifiers()) || types.length != args.length) {
                continue;
            }
            boolean fits = true;
            for (int i = 0; i < types.length; i++) {
                // A primitive parameter takes its boxed value (a boolean flag comes as a Boolean).
                Class<?> expected = types[i].isPrimitive() ? java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(types[i], 1), 0).getClass() : types[i];
                if (args[i] == null ? types[i].isPrimitive() : !expected.isInstance(args[i])) {
                    fits = false;
                }
            }
            if (!fits) {
                continue;
            }
            return unnamed.ReflectiveCall.invoke(method, null, args);
        }
        throw new IllegalStateException(owner + "." + name + " is not in the served SDK");
    }
}

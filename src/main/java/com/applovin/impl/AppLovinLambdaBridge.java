package com.applovin.impl;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Door to the SDK's own lambda bodies that the app's kind dispatchers hold a copy of (cases that
 * call a static member of an SDK class with the captured object, e.g. d2.G(ad)). Those members
 * are private synthetic accessors of the SDK build the copy was made from; the served 13.1.0
 * build names its members otherwise and has no public member doing the same work. So the member
 * is looked up by reflection, by the name and argument the copy uses; when the served build has no
 * such member, an IllegalStateException names it.
 */
public final class AppLovinLambdaBridge {

    private AppLovinLambdaBridge() {
    }

    /** Runs the static one-argument member {@code name} of {@code owner} with {@code target}. */
    public static void run(Class<?> owner, String name, Object target) {
        call(owner, name, target);
    }

    /** As run, for an owner class named by the copy that the served build may not hold at all. */
    public static void run(String ownerName, String name, Object target) {
        call(ownerName, name, target);
    }

    /** As call, for an owner class named by the copy that the served build may not hold at all. */
    public static Object call(String ownerName, String name, Object target) {
        Class<?> owner;
        try {
            owner = Class.forName(ownerName);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(ownerName + "." + name + " is not in the served SDK");
        }
        return call(owner, name, target);
    }

    /** As run, and gives back what the member returns. */
    public static Object call(Class<?> owner, String name, Object target) {
        for (Method method : owner.getDeclaredMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (method.getName().equals(name) && Modifier.isStatic(method.getModifiers())
                    && types.length == 1 && types[0].isInstance(target)) {
                return unnamed.ReflectiveCall.invoke(method, null, target);
            }
        }
        throw new IllegalStateException(owner.getName() + "." + name + " is not in the served SDK");
    }
}

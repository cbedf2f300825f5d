/*
 * Walks a screen class and its superclasses, looking for a generic superclass whose type argument
 * has a public two-argument constructor taking a Context and the screen.
 */
package com.dravator.ydrm.core.utils;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Finds the presenter of a screen declared as Screen extends Base<PresenterClass>: the
 * presenter's (Context, view) constructor that accepts the screen, or null when none.
 */
public class ReflectUtils {

    public static Constructor reflectConstructor(Class<?> screenClass) {
        for (Class<?> c = screenClass; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            // Raw superclasses carry no type arguments and are skipped, and the search goes on up
            // to Object.
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                // Type variables and wildcards are not Class objects and are skipped, so only
                // concrete arguments are examined.
                if (!(arg instanceof Class)) {
                    continue;
                }
                for (Constructor<?> constructor : ((Class<?>) arg).getConstructors()) {
                    Class<?>[] params = constructor.getParameterTypes();
                    // In this direction, isAssignableFrom accepts a first parameter of type
                    // Context or wider, and a second parameter of the screen's type or any of its
                    // supertypes or interfaces. The first such constructor found is returned.
                    if (params.length == 2 && params[0].isAssignableFrom(Context.class)
                            && params[1].isAssignableFrom(screenClass)) {
                        return constructor;
                    }
                }
            }
        }
        return null;
    }
}

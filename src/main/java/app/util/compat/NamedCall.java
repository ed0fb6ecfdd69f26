package app.util.compat;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Calls a library member by its JVM name, for members Java cannot name in source: Kotlin
 * value-class parameters give them suffixed names such as "onPreFling-QWom1Mo".
 */
public final class NamedCall {
    private NamedCall() {
    }

    /** Invokes the public member of owner with this name and argument count on target (null for static). */
    public static Object call(final Class<?> owner, final Object target, final String name, final Object... args) {
        try {
            for (final Method method : owner.getMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == args.length && accepts(method, args)) {
                    return method.invoke(target, args);
                }
            }
            throw new NoSuchMethodException(name);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Invokes the member of owner or a superclass with this name and argument count that its class keeps from other packages. */
    public static Object callDeclared(final Class<?> owner, final Object target, final String name, final Object... args) {
        for (Class<?> type = owner; type != null; type = type.getSuperclass()) {
            for (final Method method : type.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == args.length && accepts(method, args)) {
                    method.setAccessible(true);
                    try {
                        return method.invoke(target, args);
                    } catch (InvocationTargetException e) {
                        if (e.getCause() instanceof RuntimeException) {
                            throw (RuntimeException) e.getCause();
                        }
                        throw new IllegalStateException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        throw new IllegalStateException(new NoSuchMethodException(name));
    }

    /** The value of the field with this name that the target's class or a superclass keeps from other packages. */
    public static Object field(final Object target, final String name) {
        return fieldOf(target.getClass(), target, name, false, null);
    }

    /** The value of such a static field of the named class. */
    public static Object staticField(final String className, final String name) {
        try {
            return fieldOf(Class.forName(className), null, name, false, null);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Writes the field with this name that the target's class or a superclass keeps from other packages. */
    public static void setField(final Object target, final String name, final Object value) {
        fieldOf(target.getClass(), target, name, true, value);
    }

    private static Object fieldOf(final Class<?> owner, final Object target, final String name, final boolean write, final Object value) {
        for (Class<?> type = owner; type != null; type = type.getSuperclass()) {
            try {
                final Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                if (!write) {
                    return field.get(target);
                }
                field.set(target, value);
                return null;
            } catch (NoSuchFieldException e) {
                // declared further up
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalStateException(new NoSuchFieldException(name));
    }

    /** A new instance of a library class that other packages cannot name, such as one of its lambdas. */
    public static Object create(final String className, final Object... args) {
        try {
            for (final java.lang.reflect.Constructor<?> constructor : Class.forName(className).getDeclaredConstructors()) {
                if (constructor.getParameterCount() == args.length) {
                    constructor.setAccessible(true);
                    return constructor.newInstance(args);
                }
            }
            throw new NoSuchMethodException(className);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether each non-null argument fits its parameter, so overloads of one arity are told apart. */
    private static boolean accepts(final Method method, final Object[] args) {
        final Class<?>[] types = method.getParameterTypes();
        for (int i = 0; i < args.length; i++) {
            if (args[i] != null && !types[i].isPrimitive() && !types[i].isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }
}

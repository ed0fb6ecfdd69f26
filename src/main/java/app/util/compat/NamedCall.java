package app.util.compat;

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
                if (method.getName().equals(name) && method.getParameterCount() == args.length) {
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
}

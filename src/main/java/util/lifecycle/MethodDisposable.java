/*
 * Subscription whose dispose reflectively calls the stored method on the target with the one
 * stored argument.
 */
package util.lifecycle;

import androidx.window.core.ConsumerAdapter;

import java.lang.reflect.Method;

public final class MethodDisposable implements ConsumerAdapter.Subscription {
    public final Method method;
    public final Object target;
    public final Object argument;

    public MethodDisposable(Method method, Object target, Object argument) {
        this.method = method;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void dispose() {
        try {
            Object[] args = {argument};
            method.invoke(target, args);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to an inferred type lets any Throwable leave dispose without a throws
     * clause, including the InvocationTargetException that invoke wraps errors in.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Creates at class load the ripple-configuration CompositionLocal, whose default comes from a
 * material3 lambda, and a bounded ripple node factory built through reflection.
 */
package app.ui.material;

import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.graphics.Color;

import kotlin.jvm.functions.Function0;
import app.util.compat.NamedCall;

public abstract class SliderDefaults {
    public static final DynamicProvidableCompositionLocal LOCAL_RIPPLE_CONFIGURATION;
    public static final IndicationNodeFactory DEFAULT_BOUNDED_RIPPLE;

    static {
        // DEFAULT_BOUNDED_RIPPLE uses NaN and Color.Unspecified instead of concrete values.
        final Function0 localDefault = defaultValue("RippleKt$LocalRippleConfiguration$1");
        // With a structural policy, providing an equal configuration does not count as a change
        // for its readers.
        final SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        LOCAL_RIPPLE_CONFIGURATION = new DynamicProvidableCompositionLocal(policy, localDefault);
        DEFAULT_BOUNDED_RIPPLE = newRippleNodeFactory(true, Float.NaN);
    }

    /** The default-value lambdas of material3's CompositionLocals are private to material3. */
    private static Function0 defaultValue(final String lambdaClass) {
        return (Function0) NamedCall.staticField("androidx.compose.material3." + lambdaClass, "INSTANCE");
    }

    /**
     * material3's RippleNodeFactory is a private class, built here with Color.Unspecified; its
     * constructor and the Color companion's getter carry value-class names.
     */
    private static IndicationNodeFactory newRippleNodeFactory(final boolean bounded, final float radius) {
        try {
            // The Color companion's getter is found by its JVM name and returns the packed colour
            // as a boxed long.
            final long unspecified = (Long) Color.Companion.getClass().getMethod("getUnspecified-0d7_KjU").invoke(Color.Companion);
            final java.lang.reflect.Constructor<?> constructor = Class.forName("androidx.compose.material3.RippleNodeFactory")
                    .getDeclaredConstructor(boolean.class, float.class, long.class);
            // setAccessible lifts the access check so that newInstance can call a non-public
            // constructor.
            constructor.setAccessible(true);
            // The arguments match the boolean, float, long signature and are unboxed to
            // primitives.
            return (IndicationNodeFactory) constructor.newInstance(bounded, radius, unspecified);
        } catch (ReflectiveOperationException e) {
            // Any lookup or call failure becomes an unchecked exception, which aborts
            // initialisation of this class.
            throw new IllegalStateException(e);
        }
    }
}

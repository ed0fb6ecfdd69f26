package app.ui.material;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import kotlin.jvm.functions.Function0;
import app.util.compat.NamedCall;

/**
 * Runs once at class load: it registers REGISTERED_DEFAULT before creating DEFAULT_SHAPE from
 * SIZE_DEFAULT.
 */
public abstract class DefaultsHolder {
    public static final StaticProvidableCompositionLocal DEFAULT_SHAPE;

    static {
        CompositionLocalKt.staticCompositionLocalOf(defaultValue("InteractiveComponentSizeKt$LocalMinimumInteractiveComponentEnforcement$1"));
        final Function0 sizeDefault = defaultValue("InteractiveComponentSizeKt$LocalMinimumInteractiveComponentSize$1");
        DEFAULT_SHAPE = new StaticProvidableCompositionLocal(sizeDefault);
    }

    /** The default-value lambdas of material3's CompositionLocals are private to material3. */
    private static Function0 defaultValue(final String lambdaClass) {
        return (Function0) NamedCall.staticField("androidx.compose.material3." + lambdaClass, "INSTANCE");
    }
}

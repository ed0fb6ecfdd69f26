package app.ui.material;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import kotlin.jvm.functions.Function0;
import app.util.compat.NamedCall;

/**
 * Runs once at class load: it registers LocalMinimumInteractiveComponentEnforcement before creating LOCAL_MINIMUM_INTERACTIVE_COMPONENT_SIZE from
 * sizeDefault.
 */
public abstract class DefaultsHolder {
    public static final StaticProvidableCompositionLocal LOCAL_MINIMUM_INTERACTIVE_COMPONENT_SIZE;

    static {
        CompositionLocalKt.staticCompositionLocalOf(defaultValue("InteractiveComponentSizeKt$LocalMinimumInteractiveComponentEnforcement$1"));
        final Function0 sizeDefault = defaultValue("InteractiveComponentSizeKt$LocalMinimumInteractiveComponentSize$1");
        LOCAL_MINIMUM_INTERACTIVE_COMPONENT_SIZE = new StaticProvidableCompositionLocal(sizeDefault);
    }

    /** The default-value lambdas of material3's CompositionLocals are private to material3. */
    private static Function0 defaultValue(final String lambdaClass) {
        return (Function0) NamedCall.staticField("androidx.compose.material3." + lambdaClass, "INSTANCE");
    }
}

package app.ui.material;

import graphics.ColorValue;
import runtime.DynamicLocal;
import runtime.RuntimeToken;

public abstract class SliderDefaults {
    public static final DynamicLocal DEFAULT_MODIFIER;
    public static final IndicationConfig DEFAULT_COLORS;

    static {
        // DEFAULT_COLORS uses NaN and ColorValue.UNSPECIFIED instead of concrete values.
        final DefaultValues localDefault = DefaultValues.LOCAL_DEFAULT;
        final RuntimeToken policy = RuntimeToken.DEFAULT_POLICY;
        DEFAULT_MODIFIER = new DynamicLocal(localDefault, policy);
        DEFAULT_COLORS = new IndicationConfig(true, Float.NaN, ColorValue.UNSPECIFIED);
    }
}

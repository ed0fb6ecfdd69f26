package app.ui.material;

import locals.LocalBuilders;
import runtime.StaticLocal;

/**
 * Runs once at class load: it registers REGISTERED_DEFAULT before creating DEFAULT_SHAPE from
 * SIZE_DEFAULT.
 */
public abstract class DefaultsHolder {
    public static final StaticLocal DEFAULT_SHAPE;

    static {
        LocalBuilders.build(DefaultValues.REGISTERED_DEFAULT);
        final DefaultValues sizeDefault = DefaultValues.SIZE_DEFAULT;
        DEFAULT_SHAPE = new StaticLocal(sizeDefault);
    }
}

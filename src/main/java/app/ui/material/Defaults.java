package app.ui.material;

/**
 * INSTANCE is assigned before the static block runs, because static initializers run in source
 * order.
 */
public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();

    static {
        androidx.camera.core.impl.utils.o_2.C(Keys.DEFAULT_KEY, Blocks.PAIR_VALUE);
    }
}

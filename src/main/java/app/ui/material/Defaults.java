package app.ui.material;

/**
 * INSTANCE is assigned before the static block runs, because static initializers run in source
 * order.
 */
public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();

    static {
        // The key is compose-ui's TestTagsAsResourceId, built by its holder object.
        androidx.compose.ui.semantics.SemanticsPropertiesAndroid.INSTANCE.getTestTagsAsResourceId();
    }
}

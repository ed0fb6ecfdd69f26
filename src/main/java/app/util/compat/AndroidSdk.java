/*
 * Works out the platform SDK level once, when the class loads, and publishes it as SDK_VERSION.
 * Reading it through reflection lets this class load where android.os.Build is absent. Any lookup
 * failure, a non-Integer value or a value of 0 or less leaves SDK_VERSION null.
 */
package app.util.compat;

public abstract class AndroidSdk {
    public static final Integer SDK_VERSION;

    static {
        // Read Build.VERSION.SDK_INT reflectively; stays null where it is missing or not positive
        Integer sdkInt;
        try {
            final Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            Integer parsed;
            if (value instanceof Integer) {
                parsed = (Integer) value;
            } else {
                parsed = null;
            }
            sdkInt = parsed;
        } catch (Throwable t) {
            sdkInt = null;
        }
        Integer sdkVersion = null;
        if (sdkInt != null) {
            sdkVersion = sdkInt;
            // A value of 0 or below is treated as unknown, so 0 yields null, while 33 stays 33.
            if (sdkInt <= 0) {
                sdkVersion = null;
            }
        }
        SDK_VERSION = sdkVersion;
    }
}

package app.random;

import app.random.platform.PlatformRandom;
import app.util.compat.AndroidSdk;

public abstract class RandomSource {

    public static final DefaultRandomSource DEFAULT = new DefaultRandomSource();

    public static final RandomBase IMPL;


    static {
        Integer sdk_int = AndroidSdk.SDK_VERSION;
        RandomBase random;
        // A null SDK version or 34 and above uses PlatformRandom; older releases use LegacyRandom.
        if (sdk_int == null || sdk_int.intValue() >= 34) {
            random = new PlatformRandom();
        } else {
            random = new LegacyRandom();
        }
        IMPL = random;
    }

    public abstract int nextInt(int i);
}

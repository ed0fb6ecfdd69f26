/*
 * Base type for bounded integer generators, with a shared default instance and one generator
 * picked once, at class load, from the reported Android SDK level.
 */
package app.random;

import kotlin.random.AbstractPlatformRandom;
import app.util.compat.AndroidSdk;
import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.jdk8.PlatformThreadLocalRandom;

public abstract class RandomSource {

    /**
     * DEFAULT is built before IMPL is assigned; this works because constructing
     * DefaultRandomSource does not read IMPL.
     */
    public static final DefaultRandomSource DEFAULT = new DefaultRandomSource();

    public static final AbstractPlatformRandom IMPL;


    static {
        Integer sdk_int = AndroidSdk.SDK_VERSION;
        AbstractPlatformRandom random;
        // A null SDK version or 34 and above uses PlatformThreadLocalRandom; older releases use
        // FallbackThreadLocalRandom.
        if (sdk_int == null || sdk_int.intValue() >= 34) {
            random = new PlatformThreadLocalRandom();
        } else {
            random = new FallbackThreadLocalRandom();
        }
        IMPL = random;
    }

    public abstract int nextInt(int i);
}

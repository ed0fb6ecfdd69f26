/*
 * Random source that asks subclasses for a java.util.Random on every nextInt call.
 */
package app.random;

import java.util.Random;

public abstract class RandomBase extends RandomSource {

    public abstract Random getRandom();

    @Override
    public final int nextInt(int n) {
        return getRandom().nextInt(n);
    }
}

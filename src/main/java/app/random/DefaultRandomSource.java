/*
 * Default random source that passes each nextInt call to the shared IMPL generator chosen by
 * platform level.
 */
package app.random;

import java.io.Serializable;

public final class DefaultRandomSource extends RandomSource implements Serializable {
    public DefaultRandomSource() {
    }

    @Override
    public final int nextInt(int n) {
        return RandomSource.IMPL.nextInt(n);
    }
}

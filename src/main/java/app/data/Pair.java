package app.data;

import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.EndOfChain;

public final class Pair {

    public final Object first;
    public final Object second;

    /**
     * Missing parts hold EndOfChain.INSTANCE rather than null, so null can still be a real stored value.
     */
    public Pair() {
        this(EndOfChain.INSTANCE, EndOfChain.INSTANCE);
    }

    public Pair(Object first) {
        this(first, EndOfChain.INSTANCE);
    }

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

}

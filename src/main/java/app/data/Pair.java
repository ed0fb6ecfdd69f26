package app.data;

import app.counter.Unset;

public final class Pair {

    public final Object first;
    public final Object second;

    /**
     * Missing parts hold Unset.EMPTY rather than null, so null can still be a real stored value.
     */
    public Pair() {
        this(Unset.EMPTY, Unset.EMPTY);
    }

    public Pair(Object first) {
        this(first, Unset.EMPTY);
    }

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

}

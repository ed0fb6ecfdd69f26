/*
 * Builds one shared EmptyHolder instance when the class loads and exposes it as EMPTY.
 */
package app.fragment.state;

import java.util.LinkedHashMap;

public final class EmptyHolder {
    public static final EmptyHolder EMPTY;

    static {
        final EmptyHolder holder = new EmptyHolder();
        new LinkedHashMap<Object, Object>();
        EMPTY = holder;
    }
}

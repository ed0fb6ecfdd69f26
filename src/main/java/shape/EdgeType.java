/*
 * A source-only annotation that holds two int constants, CUT = 0 and ROUNDED = 1.
 */
package shape;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EdgeType {
    public static final int CUT = 0;
    public static final int ROUNDED = 1;
}

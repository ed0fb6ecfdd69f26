/*
 * Source-only annotation holding four int mode constants, from -1 for unset up to 2 for disabled.
 */
package app.legacy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Deprecated
@Retention(RetentionPolicy.SOURCE)
public @interface LegacyModes {
    int UNSET = -1;
    int DEFAULT = 0;
    int ENABLED = 1;
    int DISABLED = 2;
}

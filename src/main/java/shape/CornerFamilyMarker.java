/*
 * An annotation with no members that is kept only in source.
 */
package shape;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CornerFamilyMarker {
}

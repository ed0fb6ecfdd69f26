/*
 * Top qualifier of this hierarchy, with no supertypes; it is the default wherever no other
 * qualifier applies, and its empty target forbids writing it explicitly.
 */
package app.typeuse;

import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;
import org.checkerframework.framework.qual.SubtypeOf;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SubtypeOf({})
@DefaultQualifierInHierarchy
@Documented
@Target({})
@Retention(RetentionPolicy.RUNTIME)
public @interface MetaMarker {
}

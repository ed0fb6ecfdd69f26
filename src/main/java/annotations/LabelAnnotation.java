/*
 * A type qualifier that carries one string value. It sits below PlainTypeAnnotation in the Checker
 * Framework hierarchy and is kept at runtime on type uses and type parameters.
 */
package annotations;

import org.checkerframework.framework.qual.SubtypeOf;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SubtypeOf(PlainTypeAnnotation.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface LabelAnnotation {
    String value();
}

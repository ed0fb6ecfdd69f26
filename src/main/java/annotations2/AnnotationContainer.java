package annotations2;

import qualifiers.Repeatable2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Repeatable2(PlainTypeAnnotation.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface AnnotationContainer {
    // Holds the repeated type annotations; runtime retention lets reflection read every entry.
    TypeAnnotation[] value();
}

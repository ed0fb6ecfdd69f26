/*
 * Source-only annotation for methods that maps a method to a required string value, with an
 * optional array of nested int mappings.
 */
package app.meta;

import androidx.annotation.NonNull;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.METHOD)
public @interface MethodMapping {

    @NonNull
    String value();

    @NonNull
    IntMapping[] intMapping() default {};

    @Target({})
    @Retention(RetentionPolicy.SOURCE)
    @interface IntMapping {
        @NonNull
        String name();

        int value();

        // Each nested mapping pairs a name with an int value, and its mask defaults to 0 when not
        // given.
        int mask() default 0;
    }
}

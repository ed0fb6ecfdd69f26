package app.typeuse;

import app.qual.MarkerAnnotation;
import app.qual.Supertypes;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Supertypes({})
@MarkerAnnotation
@Documented
@Target({})
@Retention(RetentionPolicy.RUNTIME)
public @interface MetaMarker {
}

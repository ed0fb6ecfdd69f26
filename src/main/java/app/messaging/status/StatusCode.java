/*
 * Annotation type holding int constants STATUS_0 to STATUS_9, each equal to its own number; class
 * retention hides it from run-time reflection.
 */
package app.messaging.status;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface StatusCode {

    int STATUS_7 = 7;

    int STATUS_0 = 0;

    int STATUS_1 = 1;

    int STATUS_8 = 8;

    int STATUS_2 = 2;

    int STATUS_3 = 3;

    int STATUS_4 = 4;

    int STATUS_5 = 5;

    int STATUS_6 = 6;

    int STATUS_9 = 9;

}

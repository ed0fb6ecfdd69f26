/*
 * Annotation type with no elements that only holds int constants: ERROR_0 is 0, ERROR_1 to
 * ERROR_15 run down to -15 with one value per name, and ERROR_16 is -100. Class retention keeps it
 * in class files but out of reach of reflection at run time.
 */
package app.messaging.status;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ErrorCode {

    public static final int ERROR_0 = 0;
    public static final int ERROR_1 = -1;
    public static final int ERROR_2 = -2;
    public static final int ERROR_3 = -3;
    public static final int ERROR_4 = -4;
    public static final int ERROR_5 = -5;
    public static final int ERROR_6 = -6;
    public static final int ERROR_7 = -7;
    public static final int ERROR_8 = -8;
    @Deprecated
    public static final int ERROR_9 = -9;
    public static final int ERROR_10 = -10;
    public static final int ERROR_11 = -11;
    public static final int ERROR_12 = -12;
    public static final int ERROR_13 = -13;
    public static final int ERROR_14 = -14;
    public static final int ERROR_15 = -15;
    public static final int ERROR_16 = -100;

}

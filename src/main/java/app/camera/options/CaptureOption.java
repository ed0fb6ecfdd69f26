package app.camera.options;

import androidx.annotation.RequiresOptIn;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Opt-in marker for the experimental capture request option APIs.
 */
@Retention(RetentionPolicy.CLASS)
@RequiresOptIn
public @interface CaptureOption {}

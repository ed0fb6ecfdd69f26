package app.camera.options;

import experimental.ExperimentalOption;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Opt-in marker for the experimental capture request option APIs.
 */
@Retention(RetentionPolicy.CLASS)
@ExperimentalOption
public @interface CaptureOption {}

/*
 * Creates a new AppConfig for the activity on every call, without caching.
 */
package util;

import android.app.Activity;

import config.AppConfig;

/**
 * Builds the activity's AppConfig.
 */
public final class AppConfigFactory {
    public static AppConfig from(Activity activity) {
        return new AppConfig(activity);
    }
}

package app.window.area;

import androidx.window.area.reflectionguard.ExtensionWindowAreaPresentationRequirements;
import androidx.window.area.reflectionguard.ExtensionWindowAreaStatusRequirements;
import androidx.window.area.reflectionguard.WindowAreaComponentApi2Requirements;
import androidx.window.area.reflectionguard.WindowAreaComponentApi3Requirements;
import androidx.window.reflection.ReflectionUtils;

/**
 * Utility class for detecting whether an extension OEM implementation supports different {@link
 * androidx.window.extensions.area.WindowAreaComponent} interfaces that correspond to different API
 * levels.
 */
public abstract class WindowAreaApiChecks {

    /**
     * Returns {@code true} if a {@link androidx.window.extensions.area.WindowAreaComponent} supports {@link
     * androidx.window.extensions.area.ExtensionWindowAreaPresentation} at the given {@code
     * apiVersion}. Otherwise, returns {@code false}.
     */
    public static boolean isPresentationSupported(int apiVersion, Class<?> windowAreaClass) {
        // Presentation requires apiVersion 3 or higher; lower versions return false without
        // checking the class.
        if (apiVersion <= 2) {
            return false;
        }
        return ReflectionUtils.INSTANCE.validateImplementation$window_release(windowAreaClass, ExtensionWindowAreaPresentationRequirements.class);
    }

    /**
     * Returns {@code true} if a {@link androidx.window.extensions.area.WindowAreaComponent} supports {@link
     * androidx.window.extensions.area.ExtensionWindowAreaStatus} at the given {@code apiVersion}. Otherwise,
     * returns {@code false}.
     */
    public static boolean isStatusSupported(int apiVersion, Class<?> windowAreaClass) {
        // Status requires apiVersion 2 or higher; for example, apiVersion 1 returns false whatever
        // the class is.
        if (apiVersion <= 1) {
            return false;
        }
        return ReflectionUtils.INSTANCE.validateImplementation$window_release(windowAreaClass, ExtensionWindowAreaStatusRequirements.class);
    }

    /**
     * The requirements interface is chosen by version: 2 checks
     * WindowAreaComponentApi2Requirements, and every version from 3 up, for example 5, checks
     * WindowAreaComponentApi3Requirements.
     */
    public static boolean isRequirementsSupported(int apiVersion, Class<?> windowAreaClass) {
        if (apiVersion <= 1) {
            // These interfaces are only available at API 2 and 3.
            return false;
        }
        if (apiVersion == 2) {
            return ReflectionUtils.INSTANCE.validateImplementation$window_release(windowAreaClass, WindowAreaComponentApi2Requirements.class);
        } else {
            return ReflectionUtils.INSTANCE.validateImplementation$window_release(windowAreaClass, WindowAreaComponentApi3Requirements.class);
        }
    }
}

package app.settings;

import androidx.annotation.IdRes;

/**
 * Integer setting that also inherits the boolean flag contract of FlagSetting.
 */
public interface IntSetting extends FlagSetting {

    /**
     * Returns the current value of the integer setting.
     *
     * @return The current value of the setting.
     */
    @IdRes
    int getValue();

    /**
     * Sets the new value of the integer setting.
     *
     * @param value The new value of the setting.
     */
    void setValue(@IdRes int value);

}

package app.settings;

/**
 * Defines the contract for a boolean-based application setting.
 */
public interface FlagSetting {

    /**
     * Returns the current value of the boolean setting.
     *
     * @return The current value of the setting.
     */
    boolean isFlag();

    /**
     * Sets the new value of the boolean setting.
     *
     * @param value The new value of the setting.
     */
    boolean setFlag(boolean value);

}

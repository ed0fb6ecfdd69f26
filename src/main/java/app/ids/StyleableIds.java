/*
 * Holds constant integer arrays of styleable attribute resource ids for five navigation elements,
 * kept as public static fields.
 */
package app.ids;

/**
 * Only static members; being abstract, it cannot be instantiated directly.
 */
public abstract class StyleableIds {
    // Styleable attribute resource ids
    public static final int[] NavAction_Styleable_Ids = {16842960, 2130903454, 2130903507, 2130903518, 2130903706,
            2130903982, 2130903983, 2130903984, 2130903985, 2130903986, 2130904021};

    public static final int[] NavArgument_Styleable_Ids = {16842755, 16843245, 2130903101, 2130903939};

    public static final int[] NavDeepLink_Styleable_Ids = {16844014, 2130903042, 2130903869, 2130904321};

    public static final int[] NavGraphNavigator_Styleable_Ids = {2130904103};

    public static final int[] Navigator_Styleable_Ids = {16842753, 16842960, 2130904027};
}

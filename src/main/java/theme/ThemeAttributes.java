/*
 * Holds a single public static array of twelve int constants; final fixes the array reference, not
 * its elements.
 */
package theme;

public abstract class ThemeAttributes {

    public static final int[] themeAttrs = new int[]{
            16842948,
            16842987,
            16842993,
            2130903547,
            2130903548,
            2130903549,
            2130903550,
            2130903551,
            2130903710,
            2130904022,
            2130904083,
            2130904101
    };

}

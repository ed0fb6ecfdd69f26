package textselection;

import kotlin.text.v_2;

public abstract class TextLines {
    public static final String HLine = v_2.Y(10, "H");
    /**
     * Declared after HLine because static fields initialize in textual order.
     */
    public static final String doubleHLine = TextLines.HLine + "\n" + TextLines.HLine;
}

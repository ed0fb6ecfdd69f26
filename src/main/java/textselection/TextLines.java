/*
 * A ten-character line of H, and two such lines joined by a newline.
 */
package textselection;

import kotlin.text.StringsKt;

public abstract class TextLines {
    public static final String HLine = StringsKt.repeat("H", 10);
    public static final String doubleHLine = TextLines.HLine + "\n" + TextLines.HLine;
}

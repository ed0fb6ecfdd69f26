package app.coroutines.internal;

import androidx.appcompat.widget.A1_2;

public abstract class DefaultStyles {
	public static A1_2 cachedStyle;
	/**
	 * Built once at class load, with all three arguments null.
	 */
	public static final A1_2 defaultStyle = new A1_2(null, null, null);
}

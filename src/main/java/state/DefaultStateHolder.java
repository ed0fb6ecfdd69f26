/*
 * A shared static composition local whose default factory yields null, so reading it without a
 * provider gives null.
 */
package state;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import kotlin.jvm.functions.Function0;

public abstract class DefaultStateHolder {

    public static final StaticProvidableCompositionLocal defaultHolder = new StaticProvidableCompositionLocal((Function0<Object>) () -> null);

}

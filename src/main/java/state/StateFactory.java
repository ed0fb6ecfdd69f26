/*
 * createState takes composition data and an item key and returns null whatever the arguments.
 */
package state;

import androidx.compose.runtime.tooling.CompositionData;
import androidx.compose.runtime.tooling.CompositionGroup;

public abstract class StateFactory {

    public static CompositionGroup createState(CompositionData state, Object itemKey) {
        return null;
    }
}

/*
 * A modifier node that holds a mutable interaction source and answers traversal queries with one
 * shared key, so every ProgressNode is found under the same key.
 */
package app.ui.material;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.TraversableNode;

public final class ProgressNode extends Modifier.Node implements TraversableNode {
    public MutableInteractionSource interactionSource;

    @Override
    public final Object getTraverseKey() {
        return NodeKey.INSTANCE;
    }

    /** The node's traverse key, one object shared by every instance. */
    public static final class NodeKey {
        public static final NodeKey INSTANCE = new NodeKey();

        private NodeKey() {
        }
    }
}

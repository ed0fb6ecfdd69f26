package app.ui.material;

import interaction.MutableInteractions;
import node.TraversableKeyNode;
import ui.NodeBase;

/**
 * Every instance returns NodeKey.INSTANCE, so traversal treats them all as one kind.
 */
public final class ProgressNode extends NodeBase implements TraversableKeyNode {
    public MutableInteractions state;

    @Override
    public final Object getTraverseKey() {
        return NodeKey.INSTANCE;
    }
}

/*
 * Lets an animator drive the alpha of all children of a ViewGroup as one Float. set stores the
 * value in a view tag and then applies it to each current child, and get reads that tag back.
 */
package app.animation;

import android.util.Property;
import android.view.ViewGroup;

import com.misavik.massrofistoreowners.R;

public final class
    ChildrenAlphaProperty extends Property<ViewGroup, Float>
{

    public ChildrenAlphaProperty(Class<Float> type, String name) {
        super(type, name);
    }
    public static final ChildrenAlphaProperty childrenAlpha =
            new ChildrenAlphaProperty(Float.class, "childrenAlpha");

    @Override
    public Float get(ViewGroup group) {
        final Float tagged = (Float) group.getTag(R.id.mtrl_internal_children_alpha_tag);
        // A group never set through this property reads as fully opaque, 1f.
        return tagged == null ? 1f : tagged;
    }
    @Override
    public void set(ViewGroup group, Float alpha) {
        final float value = alpha;
        // Set the tag, with that way we can get the actual, and set back/forth.
        group.setTag(R.id.mtrl_internal_children_alpha_tag, alpha);
        for ( int n = 0, c = group.getChildCount(); n < c; n++){
            group.getChildAt(n).setAlpha(value);
        }
    }
}

/*
 * View holder for the drawer header: bind looks up the store image, owner image and store name
 * once, so callers don't repeat findViewById.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.misavik.massrofistoreowners.R;

/**
 * The drawer header's views.
 */
public final class HeaderBinding {
    public final View root;
    public final ImageView storeImage;
    public final ImageView ownerImage;
    public final TextView storeName;

    public HeaderBinding(View root, ImageView storeImage, ImageView ownerImage, TextView storeName) {
        this.root = root;
        this.storeImage = storeImage;
        this.ownerImage = ownerImage;
        this.storeName = storeName;
    }

    public static HeaderBinding bind(View view) {
        // findViewById returns null for an id it can't find, so a field is null if the header
        // layout lacks that view.
        return new HeaderBinding(view, view.findViewById(R.id.store_image), view.findViewById(R.id.owner_image),
                view.findViewById(R.id.store_name));
    }
}

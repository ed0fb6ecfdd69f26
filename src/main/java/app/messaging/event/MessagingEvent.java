/*
 * An Event whose code is fixed at null and whose priority is fixed at DEFAULT, so only the
 * required payload and the optional ProductData differ between instances. equals accepts any
 * Event, whether of this class or another, whose four getters match these values. hashCode mixes
 * payload, priority and product data with the multiplier 1000003, and toString prints the same
 * four properties.
 */
package app.messaging.event;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.ProductData;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

public final class MessagingEvent extends Event<MessagingClientEventExtension> {
    /**
     * Declared as Object, but the constructor stores only a MessagingClientEventExtension, so the
     * cast in getPayload succeeds.
     */
    public final Object payload;
    /**
     * May be null; equals, hashCode and toString each handle that case.
     */
    public final ProductData productData;
    
    public MessagingEvent(final MessagingClientEventExtension payload, final ProductData productData) {
        super();
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = payload;
        this.productData = productData;
    }
    
    @Override
    public final boolean equals(final Object o) {
        final boolean b = true;
        if (o == this) {
            return true;
        }
        if (o instanceof Event) {
            final Event<?> other = (Event<?>)o;
            // The other event is read through its getters, so its code must be null and its
            // priority DEFAULT as well.
            if (other.getCode() == null && this.payload.equals(other.getPayload()) && Priority.DEFAULT.equals(other.getPriority())) {
                final ProductData productData = this.productData;
                final ProductData otherProductData = other.getProductData();
                boolean sameProductData;
                if (productData == null) {
                    sameProductData = (otherProductData == null && b);
                }
                else {
                    sameProductData = (productData.equals(otherProductData) && b);
                }
                if (sameProductData) {
                    return b;
                }
            }
            return false;
        }
        return false;
    }
    
    @Override
    public Integer getCode() {
        return null;
    }

    @Override
    public MessagingClientEventExtension getPayload() {
        return (MessagingClientEventExtension) this.payload;
    }

    @Override
    public Priority getPriority() {
        return Priority.DEFAULT;
    }

    @Override
    public ProductData getProductData() {
        return this.productData;
    }

    @Override
    public final int hashCode() {
        // By precedence, 1000003 * 1000003 is the seed and wraps in int arithmetic; the payload
        // hash and then the priority hash are XORed in, with a multiply by 1000003 after each.
        final int n = ((1000003 * 1000003 ^ this.payload.hashCode()) * 1000003 ^ Priority.DEFAULT.hashCode()) * 1000003;
        final ProductData productData = this.productData;
        int hashCode;
        if (productData == null) {
            // Null product data contributes 0, so the result is then just n.
            hashCode = 0;
        }
        else {
            hashCode = productData.hashCode();
        }
        return hashCode ^ n;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Event{code=null, payload=");
        sb.append(this.payload);
        sb.append(", priority=");
        sb.append(Priority.DEFAULT);
        sb.append(", productData=");
        sb.append(this.productData);
        sb.append("}");
        return sb.toString();
    }
}

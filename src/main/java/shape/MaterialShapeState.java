/*
 * Holds Material shape drawing values as a Drawable.ConstantState and builds MaterialShapeDrawable
 * instances from them. A state starts either from a ShapeAppearanceModel with default values or as
 * a field-by-field copy of another state. newDrawable uses reflection to copy the fields listed in
 * REAL_FIELDS into a new instance of Material's nested MaterialShapeDrawableState, builds the
 * drawable from it and marks the drawable's path dirty. Adding a field means updating both
 * constructors and REAL_FIELDS.
 */
package shape;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.elevation.ElevationOverlayProvider;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import app.util.compat.NamedCall;

/**
 * Shared drawable state; newDrawable wraps the same values in each MaterialShapeDrawable.
 */
public class MaterialShapeState extends Drawable.ConstantState {
    /**
     * Ranges from 0 to 255, and every new state starts at 255, which is opaque.
     */
    public int alpha;
    public ColorStateList fillColor = null;
    public int shadowCompatRotation;
    public int shadowCompatMode;
    public int shadowCompatOffset;
    public int shadowCompatRadius;
    public ElevationOverlayProvider overlayProvider;
    public ShapeAppearanceModel shapeAppearanceModel;
    public boolean tintShadow;
    /**
     * Both scale and interpolation start at 1.
     */
    public float scale;
    public float interpolation;
    /**
     * Stays null unless it is copied from a state that has padding.
     */
    public Rect padding = null;
    public Paint.Style shapeStyle;
    public ColorStateList strokeColor = null;
    public float strokeWidth;
    public float parentElevation;
    public float elevation;
    public float translationZ;
    public ColorStateList strokeTintList = null;
    public ColorStateList tintList = null;
    /**
     * Starts as SRC_IN, and the copy constructor takes over the source state's value.
     */
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;

    /**
     * Returning 0 declares that no configuration change affects drawables built from this state.
     */
    @Override
    public final int getChangingConfigurations() {
        return 0;
    }

    /**
     * Defaults are written first and then every value is overwritten from orig, which must be
     * non-null. The model, overlay provider and color lists are shared by reference.
     */
    public MaterialShapeState(MaterialShapeState orig) {
        this.scale = 1.0f;
        this.interpolation = 1.0f;
        this.alpha = 255;
        this.parentElevation = 0.0f;
        this.elevation = 0.0f;
        this.translationZ = 0.0f;
        this.shadowCompatMode = 0;
        this.shadowCompatRadius = 0;
        this.shadowCompatOffset = 0;
        this.shadowCompatRotation = 0;
        this.tintShadow = false;
        this.shapeStyle = Paint.Style.FILL_AND_STROKE;
        this.shapeAppearanceModel = orig.shapeAppearanceModel;
        this.overlayProvider = orig.overlayProvider;
        this.strokeWidth = orig.strokeWidth;
        this.fillColor = orig.fillColor;
        this.strokeColor = orig.strokeColor;
        this.tintMode = orig.tintMode;
        this.tintList = orig.tintList;
        this.alpha = orig.alpha;
        this.scale = orig.scale;
        this.shadowCompatOffset = orig.shadowCompatOffset;
        this.shadowCompatMode = orig.shadowCompatMode;
        this.tintShadow = orig.tintShadow;
        this.interpolation = orig.interpolation;
        this.parentElevation = orig.parentElevation;
        this.elevation = orig.elevation;
        this.translationZ = orig.translationZ;
        this.shadowCompatRadius = orig.shadowCompatRadius;
        this.shadowCompatRotation = orig.shadowCompatRotation;
        this.strokeTintList = orig.strokeTintList;
        this.shapeStyle = orig.shapeStyle;
        // Only padding gets a new Rect, so changing one state's padding leaves the other
        // unchanged. A null padding stays null.
        if (orig.padding != null) {
            this.padding = new Rect(orig.padding);
        }
    }

    @Override
    public Drawable newDrawable() {
        // Every call builds a separate drawable, each with its own copied state object.
        MaterialShapeDrawable drawable = newShapeDrawable(this);
        // Sets the drawable's pathDirty field by name, so its shape path is treated as out of
        // date.
        write(drawable, "pathDirty", true);
        return drawable;
    }

    public MaterialShapeState(ShapeAppearanceModel shapeAppearanceModel) {
        // Starts at full alpha 255, scale 1, zero shadowCompat and no overlay provider; tint lists and
        // padding stay null.
        this.scale = 1.0f;
        this.interpolation = 1.0f;
        this.alpha = 255;
        this.parentElevation = 0.0f;
        this.elevation = 0.0f;
        this.translationZ = 0.0f;
        this.shadowCompatMode = 0;
        this.shadowCompatRadius = 0;
        this.shadowCompatOffset = 0;
        this.shadowCompatRotation = 0;
        this.tintShadow = false;
        this.shapeStyle = Paint.Style.FILL_AND_STROKE;
        // The model is kept by reference, not copied.
        this.shapeAppearanceModel = shapeAppearanceModel;
        this.overlayProvider = null;
    }

    // MaterialShapeDrawable's own state class and its constructor from a state are private to
    // Material Components, so the drawable is built from a copy of this state by reflection.
    private static final String[][] REAL_FIELDS = {
            {"strokeWidth", "strokeWidth"}, {"fillColor", "fillColor"}, {"strokeColor", "strokeColor"},
            {"tintMode", "tintMode"}, {"tintList", "tintList"}, {"alpha", "alpha"}, {"scale", "scale"},
            {"shadowCompatOffset", "shadowCompatOffset"}, {"shadowCompatMode", "shadowCompatMode"},
            {"tintShadow", "useTintColorForShadow"}, {"interpolation", "interpolation"},
            {"parentElevation", "parentAbsoluteElevation"}, {"elevation", "elevation"},
            {"translationZ", "translationZ"}, {"shadowCompatRadius", "shadowCompatRadius"},
            {"shadowCompatRotation", "shadowCompatRotation"}, {"strokeTintList", "strokeTintList"},
            {"shapeStyle", "paintStyle"}, {"padding", "padding"}};

    /**
     * Finds the nested state class by name and builds it from the model and overlay provider. It
     * then copies each REAL_FIELDS pair and invokes MaterialShapeDrawable's declared constructor
     * that takes that state.
     */
    private static MaterialShapeDrawable newShapeDrawable(MaterialShapeState state) {
        try {
            Class<?> stateType = Class.forName(MaterialShapeDrawable.class.getName() + "$MaterialShapeDrawableState");
            java.lang.reflect.Constructor<?> stateConstructor =
                    stateType.getConstructor(ShapeAppearanceModel.class, ElevationOverlayProvider.class);
            // Lifts access checks so the constructor can be invoked from outside its declaring
            // package.
            stateConstructor.setAccessible(true);
            Object realState = stateConstructor.newInstance(state.shapeAppearanceModel, state.overlayProvider);
            for (String[] names : REAL_FIELDS) {
                // Each pair is read as a public field here and written under the second name. For
                // example, tintShadow is stored as useTintColorForShadow, and primitives arrive
                // boxed through Field.get.
                write(realState, names[1], MaterialShapeState.class.getField(names[0]).get(state));
            }
            java.lang.reflect.Constructor<MaterialShapeDrawable> constructor =
                    MaterialShapeDrawable.class.getDeclaredConstructor(stateType);
            constructor.setAccessible(true);
            return constructor.newInstance(realState);
        } catch (ReflectiveOperationException e) {
            // A missing class, constructor or field, or a refused access, surfaces as an
            // IllegalStateException that wraps the cause.
            throw new IllegalStateException(e);
        }
    }

    private static void write(Object target, String name, Object value) {
        // This one helper sets both the copied state fields and the drawable's flag.
        NamedCall.setField(target, name, value);
    }
}

package taxi.tap30.passenger.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.DimenRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.StyleableRes;

import app.passenger.AttributeSets;
import app.util2.Utils;

public abstract class SimpleLayout extends FrameLayout {

    public SimpleLayout(Context context) {
        super(context);
        init(context, null);
    }

    @SuppressWarnings("unused")
    public SimpleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @SuppressWarnings("unused")
    public SimpleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Apply specified attributeSet.
     *
     * @param context       {@link Context}
     * @param attrs         {@link AttributeSet}
     * @param attributesRes resource id of specified attribute-set
     */
    public final void applyAttributeSet(Context context, AttributeSet attrs, @StyleableRes int[] attributesRes) {
        // Default style attribute and resource are both 0, so only the XML attributes and the
        // theme apply.
        final TypedArray array = context.obtainStyledAttributes(attrs, attributesRes, 0, 0);

        try {
            applyAttributes(array);
        } finally {
            // Recycled even if applyAttributes throws, because TypedArrays are pooled.
            array.recycle();
        }
    }

    /**
     * Returns the integer dimension for specified resource.
     * @param id dimension resource id.
     * @return dimension value in Pixels.
     */
    public int getDim(@DimenRes int id) {
        return getContext().getResources().getDimensionPixelSize(id);
    }

    /**
     * Returns the string value of specified resource.
     * @param id string resource id
     * @return string value
     */
    @SuppressWarnings("unused")
    public String getString(@StringRes int id) {
        return getContext().getResources().getString(id);
    }

    public abstract void applyAttributes(@NonNull TypedArray styledAttributes);

    /**
     * Inflates the widget view.
     *
     * @param context {@link Context}
     * @param layout  resource id of the layout
     */
    public void inflateLayout(Context context, @LayoutRes int layout) {
        LayoutInflater.from(context).inflate(layout, this, true);
    }

    /**
     * Widget initialization.
     *
     * @param context {@link Context}
     * @param attrs   {@link AttributeSet}
     */
    public void init(Context context,
                      AttributeSet attrs) {
        // Fails during construction when the annotation is missing, since the layout id comes only
        // from it.
        if (!Utils.isNotNull(getClass().getAnnotation(SimpleWidget.class))) {
            throw new IllegalStateException("SimpleLayout instances must implement SimpleWidget interface.");
        }

        final SimpleWidget widget = getClass().getAnnotation(SimpleWidget.class);
        inflateLayout(context, widget.layout());

        // Runs after the layout is inflated but before attributes are applied, so hooks can find
        // child views.
        preInitialize();

        if (Utils.hasText(widget.attrName())) {
            @StyleableRes int[] attributesRes = null;
            try {
                // Reads a static int[] field with that name by reflection; the argument to get()
                // is ignored for a static field.
                attributesRes = (int[]) AttributeSets.class.getField(widget.attrName()).get(widget.attrName());
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            // Any lookup failure above leaves this null and turns into this exception, so a
            // misspelled name fails loudly.
            if (attributesRes == null) {
                throw new IllegalStateException(Utils.format("SimpleLayout attribute-set name '%s' not found isIn class", widget.attrName()));
            }
            applyAttributeSet(context, attrs, attributesRes);
        }

        // Last step, after both the layout and the attributes are in place.
        initializeView();
    }

    public void initializeView() {

    }

    @SuppressWarnings("EmptyMethod")
    public void preInitialize() {

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}

/*
 * Wraps a view's context in a ThemedContextWrapper built from the style in materialThemeOverlay,
 * read from the view's attributes, default style attribute and default style resource. Any
 * android:theme or app theme in the same attributes is then applied on top. Callers use the
 * returned context in place of the one they passed. The input context comes back unchanged when no
 * overlay is set, or when it is already a ThemedContextWrapper whose themeResource equals that
 * overlay.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.evroza.maxrebrands.R;

import context.ThemedContextWrapper;

public abstract class ThemeOverlayUtils {
    /**
     * Index 0 is the platform theme attribute and index 1 the app one, and wrapWithThemeOverlay
     * reads them by these positions.
     */
    public static final int[] THEME_ATTRS;
    public static final int[] OVERLAY_ATTRS;

    static {
        THEME_ATTRS = new int[]{android.R.attr.theme, R.attr.theme};
        OVERLAY_ATTRS = new int[]{R.attr.materialThemeOverlay};
    }

    public static Context wrapWithThemeOverlay(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray overlayArray = context.obtainStyledAttributes(attributeSet, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int overlayResId = overlayArray.getResourceId(0, 0);
        overlayArray.recycle();
        // an overlay is only applied when the context does not already carry it
        boolean needsOverlay = overlayResId != 0 && (!(context instanceof ThemedContextWrapper) || ((ThemedContextWrapper)context).themeResource != overlayResId);
        if (needsOverlay) {
            ThemedContextWrapper wrapper = new ThemedContextWrapper(context, overlayResId);
            TypedArray themeArray = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
            int androidThemeId = themeArray.getResourceId(0, 0);
            int appThemeId = themeArray.getResourceId(1, 0);
            themeArray.recycle();
            // The platform attribute wins when both are set: android:theme=X with theme=Y applies
            // X. Applying it with force true after the overlay lets the view's own theme override
            // the overlay's values.
            int themeId = androidThemeId != 0 ? androidThemeId : appThemeId;
            if (themeId != 0) {
                wrapper.getTheme().applyStyle(themeId, true);
            }
            return wrapper;
        }
        return context;
    }
}

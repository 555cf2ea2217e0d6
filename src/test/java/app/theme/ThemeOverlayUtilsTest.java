/*
 * Robolectric checks of ThemeOverlayUtils.wrapWithThemeOverlay. Each case builds an attribute set,
 * wraps the application context, and compares the resolved colorBackground with that of a plain
 * ContextThemeWrapper of the expected style. That verifies the theme actually applied, not just
 * the stored resource id.
 */
package app.theme;

import static android.R.style.ThemeOverlay_Material_Dark;
import static android.R.style.ThemeOverlay_Material_Light;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import com.evroza.maxrebrands.R;

import context.ThemedContextWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.AttributeSetBuilder;

@RunWith(RobolectricTestRunner.class)
public class ThemeOverlayUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A new builder is returned on each call, so a test can add attributes to it without touching
     * other sets.
     */
    private static AttributeSetBuilder darkOverlay() {
        return Robolectric.buildAttributeSet().addAttribute(R.attr.materialThemeOverlay, "@android:style/ThemeOverlay.Material.Dark");
    }

    private int background(Context themed) {
        TypedValue value = new TypedValue();
        // With resolveRefs true, references are followed down to the final color, which ends up in
        // value.data.
        themed.getTheme().resolveAttribute(android.R.attr.colorBackground, value, true);
        return value.data;
    }

    @Test
    public void namedOverlayGivesWrapperCarryingIt() {
        Context wrapped = ThemeOverlayUtils.wrapWithThemeOverlay(context, darkOverlay().build(), 0, 0);
        // The cast assumes the overlay case returns a ThemedContextWrapper; any other type fails
        // here with ClassCastException.
        assertEquals(ThemeOverlay_Material_Dark, ((ThemedContextWrapper) wrapped).themeResource);
        assertEquals(background(new ContextThemeWrapper(context, ThemeOverlay_Material_Dark)), background(wrapped));
    }

    @Test
    public void contextStaysWithoutNewOverlayAndViewThemeOverridesOverlay() {
        // Without a materialThemeOverlay attribute, the very same context comes back.
        assertSame(context, ThemeOverlayUtils.wrapWithThemeOverlay(context, Robolectric.buildAttributeSet().build(), 0, 0));
        Context wrapped = ThemeOverlayUtils.wrapWithThemeOverlay(context, darkOverlay().build(), 0, 0);
        // Wrapping a context that already carries this overlay returns it unchanged instead of
        // stacking another wrapper.
        assertSame(wrapped, ThemeOverlayUtils.wrapWithThemeOverlay(wrapped, darkOverlay().build(), 0, 0));

        Context themed = ThemeOverlayUtils.wrapWithThemeOverlay(context, darkOverlay().addAttribute(android.R.attr.theme, "@android:style/ThemeOverlay.Material.Light")
                .addAttribute(R.attr.theme, "@android:style/ThemeOverlay.Material.Dark").build(), 0, 0);
        // The expected Light background shows that android:theme on the view outranks both the
        // app's theme attribute and the Dark overlay.
        assertEquals(background(new ContextThemeWrapper(context, ThemeOverlay_Material_Light)), background(themed));
    }
}

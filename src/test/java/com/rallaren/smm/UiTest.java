/*
 * Checks the static palette in Ui and the helpers that draw with it, using the Robolectric
 * application context. assertPalette calls apply and then compares the shared static fields. In
 * light mode H1 and H2 are the gradient colours themselves, and in dark mode they are blended into
 * a dark base. Because these fields are global, each test calls apply itself before reading them.
 * The other tests cover colour blending, alpha, dp rounding, the text and icon builders, and the
 * press scale on touch.
 */
package com.rallaren.smm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UiTest {

    private final Context c = RuntimeEnvironment.getApplication();

    private static void assertPalette(String key, boolean dark, int g1, int g2, int brand) {
        Ui.apply(key, dark);
        assertEquals(dark, Ui.DARK);
        assertEquals(g1, Ui.B1);
        assertEquals(g2, Ui.B2);
        assertEquals(brand, Ui.BRAND);
        if (dark) {
            assertEquals(0xFF201F38, Ui.CARD);
            assertEquals(Ui.mix(0xFF1B1A33, g1, 0.42f), Ui.H1);
            assertEquals(Ui.mix(0xFF1B1A33, g2, 0.42f), Ui.H2);
            assertEquals(Ui.mix(0xFF201F38, brand, 0.22f), Ui.BRAND_SOFT);
        } else {
            assertEquals(0xFFF3F6FA, Ui.BG);
            assertEquals(0xFFFFFFFF, Ui.CARD);
            assertEquals(0xFF13212B, Ui.INK);
            assertEquals(g1, Ui.H1);
            assertEquals(g2, Ui.H2);
            assertEquals(Ui.mix(0xFFFFFFFF, brand, 0.11f), Ui.BRAND_SOFT);
        }
    }

    @Test public void applySwitchesPaletteAndMode() {
        assertPalette("ocean_blue", true, 0xFF22A7F0, 0xFF0A5BB8, 0xFF3AABF2);
        assertPalette("ocean_blue", false, 0xFF22A7F0, 0xFF0A5BB8, 0xFF0A84D1);
        assertPalette("royal_purple", true, 0xFFA855F7, 0xFF5B21B6, 0xFFB38BFA);
        assertPalette("royal_purple", false, 0xFFA855F7, 0xFF5B21B6, 0xFF7C3AED);
        // An unknown key gives the same gradient as a null key, so both fall back to the default
        // pair; only the brand colour changes with mode.
        assertPalette("no_such_key", true, 0xFF46B0E2, 0xFF2385BD, 0xFF4FB6E6);
        assertPalette(null, false, 0xFF46B0E2, 0xFF2385BD, 0xFF2385BD);
    }

    @Test public void helpersReadPaletteAtCallTime() {
        Ui.apply("royal_purple", true);
        assertArrayEquals(new int[]{0xFFA855F7, 0xFF5B21B6}, Ui.grad(4).getColors());
        // tint depends on the mode: in dark mode it is a 20% blend of the first colour into the
        // dark card colour, and in light mode it is the second argument unchanged.
        assertEquals(Ui.mix(0xFF201F38, 0xFF00FF00, 0.20f), Ui.tint(0xFF00FF00, 0xFFEEEEEE));
        Ui.apply("ocean_blue", false);
        assertArrayEquals(new int[]{0xFF22A7F0, 0xFF0A5BB8}, Ui.grad(4).getColors());
        assertEquals(0xFFEEEEEE, Ui.tint(0xFF00FF00, 0xFFEEEEEE));
    }

    @Test public void colourMaths() {
        assertEquals(0xFF000000, Ui.mix(0xFF000000, 0xFFFFFFFF, 0f));
        assertEquals(0xFFFFFFFF, Ui.mix(0xFF000000, 0xFFFFFFFF, 1f));
        // The alpha of both inputs is ignored and the result is always opaque; each channel
        // halfway from 0x00 to 0xFF is 127.5, which rounds to 0x80.
        assertEquals(0xFF808080, Ui.mix(0x00000000, 0x10FFFFFF, 0.5f));
        // Worked case: 27 + (255 − 27) × 0.42 = 122.76, which rounds to 123 (0x7B) in each
        // channel.
        assertEquals(0xFF7B7B7B, Ui.mix(0xFF1B1B1B, 0xFFFFFFFF, 0.42f));
        // The alpha byte is replaced by 0.5 × 255 = 127.5, which rounds to 0x80, and the RGB part
        // is kept.
        assertEquals(0x80123456, Ui.alpha(0x00123456, 0.5f));
        c.getResources().getDisplayMetrics().density = 2.75f;
        assertEquals(44, Ui.dp(c, 16));
        // 16 × 2.75 = 44 exactly, while 1 × 2.75 = 2.75 gives 3, so dp rounds to the nearest pixel
        // and does not truncate.
        assertEquals(3, Ui.dp(c, 1));
    }

    @Test public void textAndIcon() {
        TextView t = Ui.text(c, "Hello", 14, 0xFF112233, true);
        assertEquals("Hello", t.getText().toString());
        assertEquals(0xFF112233, t.getCurrentTextColor());
        // The size is given in sp, so the pixel size is 14 times scaledDensity.
        assertEquals(14 * c.getResources().getDisplayMetrics().scaledDensity, t.getTextSize(), 0.01f);
        assertFalse(t.getIncludeFontPadding());
        ImageView i = Ui.icon(c, android.R.drawable.ic_menu_add, 0xFF00AA00, 24);
        assertNotNull(i.getDrawable());
        assertEquals(0xFF00AA00, i.getImageTintList().getDefaultColor());
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) i.getLayoutParams();
        assertEquals(Ui.dp(c, 24), p.width);
        assertEquals(Ui.dp(c, 24), p.height);
    }

    @Test public void pressScalesWithoutConsumingTouch() {
        View v = new View(c);
        Ui.press(v);
        View.OnTouchListener l = shadowOf(v).getOnTouchListener();
        // Both release actions are checked on the same listener, and each pass starts from the
        // scale the previous pass left.
        for (int up : new int[]{MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL}) {
            // The listener returns false, so the view's own click handling still gets the touch.
            assertFalse(l.onTouch(v, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
            // 300 ms of main-looper time lets the scale animation finish before the scale is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            assertEquals(0.95f, v.getScaleX(), 0.001f);
            assertEquals(0.95f, v.getScaleY(), 0.001f);
            assertFalse(l.onTouch(v, MotionEvent.obtain(0, 0, up, 0, 0, 0)));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            assertEquals(1f, v.getScaleX(), 0.001f);
            assertEquals(1f, v.getScaleY(), 0.001f);
        }
    }
}

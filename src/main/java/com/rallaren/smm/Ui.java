package com.rallaren.smm;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

// Small UI helpers built on plain Android views, so every screen shares one
// consistent palette and set of shapes.
final class Ui {

    /* Palette tokens. Mutable so apply() can switch the palette and
       light/dark mode at runtime. */
    static int B1 = 0xFF46B0E2, B2 = 0xFF2385BD;           // gradient
    /**
     * These tokens are read when a drawable or view is built. Anything already built keeps its old
     * colours after apply().
     */
    static int BRAND = 0xFF2385BD, BRAND_SOFT = 0xFFE6F2FA; // brand text / pill
    static int BG = 0xFFF3F6FA, CARD = 0xFFFFFFFF;
    static int SOFT = 0xFFF4F8FB, LINE = 0xFFE4EBF3;
    static int INK = 0xFF13212B, INK2 = 0xFF334462, MUTED = 0xFF6B7A90;
    static int BLOCK = 0xFFE9EDF3, DOT = 0xFFC9D2E3;        // skeleton blocks
    static int H1 = 0xFF46B0E2, H2 = 0xFF2385BD;            // hero band
    static boolean DARK = false;                             // current scheme
    // Status colours.
    static final int OK = 0xFF0F8A5F;
    static final int BAD = 0xFFC62828;
    static final int WARN = 0xFFB45309;
    static final int WARNBG = 0xFFFFF4E0;

    /** Apply a palette key and light/dark mode. The gradient pair and brand
     *  colour follow the palette; in dark mode the hero colours blend 42% of
     *  the gradient pair into a dark base and the neutrals switch to dark
     *  values. */
    static void apply(String palette, boolean dark) {
        DARK = dark;
        int g1, g2;
        // Any other key, including null, falls to the default pair.
        if ("ocean_blue".equals(palette)) { g1 = 0xFF22A7F0; g2 = 0xFF0A5BB8; BRAND = dark ? 0xFF3AABF2 : 0xFF0A84D1; }
        else if ("royal_purple".equals(palette)) { g1 = 0xFFA855F7; g2 = 0xFF5B21B6; BRAND = dark ? 0xFFB38BFA : 0xFF7C3AED; }
        else { g1 = 0xFF46B0E2; g2 = 0xFF2385BD; BRAND = dark ? 0xFF4FB6E6 : 0xFF2385BD; }
        B1 = g1; B2 = g2;
        if (dark) {
            BG = 0xFF151428; CARD = 0xFF201F38; SOFT = 0xFF2A2946; LINE = 0xFF34335A;
            BLOCK = 0xFF2C2B4A; DOT = 0xFF4A4970;
            INK = 0xFFF1F2F8; INK2 = 0xFFC9CBE0; MUTED = 0xFF9A9CB8;
            // This is 42% of the gradient colour over a dark base. For example, a channel of 0x1B
            // blended with 0xFF gives round(27*0.58 + 255*0.42) = 123.
            H1 = mix(0xFF1B1A33, g1, 0.42f); H2 = mix(0xFF1B1A33, g2, 0.42f);
            // This depends on CARD, which is assigned above. In light mode it blends 11% of BRAND
            // into white instead.
            BRAND_SOFT = mix(CARD, BRAND, 0.22f);
        } else {
            BG = 0xFFF3F6FA; CARD = 0xFFFFFFFF; SOFT = 0xFFF4F8FB; LINE = 0xFFE4EBF3;
            BLOCK = 0xFFE9EDF3; DOT = 0xFFC9D2E3;
            INK = 0xFF13212B; INK2 = 0xFF334462; MUTED = 0xFF6B7A90;
            H1 = g1; H2 = g2;
            BRAND_SOFT = mix(Color.WHITE, BRAND, 0.11f);
        }
    }

    /** Linear blend of two ARGB colours (t=0 → a, t=1 → b), fully opaque. */
    static int mix(int a, int b, float t) {
        // Input alphas are ignored. t is expected in 0..1, because outside that range a channel
        // can leave 0..255 and spill into its neighbour's bits. Example: mix(black, white, 0.5f)
        // gives each channel round(127.5) = 128, so 0xFF808080.
        float s = 1 - t;
        int r = Math.round(((a >> 16) & 0xFF) * s + ((b >> 16) & 0xFF) * t);
        int g = Math.round(((a >> 8) & 0xFF) * s + ((b >> 8) & 0xFF) * t);
        int bl = Math.round((a & 0xFF) * s + (b & 0xFF) * t);
        return 0xFF000000 | (r << 16) | (g << 8) | bl;
    }

    /** In dark mode a 20% blend of the given colour over CARD; in light mode
     *  the given light fill. */
    static int tint(int darkCard, int lightFill) {
        // This uses CARD as it is at call time, so call it after apply().
        return DARK ? mix(CARD, darkCard, 0.20f) : lightFill;
    }

    private Ui() {
    }

    static int dp(Context c, float dp) {
        // The result is rounded to the nearest pixel. For example, 16dp at density 2.75 is 44px.
        return Math.round(dp * c.getResources().getDisplayMetrics().density);
    }

    /** Rounded-rect drawable. */
    static GradientDrawable round(int fill, float radiusPx) {
        GradientDrawable g = new GradientDrawable();
        g.setColor(fill);
        g.setCornerRadius(radiusPx);
        return g;
    }

    static GradientDrawable stroke(int fill, int stroke, int widthPx, float radiusPx) {
        GradientDrawable g = round(fill, radiusPx);
        g.setStroke(widthPx, stroke);
        return g;
    }

    /** Diagonal gradient of the current B1→B2 pair, so runtime palette
     *  changes propagate. */
    static GradientDrawable grad(float radiusPx) {
        GradientDrawable g = new GradientDrawable(
            GradientDrawable.Orientation.TL_BR, new int[]{B1, B2});
        g.setCornerRadius(radiusPx);
        return g;
    }

    /** Diagonal gradient of an explicit colour pair. */
    static GradientDrawable grad(int c1, int c2, float radiusPx) {
        GradientDrawable g = new GradientDrawable(
            GradientDrawable.Orientation.TL_BR, new int[]{c1, c2});
        g.setCornerRadius(radiusPx);
        return g;
    }

    /** Plain solid oval. */
    static GradientDrawable oval(int fill) {
        GradientDrawable g = new GradientDrawable();
        g.setShape(GradientDrawable.OVAL);
        g.setColor(fill);
        return g;
    }

    /** A press ripple over any background — touch feedback. */
    static RippleDrawable ripple(GradientDrawable bg, int rippleColor) {
        return new RippleDrawable(ColorStateList.valueOf(rippleColor), bg, null);
    }

    static TextView text(Context c, String s, float sp, int color, boolean bold) {
        TextView t = new TextView(c);
        t.setText(s);
        t.setTextSize(sp);
        t.setTextColor(color);
        // Bold is the medium family at NORMAL style, not a synthetic bold.
        t.setTypeface(Typeface.create(bold ? "sans-serif-medium" : "sans-serif", Typeface.NORMAL));
        // Removing font padding makes the view height track the glyphs, which keeps the dp spacing
        // between texts exact.
        t.setIncludeFontPadding(false);
        return t;
    }

    /** Tinted icon. `sizeDp` is the box. */
    static ImageView icon(Context c, int resId, int tint, int sizeDp) {
        ImageView iv = new ImageView(c);
        iv.setImageResource(resId);
        iv.setImageTintList(ColorStateList.valueOf(tint));
        int px = dp(c, sizeDp);
        // These are LinearLayout params, which suit adding the icon directly to a LinearLayout.
        iv.setLayoutParams(new LinearLayout.LayoutParams(px, px));
        return iv;
    }

    /** Subtle press feedback (scale) on a clickable view. */
    static void press(View v) {
        // This replaces any touch listener already set on the view.
        v.setOnTouchListener((vv, e) -> {
            if (e.getAction() == MotionEvent.ACTION_DOWN)
                vv.animate().scaleX(0.95f).scaleY(0.95f).setDuration(90).start();
            else if (e.getAction() == MotionEvent.ACTION_UP
                || e.getAction() == MotionEvent.ACTION_CANCEL)
                vv.animate().scaleX(1f).scaleY(1f).setDuration(140).start();
            // Returning false leaves the event unconsumed, so clicks and ripples still fire.
            return false;
        });
    }

    /** The given colour with alpha `a` (0..1). */
    static int alpha(int color, float a) {
        // a is scaled to 0..255, so 0.5 gives alpha 128. The colour's own alpha is discarded.
        return Color.argb(Math.round(a * 255), Color.red(color), Color.green(color), Color.blue(color));
    }
}

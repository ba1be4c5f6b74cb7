/*
 * Builds a full-screen placeholder whose inner column is rebuilt by show or showBoot. Both clear
 * the column, add rounded views filled with Ui.BLOCK and sized in dp, then call start. start runs
 * an endlessly repeating animator that moves the Shine child's x and redraws it, and stop or
 * detachment cancels it. Palette colours are read from Ui's static fields when views are built, so
 * a later Ui.apply leaves already-built blocks and the shine gradient unchanged.
 */
package com.rallaren.smm;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

// Lightweight layout-mirroring placeholder shown while the real page loads.
// Pre-paints blocks to approximate the real layout and sweeps a horizontal
// shine across them. Stops itself when detached from the window.
final class Skeleton extends FrameLayout {

    /**
     * Kind values for show; any other value, including PAGE, falls through to the default layout.
     */
    static final int HOME = 0, LIST = 1, FUNDS = 2, PAGE = 3;

    /**
     * Holds every placeholder block; show and showBoot empty and refill it on each call.
     */
    private final LinearLayout col;
    private final Shine shine;
    /**
     * Null until the first start; start cancels the old animator before replacing it, so one sweep
     * at a time drives the shine.
     */
    private ValueAnimator sweep;

    Skeleton(Context c) {
        super(c);
        // BG is read once here, so a later palette switch does not repaint this background.
        setBackgroundColor(Ui.BG);
        setClickable(true); // swallow taps behind it
        col = new LinearLayout(c);
        col.setOrientation(LinearLayout.VERTICAL);
        addView(col, new LayoutParams(MATCH_PARENT, MATCH_PARENT));
        // The 140dp band width matches the animator's start value of -dp(140), so each pass begins
        // with the band just hidden past the left edge.
        shine = new Shine(c, dp(140));
        // Decorative only.
        shine.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        // Added after col, so the shine draws over the blocks.
        addView(shine, new LayoutParams(MATCH_PARENT, MATCH_PARENT));
    }

    private int dp(float v) {
        // Rounds to the nearest pixel; at density 2.625, 16dp becomes 42px.
        return Ui.dp(getContext(), v);
    }

    /**
     * A negative wDp is passed through unconverted as a LayoutParams size constant (MATCH_PARENT
     * or WRAP_CONTENT). Other widths, and hDp, r and topDp, are in dp.
     */
    private View block(LinearLayout parent, int wDp, int hDp, float r, int topDp) {
        View v = new View(getContext());
        v.setBackground(Ui.round(Ui.BLOCK, dp(r)));
        // Example at density 2: block(col, 90, 12, 6, 22) gives a 180x24px view with 12px corners
        // and a 44px top margin, while MATCH_PARENT (-1) is passed through as-is.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
            wDp < 0 ? wDp : dp(wDp), dp(hDp));
        p.topMargin = dp(topDp);
        parent.addView(v, p);
        return v;
    }

    /**
     * Rows are always appended to col, whatever layout is being built, and centre their children
     * vertically.
     */
    private LinearLayout row(int topDp) {
        LinearLayout r = new LinearLayout(getContext());
        r.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        p.topMargin = dp(topDp);
        col.addView(r, p);
        return r;
    }

    // topPadPx is added in pixels on top of the 16dp base padding.
    void show(int kind, int topPadPx) {
        // Clearing first lets show be called again without stacking a second layout under the
        // first.
        col.removeAllViews();
        // Example at density 3 with topPadPx 60: left and right padding 48px, top 48+60=108px,
        // bottom 0.
        col.setPadding(dp(16), dp(16) + topPadPx, dp(16), 0);
        switch (kind) {
            case HOME: {
                // Chip row.
                LinearLayout chips = row(0);
                for (int i = 0; i < 4; i++) {
                    // The right margin is set on the params already attached to each chip, leaving
                    // 8dp gaps after every chip.
                    View c = block(chips, 70, 30, 15, 0);
                    ((LinearLayout.LayoutParams) c.getLayoutParams()).rightMargin = dp(8);
                }
                block(col, 90, 12, 6, 22);
                block(col, MATCH_PARENT, 44, 14, 8);
                // Section heading + cards.
                block(col, 80, 12, 6, 18);
                block(col, MATCH_PARENT, 64, 16, 8);
                block(col, 60, 12, 6, 18);
                block(col, MATCH_PARENT, 44, 14, 8);
                block(col, 80, 12, 6, 18);
                block(col, MATCH_PARENT, 44, 14, 8);
                block(col, MATCH_PARENT, 50, 16, 24);
                break;
            }
            case LIST: {
                // Full-width bar.
                block(col, MATCH_PARENT, 44, 14, 0);
                // Chips.
                LinearLayout chips = row(14);
                for (int i = 0; i < 4; i++) {
                    View ch = block(chips, 72, 30, 15, 0);
                    ((LinearLayout.LayoutParams) ch.getLayoutParams()).rightMargin = dp(8);
                }
                // List rows.
                for (int i = 0; i < 6; i++) {
                    // The first row sits 18dp below the chips; later rows are 12dp apart.
                    LinearLayout line = row(i == 0 ? 18 : 12);
                    View ic = new View(getContext());
                    ic.setBackground(Ui.round(Ui.BLOCK, dp(12)));
                    line.addView(ic, new LinearLayout.LayoutParams(dp(44), dp(44)));
                    LinearLayout text = new LinearLayout(getContext());
                    text.setOrientation(LinearLayout.VERTICAL);
                    text.setPadding(dp(12), 0, 0, 0);
                    // Zero width with weight 1 gives the text column all width left after the 44dp
                    // icon.
                    line.addView(text, new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1));
                    View n = new View(getContext());
                    n.setBackground(Ui.round(Ui.BLOCK, dp(6)));
                    text.addView(n, new LinearLayout.LayoutParams(MATCH_PARENT, dp(12)));
                    View s = new View(getContext());
                    s.setBackground(Ui.round(Ui.BLOCK, dp(6)));
                    LinearLayout.LayoutParams ps = new LinearLayout.LayoutParams(dp(120), dp(10));
                    ps.topMargin = dp(9);
                    text.addView(s, ps);
                }
                break;
            }
            case FUNDS: {
                block(col, MATCH_PARENT, 150, 20, 0);
                block(col, 90, 12, 6, 22);
                block(col, MATCH_PARENT, 58, 16, 8);
                block(col, MATCH_PARENT, 58, 16, 10);
                block(col, MATCH_PARENT, 58, 16, 10);
                block(col, MATCH_PARENT, 50, 16, 24);
                break;
            }
            // Also reached for PAGE and any unknown kind.
            default: {
                block(col, 160, 18, 8, 0);
                block(col, MATCH_PARENT, 120, 20, 16);
                block(col, MATCH_PARENT, 14, 7, 18);
                block(col, 220, 14, 7, 10);
                block(col, MATCH_PARENT, 90, 18, 18);
                block(col, MATCH_PARENT, 90, 18, 12);
                break;
            }
        }
        // Restarts the sweep even if one is already running.
        start();
    }

    /** Cold-boot skeleton: a gradient hero band of the given pixel height with
     *  a faux header row, an overlapping card, and list blocks below. */
    void showBoot(int heroBandHeightPx) {
        // Padding is reset to zero so the hero band spans edge to edge, unlike show's 16dp
        // padding.
        col.removeAllViews();
        col.setPadding(0, 0, 0, 0);
        Context c = getContext();
        FrameLayout hero = new FrameLayout(c);
        // The top colour depends on Ui.DARK and on H2 or B2 as they are at call time; heroBot then
        // moves a further 55% toward H2.
        int heroTop = Ui.DARK ? Ui.mix(0xFF050A1E, Ui.H2, 0.55f)
                              : Ui.mix(0xFF04113A, Ui.B2, 0.42f);
        int heroBot = Ui.mix(heroTop, Ui.H2, 0.55f);
        // Four stops top to bottom, the last being H1 blended 45% toward BG, so the band's lower
        // edge fades toward the page colour.
        hero.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
            new int[]{heroTop, heroBot, Ui.H2, Ui.mix(Ui.H1, Ui.BG, 0.45f)}));
        LinearLayout head = new LinearLayout(c);
        head.setGravity(Gravity.CENTER_VERTICAL);
        head.setPadding(dp(14), 0, dp(12), 0);
        // Translucent white fills keep the header placeholders visible on any gradient.
        View mn = new View(c); mn.setBackground(Ui.oval(0x40FFFFFF));
        head.addView(mn, new LinearLayout.LayoutParams(dp(44), dp(44)));
        LinearLayout brand = new LinearLayout(c);
        brand.setOrientation(LinearLayout.VERTICAL);
        brand.setPadding(dp(11), 0, 0, 0);
        View bn = new View(c); bn.setBackground(Ui.round(0x40FFFFFF, dp(6)));
        brand.addView(bn, new LinearLayout.LayoutParams(dp(120), dp(13)));
        View bs = new View(c); bs.setBackground(Ui.round(0x30FFFFFF, dp(5)));
        LinearLayout.LayoutParams bsP = new LinearLayout.LayoutParams(dp(84), dp(10));
        bsP.topMargin = dp(8); brand.addView(bs, bsP);
        head.addView(brand, new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1));
        for (int i = 0; i < 2; i++) {
            View av = new View(c); av.setBackground(Ui.oval(0x30FFFFFF));
            LinearLayout.LayoutParams ap = new LinearLayout.LayoutParams(dp(38), dp(38));
            ap.leftMargin = dp(8); head.addView(av, ap);
        }
        // The faux header occupies the top 64dp of the band.
        hero.addView(head, new FrameLayout.LayoutParams(MATCH_PARENT, dp(64), Gravity.TOP));
        col.addView(hero, new LinearLayout.LayoutParams(MATCH_PARENT, heroBandHeightPx));
        LinearLayout card = new LinearLayout(c);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackground(Ui.round(Ui.CARD, dp(22)));
        // Elevation gives the overlapping card a shadow over the band.
        card.setElevation(dp(6));
        card.setPadding(dp(14), dp(16), dp(14), dp(14));
        LinearLayout.LayoutParams cp = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        // The negative top margin pulls the card up so its top sits 46dp above the band's bottom
        // edge.
        cp.setMargins(dp(12), -dp(46), dp(12), 0);
        col.addView(card, cp);
        block(card, 90, 12, 6, 0);
        block(card, 150, 26, 8, 10);
        LinearLayout btns = new LinearLayout(c);
        LinearLayout.LayoutParams bp = new LinearLayout.LayoutParams(MATCH_PARENT, dp(44));
        bp.topMargin = dp(14); card.addView(btns, bp);
        // Three equal-weight slots; only the second and third get a 7dp left gap.
        for (int i = 0; i < 3; i++) {
            View b = new View(c); b.setBackground(Ui.round(Ui.BLOCK, dp(13)));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, MATCH_PARENT, 1);
            if (i > 0) lp.leftMargin = dp(7); btns.addView(b, lp);
        }
        block(card, MATCH_PARENT, 46, 16, 12);
        // List blocks below the card.
        LinearLayout list = new LinearLayout(c);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(dp(16), dp(10), dp(16), 0);
        col.addView(list, new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        block(list, 90, 12, 6, 12);
        block(list, MATCH_PARENT, 44, 14, 8);
        block(list, 80, 12, 6, 18);
        block(list, MATCH_PARENT, 64, 16, 8);
        block(list, MATCH_PARENT, 44, 14, 18);
        start();
    }

    void start() {
        if (sweep != null) sweep.cancel();
        // Screen width from display metrics, not this view's width, sets the end of the sweep.
        final float w = getResources().getDisplayMetrics().widthPixels;
        // Example: a 1080px-wide screen at density 3 animates x from -420 to 1080, so the band
        // ends fully past the right edge after 1150ms.
        sweep = ValueAnimator.ofFloat(-dp(140), w);
        // Each frame writes the new left edge and invalidates, so onDraw repaints the band there.
        sweep.addUpdateListener(a -> {
            shine.x = (float) a.getAnimatedValue();
            shine.invalidate();
        });
        sweep.setDuration(1150);
        sweep.setRepeatCount(ValueAnimator.INFINITE);
        sweep.setInterpolator(new LinearInterpolator());
        sweep.start();
    }

    void stop() {
        // Cancel leaves x at its last value, so the band stays where it stopped; sweep stays
        // non-null for start to cancel again.
        if (sweep != null) sweep.cancel();
    }

    @Override protected void onDetachedFromWindow() {
        // The animator is cancelled before the view leaves the window, so it stops updating a
        // detached view.
        stop();
        super.onDetachedFromWindow();
    }

    /** The moving horizontal highlight band (pure draw — no child views). */
    private static final class Shine extends View {
        /**
         * x is the band's left edge in pixels, set by the sweep; w is its width in pixels.
         */
        float x;
        int w;
        /**
         * Colours are fixed when the view is built: a faint centre in dark mode, a stronger white
         * centre in light mode.
         */
        final GradientDrawable g = new GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            new int[]{0x00FFFFFF, Ui.DARK ? 0x14FFFFFF : 0x99FFFFFF, 0x00FFFFFF});

        Shine(Context c, int w) {
            super(c);
            this.w = w;
        }

        @Override protected void onDraw(Canvas c) {
            // Bounds are rebuilt every frame from x (truncated to int) and span the view's full
            // height.
            g.setBounds((int) x, 0, (int) x + w, getHeight());
            g.draw(c);
        }
    }
}

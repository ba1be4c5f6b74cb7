/*
 * Tests Skeleton inside a bare Robolectric activity. Each show kind must build its own number of
 * column blocks, the top pad must add to the base padding, and the private sweep animator must be
 * replaced on restart and must stop on stop or detach. attach() sets a fresh Skeleton as the
 * content view before every test, and the helpers read the column from the view tree and the
 * animator by reflection.
 */
package com.rallaren.smm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SkeletonTest {

    private Activity activity;
    private Skeleton s;

    @Before public void attach() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Frames held once the window is up, so the host's one-repeat cap does not end the sweep.
        ShadowChoreographer.setPaused(true);
        s = new Skeleton(activity);
        activity.setContentView(s);
    }

    private ViewGroup col() {
        return (ViewGroup) s.getChildAt(0);
    }

    private ValueAnimator sweep() {
        return ReflectionHelpers.getField(s, "sweep");
    }

    private List<Integer> heights() {
        List<Integer> h = new ArrayList<>();
        // Heights are compared as a list, which catches a kind that builds the same number of
        // blocks with different sizes.
        for (int i = 0; i < col().getChildCount(); i++) h.add(col().getChildAt(i).getLayoutParams().height);
        return h;
    }

    @Test public void eachKindDrawsItsBlocks() {
        s.show(Skeleton.HOME, 0);
        assertEquals(10, col().getChildCount());
        assertEquals(4, ((ViewGroup) col().getChildAt(0)).getChildCount());
        s.show(Skeleton.LIST, 0);
        assertEquals(8, col().getChildCount());
        assertEquals(4, ((ViewGroup) col().getChildAt(1)).getChildCount());
        s.show(Skeleton.FUNDS, 0);
        assertEquals(6, col().getChildCount());
        assertEquals(Ui.dp(activity, 150), col().getChildAt(0).getLayoutParams().height);
        s.show(Skeleton.PAGE, 0);
        List<Integer> page = heights();
        assertEquals(6, page.size());
        // An unknown kind such as 42 must fall back to the PAGE layout, block for block.
        s.show(42, 0);
        assertEquals(page, heights());
    }

    @Test public void topPadIsAddedToBasePadding() {
        s.show(Skeleton.PAGE, 30);
        // The top pad is in pixels and is added raw: with a 30 px pad the top is dp(16) + 30 while
        // the sides stay dp(16).
        assertEquals(Ui.dp(activity, 16) + 30, col().getPaddingTop());
        assertEquals(Ui.dp(activity, 16), col().getPaddingLeft());
    }

    @Test public void sweepKeepsOneAnimatorAndStops() {
        s.show(Skeleton.HOME, 0);
        ValueAnimator first = sweep();
        assertTrue(first.isRunning());
        s.start();
        // Calling start() again replaces the animator instead of adding a second one, and the old
        // one is cancelled.
        assertNotSame(first, sweep());
        assertFalse(first.isRunning());
        assertTrue(sweep().isRunning());
        s.stop();
        assertFalse(sweep().isRunning());
    }

    @Test public void detachStopsSweep() {
        s.showBoot(200);
        assertTrue(s.isAttachedToWindow());
        assertTrue(sweep().isRunning());
        // Replacing the content view detaches the Skeleton, and detaching alone must stop the
        // sweep.
        activity.setContentView(new View(activity));
        assertFalse(sweep().isRunning());
    }
}

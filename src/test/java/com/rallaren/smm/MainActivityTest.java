/*
 * Starts the real activity through the package's launcher intent under Robolectric and checks the
 * first screen: the boot skeleton's block sizes, its infinite sweep, and the palette picked for
 * day and night mode. launch() takes the Skeleton as the first child of the content frame, so it
 * relies on MainActivity setting the Skeleton as the only content view.
 */
package com.rallaren.smm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static Skeleton launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
            .getLaunchIntentForPackage("com.rallaren.smm");
        // Fails early if the manifest's launcher entry names another activity, so the tests never
        // run against a screen the user cannot reach.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        MainActivity a = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        return (Skeleton) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test public void launcherShowsBootSkeletonWithSweep() {
        // Frames held, so the host's one-repeat cap does not end the sweep during setup().
        ShadowChoreographer.setPaused(true);
        Skeleton s = launch();
        // Robolectric's default configuration is not night mode, so the light palette is in force.
        assertFalse(Ui.DARK);
        ViewGroup col = (ViewGroup) s.getChildAt(0);
        assertEquals(Ui.dp(s.getContext(), 220), col.getChildAt(0).getLayoutParams().height);
        LinearLayout.LayoutParams card = (LinearLayout.LayoutParams) col.getChildAt(1).getLayoutParams();
        // A negative top margin pulls the second block up over the bottom of the first one.
        assertEquals(-Ui.dp(s.getContext(), 46), card.topMargin);
        // sweep is a private field read by reflection, so renaming it in Skeleton breaks these
        // tests.
        ValueAnimator sweep = ReflectionHelpers.getField(s, "sweep");
        assertTrue(sweep.isRunning());
        assertEquals(ValueAnimator.INFINITE, shadowOf(sweep).getActualRepeatCount());
    }

    @Config(qualifiers = "night")
    @Test public void nightModeAppliesDarkPalette() {
        launch();
        assertTrue(Ui.DARK);
        assertEquals(0xFF151428, Ui.BG);
    }
}

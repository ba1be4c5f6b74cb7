/*
 * Sets the palette from the system night mode, then makes a Skeleton the whole content view and
 * starts its boot layout.
 */
package com.rallaren.smm;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

// The launcher activity: applies the palette, then shows the cold-boot skeleton.
public final class MainActivity extends Activity {

    @Override protected void onCreate(Bundle state) {
        super.onCreate(state);
        // No palette key chosen yet, so the default pair; dark follows the system's night mode.
        Ui.apply(null, (getResources().getConfiguration().uiMode
            & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES);
        // Built after Ui.apply, because the helpers read the palette when they are called.
        Skeleton skeleton = new Skeleton(this);
        setContentView(skeleton);
        skeleton.showBoot(Ui.dp(this, 220));
    }
}

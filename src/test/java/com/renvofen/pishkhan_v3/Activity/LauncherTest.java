/*
 * Resolves the app's launcher activity through the package manager, as a home screen would. It
 * then checks that this activity opens as the login screen with the mobile field and the sign-up
 * button visible.
 */
package com.renvofen.pishkhan_v3.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.renvofen.pishkhan_v3.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherIntentOpensLoginWithMobileFieldAndSignUpButton() throws Exception {
        // Limiting the query to this package keeps other installed launchers out, so the single
        // match must be the app's own.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        assertEquals(1, found.size());
        Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);

        // setup() runs create, start and resume, so the layout is inflated before its views are
        // looked up.
        Activity activity = Robolectric.buildActivity(launcher, main).setup().get();

        assertTrue(activity instanceof LoginActivity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_Mobile).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_SignUp).getVisibility());
    }
}

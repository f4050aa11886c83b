/*
 * Drives sign-up through LoginActivity, LoginStep2Activity and MainActivity under Robolectric,
 * against the server that TestSupport starts. submit types into a field, taps btn_SignUp and polls
 * until something visible happens. signUpThroughScreens chains two submits: it enters the number,
 * handles the warning dialog shown for a number that is already registered, then enters the code
 * that the server holds for that number. The tests cover a first sign-up, bad input, a missing
 * network, and a second device signing up with the same number.
 */
package com.renvofen.pishkhan_v3.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvofen.pishkhan_v3.Class.SharedPref;
import com.renvofen.pishkhan_v3.Dialogs.CustomDialogClass;
import com.renvofen.pishkhan_v3.MainActivity;
import com.renvofen.pishkhan_v3.R;
import com.renvofen.pishkhan_v3.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    private Context app;

    @Before
    public void setUp() {
        // Reading SERVER runs TestSupport's static block, which starts the server and sets the
        // app's server properties before any screen reads them.
        assertNotNull(TestSupport.SERVER);
        app = RuntimeEnvironment.getApplication();
    }

    /** Types the text into the field and taps the button; returns the screen started next, if any. */
    private static Intent submit(Activity screen, int field, String text) throws Exception {
        ((TextView) screen.findViewById(field)).setText(text);
        screen.findViewById(R.id.btn_SignUp).performClick();
        // The wait ends on the first of four outcomes: a started screen, a warning AlertDialog, a
        // toast or a field error. Each kind of input leaves one of these, so one helper serves
        // both good and bad input.
        TestSupport.await(() -> shadowOf(screen).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() instanceof AlertDialog
                || ShadowToast.getTextOfLatestToast() != null || ((TextView) screen.findViewById(field)).getError() != null);
        // getNextStartedActivity gives null when nothing was started, which the bad-input test
        // asserts, and it removes the intent it returns from the queue.
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Enters the number, then the code the server made; returns the screen the sign-up opens. */
    private Intent signUpThroughScreens(String mobile, boolean signedUpBefore) throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        Intent step2 = submit(login, R.id.txt_Mobile, mobile);
        // For a registered number the submit wait can stop on the warning dialog. Pressing its
        // positive button and idling the looper lets the step-2 screen start, and the intent is
        // read again.
        if (signedUpBefore) {
            AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
            warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            step2 = shadowOf(login).getNextStartedActivity();
        }
        assertEquals(LoginStep2Activity.class.getName(), step2.getComponent().getClassName());
        LoginStep2Activity code = Robolectric.buildActivity(LoginStep2Activity.class, step2).setup().get();
        // The code is looked up in the server's codes map by mobile, so it matches the code the
        // server generated for this number.
        return submit(code, R.id.txt_responseCode, TestSupport.SERVER.codes.get(mobile));
    }

    @Test
    public void signUpOpensMainScreenWithNineMenuItems() throws Exception {
        Intent main = signUpThroughScreens("09123000001", false);

        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("09123000001", new SharedPref(app, "Mobile").GetKeyPref("Mobile"));
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        RecyclerView menu = home.findViewById(R.id.recycler_view);
        ViewGroup slides = home.findViewById(R.id.li_slides);
        // The menu adapter and the three slides arrive from server answers on other threads, so
        // both are awaited before anything is counted.
        TestSupport.await(() -> menu.getAdapter() != null && slides.getChildCount() == 3);
        assertEquals(9, menu.getAdapter().getItemCount());
        // a menu tap opens its screen by MenuId, and the options menu opens the profile
        menu.getChildAt(2).findViewById(R.id.rowLayout).performClick();
        assertEquals(OfficesActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        shadowOf(home).clickMenuItem(1);
        assertEquals(ProfileActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // the stored number now goes straight to the main screen
        Intent next = shadowOf(Robolectric.setupActivity(LoginActivity.class)).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void badNumberGetsFieldErrorAndWrongCodeGetsToast() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // "0912300" has seven digits, not the eleven used elsewhere. The field gets an error and
        // no screen starts, so submit returns null.
        assertNull(submit(login, R.id.txt_Mobile, "0912300"));
        assertNotNull(((TextView) login.findViewById(R.id.txt_Mobile)).getError());

        // The step-2 screen is built by hand with ResponseCode 4321, so entering 1234 must give
        // the wrong-code toast.
        Intent step2 = new Intent(app, LoginStep2Activity.class).putExtra("ResponseCode", "4321").putExtra("Mobile", "09123000002");
        LoginStep2Activity code = Robolectric.buildActivity(LoginStep2Activity.class, step2).setup().get();
        assertNull(submit(code, R.id.txt_responseCode, "1234"));
        assertEquals("کد وارد شده صحیح نیست", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noNetworkShowsDialogWhoseButtonRestartsTheScreen() {
        // With no active network, LoginActivity opens CustomDialogClass as soon as it starts.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CustomDialogClass);
        // The dialog's button is reached by position: child 1 of the first view under
        // android.R.id.content.
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(1).performClick();
        // The button finishes this login screen and starts a new LoginActivity, so the screen is
        // restarted.
        assertTrue(login.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signingUpAgainFromAnotherDeviceRefusesTheEarlierOne() throws Exception {
        ContentResolver resolver = app.getContentResolver();
        // ANDROID_ID is switched between steps so the server sees device-a and device-b signing up
        // with one number.
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "device-a");
        TestSupport.signUp("09123000003");
        // Clearing the stored mobile keeps LoginActivity on its number field instead of going
        // straight to MainActivity.
        new SharedPref(app, "Mobile").SetKeyPref("Mobile", "");

        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "device-b");
        // true because the number is already registered, so the warning dialog appears first.
        assertEquals(MainActivity.class.getName(), signUpThroughScreens("09123000003", true).getComponent().getClassName());

        // Back on device-a, MainActivity's requests now carry device-a's ID after device-b's
        // sign-up, and the server's refusal shows as a toast.
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "device-a");
        Robolectric.setupActivity(MainActivity.class);
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("توکن نامعتبر است"));
    }
}

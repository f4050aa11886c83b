/*
 * Robolectric tests of the profile screen backed by the test server. open builds ProfileActivity
 * and waits for its progress dialog to close, so the server's profile reply has been applied. pick
 * plays the user inside a chooser activity the screen started: it taps a row by name and feeds the
 * chooser's result back to the screen, so province and then city can be chained. The tests cover
 * choosing and re-choosing a place, saving and reopening a profile, refusal for an unregistered
 * number, and uploading a cropped photo that later comes back as the profile image.
 */
package com.renvofen.pishkhan_v3.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.renvofen.pishkhan_v3.Class.SharedPref;
import com.renvofen.pishkhan_v3.Dialogs.CityActivity;
import com.renvofen.pishkhan_v3.Dialogs.ProvinceActivity;
import com.renvofen.pishkhan_v3.R;
import com.renvofen.pishkhan_v3.TestSupport;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.time.Duration;

import pishkhanserver.PishkhanServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() {
        assertNotNull(TestSupport.SERVER);
    }

    private static ProfileActivity open() throws Exception {
        final ProfileActivity a = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        TestSupport.await(() -> !a.pd.isShowing());
        return a;
    }

    /** Opens the picker the screen started, taps the row showing name and hands its result back. */
    private static void pick(Activity from, Class<? extends Activity> picker, String name) throws Exception {
        // pick consumes the screen's next started Intent and fails unless that Intent targets the
        // expected chooser.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(picker.getName(), started.getComponent().getClassName());
        Activity p = Robolectric.buildActivity(picker, started).setup().get();
        RecyclerView list = p.findViewById(R.id.recycler_view);
        // The list fills after the chooser's data arrives, so pick waits until at least one row is
        // laid out.
        TestSupport.await(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Only rows currently laid out are searched; a name outside the visible rows is never
            // tapped, and the isFinishing check below then fails.
            if (name.equals(((TextView) row.findViewById(R.id.BaseName)).getText().toString())) {
                for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                    long now = SystemClock.uptimeMillis();
                    // A down and an up event, 5 px inside the row, are dispatched to the list as
                    // one tap; a chooser that reacts to the tap finishes with its result.
                    list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, row.getX() + 5, row.getY() + 5, 0));
                }
            }
        }
        assertTrue(p.isFinishing());
        // The chooser's result code and data are delivered to the screen as if the chooser had
        // returned normally.
        shadowOf(from).receiveResult(started, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
    }

    @Test
    public void provinceThenCityAreChosenAndShown() throws Exception {
        TestSupport.signUp("09124000001");
        ProfileActivity a = open();
        // A new profile starts with neither gender selected.
        assertFalse(a.gr_male.isChecked() || a.gr_fmale.isChecked());
        a.ly_Ostan.performClick();
        pick(a, ProvinceActivity.class, "اصفهان");
        // After a province is chosen the screen opens the city chooser by itself, so two pick
        // calls in a row complete the whole choice.
        pick(a, CityActivity.class, "کاشان");
        assertEquals("اصفهان", a.txt_OstanName.getText().toString());
        assertEquals("کاشان", a.txt_CityName.getText().toString());
        assertEquals(202, a.CityId);

        // Another province, then back out of its city list: Kashan no longer stands.
        a.ly_Ostan.performClick();
        pick(a, ProvinceActivity.class, "فارس");
        Intent cities = shadowOf(a).getNextStartedActivity();
        Activity c = Robolectric.buildActivity(CityActivity.class, cities).setup().get();
        // Backing out of the city list returns with no city chosen. The province name stays, but
        // the city name and CityId are cleared, so the previous city is not kept under a new
        // province.
        c.onBackPressed();
        shadowOf(a).receiveResult(cities, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        assertEquals("فارس", a.txt_OstanName.getText().toString());
        assertEquals("", a.txt_CityName.getText().toString());
        assertEquals(0, a.CityId);
    }

    @Test
    public void savedProfileComesBackOnNextOpen() throws Exception {
        TestSupport.signUp("09124000002");
        ProfileActivity a = open();
        a.txt_FirstName.setText("سارا");
        a.txt_nationalId.setText("0012345678");
        a.txt_PostalCode.setText("7134567890");
        a.edt_Address.setText("خیابان زند");
        a.gr_fmale.performClick();
        // onDateSet is called directly with month 5. On reopen, txt_month shows the name of the
        // sixth month while SelectedDate keeps "1370-5-12" as given.
        a.onDateSet(null, 1370, 5, 12);
        // The ids are set directly instead of through the choosers; on reopen, 3 and 301 come back
        // as the province and city names from the server.
        a.OstanId = 3;
        a.CityId = 301;
        a.btn_saveQueue.performClick();
        // String.valueOf turns a missing toast into "null", so the check does not throw before the
        // save reply arrives.
        TestSupport.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("اطلاعات پروفایل ثبت شد"));

        ProfileActivity b = open();
        assertEquals("سارا", b.txt_FirstName.getText().toString());
        assertEquals("0012345678", b.txt_nationalId.getText().toString());
        assertEquals("09124000002", b.txt_Mobile.getText().toString());
        assertEquals("7134567890", b.txt_PostalCode.getText().toString());
        assertEquals("خیابان زند", b.edt_Address.getText().toString());
        assertEquals("فارس", b.txt_OstanName.getText().toString());
        assertEquals("شیراز", b.txt_CityName.getText().toString());
        assertTrue(b.gr_fmale.isChecked());
        assertEquals("شهریور", b.txt_month.getText().toString());
        assertEquals("1370-5-12", b.SelectedDate);
    }

    @Test
    public void unknownUserGetsTheServersRefusal() throws Exception {
        // No user is registered with this number, so the profile load is refused and its reason is
        // shown in a toast.
        new SharedPref(RuntimeEnvironment.getApplication(), "Mobile").SetKeyPref("Mobile", "09124009999");
        open();
        assertEquals("خطا در دریافت اطلاعات توکن نامعتبر است", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void croppedPhotoIsStoredAndBecomesTheProfileImage() throws Exception {
        TestSupport.signUp("09124000003");
        ProfileActivity a = open();
        a.img_Profile.performClick();
        // Tapping the photo starts the cropper, and the cropper in turn asks for content to crop.
        Intent crop = shadowOf(a).getNextStartedActivity();
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        Intent getContent = shadowOf(cropper).getNextStartedActivity();
        Uri picked = Uri.parse("content://gallery/photo1.png");
        byte[] png = PishkhanServer.png(300, 200, Color.RED);
        // A 300×200 PNG from the test server's helper is served under the picked content URI, so
        // the cropper can read the picture.
        shadowOf(cropper.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(png));
        shadowOf(cropper).receiveResult(getContent, Activity.RESULT_OK, new Intent().setData(picked));
        // The cropper's result is passed to the profile screen, which uploads it; the server then
        // records ImageUrl on that user's profile.
        shadowOf(a).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        TestSupport.await(() -> "تصویر پروفایل ثبت شد".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(TestSupport.SERVER.users.get("09124000003").profile.has("ImageUrl"));

        ProfileActivity b = open();
        // Picasso hands its results over in batches after 200 ms of (Robolectric's) clock.
        TestSupport.await(() -> {
            // Each poll moves the main looper clock forward 250 ms, past the batching delay, and
            // checks again for a bitmap 200 px wide rather than the 300 px of the picked picture.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return b.img_Profile.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) b.img_Profile.getDrawable()).getBitmap().getWidth() == 200;
        });
    }
}

/*
 * Robolectric tests of turn booking, both the internet queue and at-home service, against the test
 * server. open builds a booking screen with the extras an office list would pass. save taps save
 * and reads the follow code from the confirmation AlertDialog. kept counts the turns stored in the
 * local PishkhanDatabase. atHomeOffices chains the service detail screen, the map picker and the
 * office list it opens. Tests check the listed turn and its QR code, numbering per office and
 * date, that a refusal stores nothing, the place sent to the server, the default office picture,
 * and closing a list while it loads.
 */
package com.renvofen.pishkhan_v3.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renvofen.pishkhan_v3.DataBase.PishkhanDatabase;
import com.renvofen.pishkhan_v3.Dialogs.CityActivity;
import com.renvofen.pishkhan_v3.Models.QueueResponse;
import com.renvofen.pishkhan_v3.Models.QueueReuest;
import com.renvofen.pishkhan_v3.R;
import com.renvofen.pishkhan_v3.TestSupport;
import com.renvofen.pishkhan_v3.WebService.ServiceApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QueueTest {

    @Before
    public void setUp() {
        assertNotNull(TestSupport.SERVER);
    }

    private static <T extends Activity> T open(Class<T> screen, int officeId, int serviceId) {
        // These extras are what the booking screen reads for the office; ImageUrl points to a
        // 96×96 image served by the test server.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("OfficeId", officeId)
                .putExtra("ServiceId", serviceId).putExtra("OfficeCode", "11001").putExtra("OfficeOwner", "مریم احمدی")
                .putExtra("ImageUrl", TestSupport.SERVER.url("Images/96x96/6a1b9a.png"));
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    /** Taps save and returns the follow code the confirmation dialog shows. */
    private static String save(Activity a) throws Exception {
        a.findViewById(R.id.btn_saveQueue).performClick();
        // The wait ends only once the latest dialog is an AlertDialog, which is where the follow
        // code is shown.
        TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        String message = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.startsWith("کد پیگیری شما :"));
        // The code is whatever follows the prefix, without trimming; for example, a message of the
        // prefix followed by "123" gives "123".
        return message.substring("کد پیگیری شما :".length());
    }

    private static int kept() {
        // A fresh database handle is opened for each count and closed before returning.
        PishkhanDatabase db = PishkhanDatabase.open(RuntimeEnvironment.getApplication());
        int n = db.queueDao().getAll().size();
        db.close();
        return n;
    }

    @Test
    public void turnBookedOnChosenDateIsListedWithItsQrCode() throws Exception {
        TestSupport.signUp("09126000001");
        ActivitySetInternetQueue a = open(ActivitySetInternetQueue.class, 1, 11);
        TestSupport.await(() -> "صدور کارت ملی هوشمند".equals(a.txt_ServiceName.getText().toString()));
        a.li_date.performClick();
        // Idling the main looper lets the date picker fragment attach before its views are looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup picker = (ViewGroup) a.getFragmentManager().findFragmentByTag("Datepickerdialog").getView();
        // The picker's first child holds the year, month and day wheels in that order, and its
        // second child is the confirm button.
        ViewGroup wheels = (ViewGroup) picker.getChildAt(0);
        int year = ((NumberPicker) wheels.getChildAt(0)).getValue();
        ((NumberPicker) wheels.getChildAt(1)).setValue(6);
        ((NumberPicker) wheels.getChildAt(2)).setValue(12);
        picker.getChildAt(1).performClick();
        // Month wheel value 6 shows the seventh month's name here, and the saved date below reads
        // year-7-12.
        assertEquals("مهر", a.txt_month.getText().toString());

        String code = save(a);

        ShowInternetQueueActivity list = Robolectric.setupActivity(ShowInternetQueueActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        TestSupport.await(() -> rows.getChildCount() > 0);
        // The newest turn is expected as the last row, and that row must be laid out to be found.
        View row = rows.getChildAt(rows.getChildCount() - 1);
        assertEquals(code, ((TextView) row.findViewById(R.id.txt_FOLLOWCODE)).getText().toString());
        assertEquals(year + "-7-12", ((TextView) row.findViewById(R.id.txt_FADATE)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.txt_OFFICEID)).getText().toString());
        // Each listed turn carries a QR-code bitmap built for it.
        assertNotNull(((BitmapDrawable) ((ImageView) row.findViewById(R.id.img_barcode)).getDrawable()).getBitmap());
    }

    @Test
    public void secondTurnAtSameOfficeAndDateGetsNextNumber() throws Exception {
        QueueReuest req = new QueueReuest();
        // signUp returns the token used to sign the direct API calls.
        req.setToken(TestSupport.signUp("09126000002"));
        req.setOfficeId(2);
        req.setServiceId(31);
        req.setFaDate("1399-2-2");
        ServiceApi api = new ServiceApi(RuntimeEnvironment.getApplication());
        // execute() runs the Retrofit call synchronously on the test thread, so no await is
        // needed.
        QueueResponse first = api.metodsApi.ApiSaveQueue(req).execute().body();
        QueueResponse second = api.metodsApi.ApiSaveQueue(req).execute().body();
        req.setFaDate("1399-2-3");
        QueueResponse otherDay = api.metodsApi.ApiSaveQueue(req).execute().body();

        assertEquals(1, first.getQueue());
        assertEquals(2, second.getQueue());
        // Numbering is kept per office and date: the second turn on 1399-2-2 gets 2, while
        // 1399-2-3 starts again at 1. Follow codes differ even for the same office and date.
        assertEquals(1, otherDay.getQueue());
        assertNotEquals(first.getFollowCode(), second.getFollowCode());
    }

    @Test
    public void refusedBookingKeepsNothing() throws Exception {
        TestSupport.signUp("09126000003");
        int before = kept();
        // Office 6 does not offer service 11, so the server refuses the booking and the local
        // database must keep the same count.
        ActivitySetInternetQueue a = open(ActivitySetInternetQueue.class, 6, 11);
        a.btn_saveQueue.performClick();
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("این دفتر این خدمت را ارائه نمی‌دهد"));
        assertEquals(before, kept());
    }

    @Test
    public void atHomeBookingHandsThePickedPlaceToTheServer() throws Exception {
        TestSupport.signUp("09126000004");
        ActivitySetAtHomeService a = open(ActivitySetAtHomeService.class, 2, 31);
        TestSupport.await(() -> "صدور دفترچه بیمه".equals(a.txt_ServiceName.getText().toString()));
        a.ly_Ostan.performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("ProvinceId", "1").putExtra("ProvinceName", "تهران"));
        Intent city = shadowOf(a).getNextStartedActivity();
        assertEquals(CityActivity.class.getName(), city.getComponent().getClassName());
        // The screen forwards that id to the city chooser as the int extra OstanId, parsed from
        // the string.
        assertEquals(1, city.getIntExtra("OstanId", 0));
        shadowOf(a).receiveResult(city, Activity.RESULT_OK, new Intent().putExtra("CityId", "101").putExtra("CityName", "تهران"));
        assertEquals("تهران", a.txt_CityName.getText().toString());
        a.findViewById(R.id.btn_findAddressOnMap).performClick();
        Intent map = shadowOf(a).getNextStartedActivity();
        assertEquals(PointOnMapActivity.class.getName(), map.getComponent().getClassName());
        // The map's Lat and Lon are delivered by hand; the server must store them unchanged,
        // within 1e-9.
        shadowOf(a).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("Lat", 35.71).putExtra("Lon", 51.41));

        int code = Integer.parseInt(save(a));
        // The last turn recorded on the server is the one just saved.
        JsonObject turn = TestSupport.SERVER.turns.get(TestSupport.SERVER.turns.size() - 1);
        assertEquals(code, turn.get("FollowCode").getAsInt());
        assertEquals(1, turn.get("OstanId").getAsInt());
        assertEquals(101, turn.get("CityId").getAsInt());
        assertEquals(35.71, turn.get("Lat").getAsDouble(), 1e-9);
        assertEquals(51.41, turn.get("Lon").getAsDouble(), 1e-9);
    }

    /** Asks for service 31 at home on its detail screen, from the map's first point; returns the list of offices it opens. */
    private static ActivityController<OfficeWithServiceAtHomeActivity> atHomeOffices() throws Exception {
        GetServiceDetailActivity d = Robolectric.buildActivity(GetServiceDetailActivity.class, new Intent().putExtra("ServiceId", 31)).setup().get();
        d.btn_atHome.performClick();
        Intent ask = shadowOf(d).getNextStartedActivity();
        PointOnMapActivity p = Robolectric.buildActivity(PointOnMapActivity.class, ask).setup().get();
        p.btn_AcceptPoint.performClick();
        shadowOf(d).receiveResult(ask, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        // A controller that has not yet been created is returned, so each caller decides how far
        // the list's lifecycle goes.
        return Robolectric.buildActivity(OfficeWithServiceAtHomeActivity.class, shadowOf(d).getNextStartedActivity());
    }

    @Test
    public void atHomeBookingAtAnOfficeWithoutPhotoShowsTheDefaultPicture() throws Exception {
        TestSupport.signUp("09126000005");
        OfficeWithServiceAtHomeActivity list = atHomeOffices().setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Service 31 at home is listed by two offices, and the second row is office 4.
        TestSupport.await(() -> rows.getChildCount() == 2);
        View officeWithoutPhoto = rows.getChildAt(1);
        assertEquals("4", ((TextView) officeWithoutPhoto.findViewById(R.id.OfficeId)).getText().toString());
        officeWithoutPhoto.findViewById(R.id.li_buttonLink).performClick();
        ActivitySetAtHomeService a = Robolectric.buildActivity(ActivitySetAtHomeService.class, shadowOf(list).getNextStartedActivity()).setup().get();
        TestSupport.await(() -> "صدور دفترچه بیمه".equals(a.txt_ServiceName.getText().toString()));
        Bitmap profile = ((BitmapDrawable) a.getResources().getDrawable(R.mipmap.profile)).getBitmap();
        // With no photo for the office, the screen falls back to the mipmap profile picture,
        // compared pixel by pixel.
        assertTrue(((BitmapDrawable) a.img_OfficeOwner.getDrawable()).getBitmap().sameAs(profile));
    }

    @Test
    public void officesListClosedWhileLoadingTakesItsDialogAndRequestAlong() throws Exception {
        TestSupport.signUp("09126000006");
        // The list is created, which starts its load, and is destroyed at once while the request
        // is still pending.
        ActivityController<OfficeWithServiceAtHomeActivity> c = atHomeOffices().create();
        c.destroy();
        // Destroying the list must close its progress dialog. Once a late reply has had 300 ms and
        // an idle looper, no toast may appear, which shows the request went away with the screen.
        assertFalse(c.get().pd.isShowing());
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
    }
}

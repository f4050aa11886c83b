/*
 * Drives the office screens against a test server reached through TestSupport. Pickers are
 * answered by hand through the activity's shadow, lists are read from their RecyclerView rows once
 * a wait sees them, and details are opened from the intent that a row click starts. The tests
 * cover the list's two sort orders, the detail map marker, the refusal of an unknown office, the
 * default picture kept when a row is rebound to an office without a photo in each of four
 * adapters, and how survey votes are averaged. Each test signs up its own mobile number first.
 */
package com.renvofen.pishkhan_v3.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.renvofen.pishkhan_v3.Adapters.OfficeAdapter;
import com.renvofen.pishkhan_v3.Adapters.OfficeInPersonAdapter;
import com.renvofen.pishkhan_v3.Adapters.OfficeWithInternetQueueAdapter;
import com.renvofen.pishkhan_v3.Adapters.OfficeWithServiceAtHomeAdapter;
import com.renvofen.pishkhan_v3.Dialogs.CityActivity;
import com.renvofen.pishkhan_v3.Interface.MetodsApi;
import com.renvofen.pishkhan_v3.Dialogs.ProvinceActivity;
import com.renvofen.pishkhan_v3.MainActivity;
import com.renvofen.pishkhan_v3.Models.GDTRequst;
import com.renvofen.pishkhan_v3.Models.GDTResponse;
import com.renvofen.pishkhan_v3.Models.OfficesRequestClass;
import com.renvofen.pishkhan_v3.Models.OfficesResponseClass;
import com.renvofen.pishkhan_v3.R;
import com.renvofen.pishkhan_v3.TestSupport;
import com.renvofen.pishkhan_v3.WebService.ServiceApi;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OfficesTest {

    @Before
    public void setUp() {
        assertNotNull(TestSupport.SERVER);
    }

    /** Answers the screen's next started picker. */
    private static void answer(Activity a, Class<? extends Activity> picker, Intent result) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call answers
        // the next picker in the order the screen opened them.
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(picker.getName(), started.getComponent().getClassName());
        // Delivering the result through the shadow runs the screen's result handling as if the
        // picker had closed with OK.
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, result);
    }

    /** Picks Tehran, the city of Tehran and a place next to office 11003; returns the office codes listed. */
    private static List<String> chooseTehran(OfficesActivity a) throws Exception {
        // The pickers are expected in this order: province, then city, then the point on the map;
        // that point lies near office 11003, which puts it first in the nearest order.
        answer(a, ProvinceActivity.class, new Intent().putExtra("ProvinceId", "1").putExtra("ProvinceName", "تهران"));
        answer(a, CityActivity.class, new Intent().putExtra("CityId", "101").putExtra("CityName", "تهران"));
        answer(a, PointOnMapActivity.class, new Intent().putExtra("Lat", 35.70).putExtra("Lon", 51.34));
        return codes(a, null);
    }

    /** Waits for a new list of the three offices and returns their codes in order. */
    private static List<String> codes(OfficesActivity a, RecyclerView.Adapter<?> before) throws Exception {
        // Comparing with the earlier adapter waits for a freshly built list rather than reading
        // the old one; passing null accepts any adapter once three rows are laid out.
        TestSupport.await(() -> a.recyclerView.getAdapter() != before && a.recyclerView.getChildCount() == 3);
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            codes.add(((TextView) a.recyclerView.getChildAt(i).findViewById(R.id.txt_licenseNo)).getText().toString());
        }
        return codes;
    }

    private static View row(OfficesActivity a, String code) throws Exception {
        // codes(a, null) is used here only to find the row's index among the laid-out children.
        return a.recyclerView.getChildAt(codes(a, null).indexOf(code));
    }

    /** Opens the office of that code from the city's list and waits for its details. */
    private static OfficeDetail detail(String mobile, String code) throws Exception {
        TestSupport.signUp(mobile);
        OfficesActivity a = Robolectric.setupActivity(OfficesActivity.class);
        chooseTehran(a);
        row(a, code).findViewById(R.id.li_office).performClick();
        // The intent started by the row click is replayed into a new detail activity, carrying
        // whatever extras the list put in it.
        OfficeDetail d = Robolectric.buildActivity(OfficeDetail.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // The tests read detail fields only after the progress dialog closes.
        TestSupport.await(() -> !d.pd.isShowing());
        return d;
    }

    @Test
    public void menuThreeListsTheCityNearestFirstOrByOwnersName() throws Exception {
        TestSupport.signUp("09127000001");
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        RecyclerView menu = home.findViewById(R.id.recycler_view);
        TestSupport.await(() -> menu.getChildCount() > 2);
        // The third menu row is the entry that opens the office list.
        menu.getChildAt(2).findViewById(R.id.rowLayout).performClick();
        OfficesActivity a = Robolectric.buildActivity(OfficesActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();

        // Nearest first: 11003, beside the chosen point, leads the list.
        assertEquals(Arrays.asList("11003", "11001", "11002"), chooseTehran(a));
        RecyclerView.Adapter<?> nearest = a.recyclerView.getAdapter();
        // Ticking the alphabetical box rebuilds the list by owner's name, so the previous adapter
        // is passed on in order to wait for the new one.
        a.chk_alphabetSort.performClick();
        assertEquals(Arrays.asList("11003", "11002", "11001"), codes(a, nearest));
    }

    @Test
    public void rowOpensDetailWithMarkerAtTheOffice() throws Exception {
        OfficeDetail d = detail("09127000002", "11001");

        assertEquals("مریم احمدی", d.txt_owner.getText().toString());
        GoogleMap[] map = new GoogleMap[1];
        d.mMapView.getMapAsync(m -> map[0] = m);
        TestSupport.await(() -> map[0] != null && map[0].getMarkers().size() == 1);
        LatLng at = map[0].getMarkers().get(0).getPosition();
        // A tolerance of 1e-4 degrees allows for floating-point rounding of the stored
        // coordinates.
        assertEquals(35.701, at.latitude, 1e-4);
        assertEquals(51.409, at.longitude, 1e-4);
    }

    @Test
    public void unknownOfficeIsRefused() throws Exception {
        TestSupport.signUp("09127000003");
        // Id 99 matches no office, so the screen must answer with the not-found toast and close
        // its dialog.
        OfficeDetail d = Robolectric.buildActivity(OfficeDetail.class, new Intent().putExtra("OfficeId", 99)).setup().get();
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("خطا : دفتر پیشخوان یافت نشد", ShadowToast.getTextOfLatestToast());
        assertFalse(d.pd.isShowing());
    }

    /** Binds one holder to row 0 (an office with a photo), then at once to row 1 (office 4, without one), and returns its picture once the photo's fetch has ended. */
    private static <H extends RecyclerView.ViewHolder> Drawable rebound(RecyclerView.Adapter<H> adapter, String photo) throws Exception {
        RecyclerView parent = Robolectric.setupActivity(ShowInternetQueueActivity.class).findViewById(R.id.recycler_view);
        // A RecyclerView from a running screen serves as the parent, so the holder inflates with a
        // real context.
        H holder = adapter.onCreateViewHolder(parent, 0);
        Picasso picasso = Picasso.with(parent.getContext());
        // Invalidating the URL drops any cached copy, so the row's load must really fetch the
        // photo and finish late.
        picasso.invalidate(photo);
        adapter.onBindViewHolder(holder, 0);
        boolean[] fetched = new boolean[1];
        // Joins the row's own fetch of the photo, so it ends after the row's callback.
        picasso.load(photo).fetch(new Callback() {
            @Override
            public void onSuccess() {
                fetched[0] = true;
            }

            @Override
            public void onError() {
                fetched[0] = true;
            }
        });
        // Rebinding at once to row 1, before the photo arrives, is the case under test: the late
        // photo must not replace the default picture.
        adapter.onBindViewHolder(holder, 1);
        TestSupport.await(() -> {
            // Each poll advances the main looper by 250 ms so that Picasso's callbacks posted
            // there get to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return fetched[0];
        });
        return ((ImageView) holder.itemView.findViewById(R.id.img_OfficeOwner)).getDrawable();
    }

    @Test
    public void aRowReboundToAnOfficeWithoutPhotoKeepsTheDefaultPictureInEveryOfficeList() throws Exception {
        String token = TestSupport.signUp("09127000007");
        MetodsApi api = new ServiceApi(RuntimeEnvironment.getApplication()).metodsApi;
        // The default profile picture the rows are expected to keep, compared bitmap to bitmap.
        Bitmap profile = ((BitmapDrawable) RuntimeEnvironment.getApplication().getResources().getDrawable(R.mipmap.profile)).getBitmap();
        List<OfficesResponseClass> byCity = new ArrayList<>();
        for (int city : new int[]{101, 102}) {
            OfficesRequestClass r = new OfficesRequestClass();
            r.setToken(token);
            r.setSectionId(city);
            // The first office of each of cities 101 and 102 feeds the plain list adapter.
            byCity.add(api.GetOfficesByCity(r).execute().body().getOfficesResponses().get(0));
        }
        List<RecyclerView.Adapter<?>> adapters = new ArrayList<>();
        adapters.add(new OfficeAdapter(byCity));
        // Offices 2 (with a photo) and 4 (without) offer service 31 in each of the three ways.
        List<List<GDTResponse>> ways = new ArrayList<>();
        for (int mode = 0; mode < 3; mode++) {
            GDTRequst r = new GDTRequst();
            r.setToken(token);
            r.setServiceId(31);
            // Modes 0, 1 and 2 fill the internet-queue, home-service and in-person adapters, in
            // that order.
            r.setServiceMode(mode);
            List<GDTResponse> offices = api.GetOfficesDoThisService(r).execute().body().getGdtResponses();
            offices.removeIf(o -> o.getOfficeId() != 2 && o.getOfficeId() != 4);
            // Sorting by id puts office 2 at index 0 and office 4 at index 1, matching rows 0 and
            // 1 in rebound.
            offices.sort(Comparator.comparingInt(GDTResponse::getOfficeId));
            ways.add(offices);
        }
        adapters.add(new OfficeWithInternetQueueAdapter(ways.get(0), 31));
        adapters.add(new OfficeWithServiceAtHomeAdapter(ways.get(1), 31));
        adapters.add(new OfficeInPersonAdapter(ways.get(2), 35.7, 51.4));
        // photos[i] is the photo of row 0 of adapters[i], so each rebound fetch joins the right
        // load.
        String[] photos = {byCity.get(0).getImageUrl(), ways.get(0).get(0).getImageUrl(), ways.get(1).get(0).getImageUrl(),
                ways.get(2).get(0).getImageUrl()};
        for (int i = 0; i < adapters.size(); i++) {
            Drawable shown = rebound(adapters.get(i), photos[i]);
            // The adapter's simple name is the failure message, naming which list lost the default
            // picture.
            assertTrue(adapters.get(i).getClass().getSimpleName(), ((BitmapDrawable) shown).getBitmap().sameAs(profile));
        }
    }

    /** Taps the detail screen's survey button and opens the survey it asks for. */
    private static SurveyActivity survey(OfficeDetail d) {
        d.btn_Survey.performClick();
        return Robolectric.buildActivity(SurveyActivity.class, shadowOf(d).getNextStartedActivity()).setup().get();
    }

    @Test
    public void votesAverageInTheListTheDetailAndTheNextSurvey() throws Exception {
        SurveyActivity s = survey(detail("09127000004", "11002"));
        assertEquals("11002", s.txt_licenseNo.getText().toString());

        // A rating of 0 lies outside 1 to 5 and must be refused with a toast.
        s.officeRate_value.setRating(0);
        s.btn_Survey.performClick();
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("خطا : امتیاز باید بین ۱ تا ۵ باشد", ShadowToast.getTextOfLatestToast());
        s.officeRate_value.setRating(4);
        s.btn_Survey.performClick();
        // The survey screen finishing marks the vote as accepted.
        TestSupport.await(s::isFinishing);

        OfficesActivity a = Robolectric.setupActivity(OfficesActivity.class);
        chooseTehran(a);
        // A single vote of 4 makes the list's rating 4.
        assertEquals(4f, ((RatingBar) row(a, "11002").findViewById(R.id.officeRate_value)).getRating(), 0f);

        // The second vote comes from a newly signed-up number.
        SurveyActivity second = survey(detail("09127000005", "11002"));
        second.officeRate_value.setRating(2);
        second.btn_Survey.performClick();
        TestSupport.await(second::isFinishing);
        OfficeDetail d = detail("09127000006", "11002");
        assertEquals(TestSupport.SERVER.rating(2), d.officeRate_value.getRating(), 0f);
        // Votes of 4 and 2 average to (4 + 2) / 2 = 3, which is the value the next survey opens
        // with.
        assertEquals(3f, survey(d).officeRate_value.getRating(), 0f);
    }
}

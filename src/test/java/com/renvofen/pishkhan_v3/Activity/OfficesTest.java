package com.renvofen.pishkhan_v3.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.renvofen.pishkhan_v3.Dialogs.CityActivity;
import com.renvofen.pishkhan_v3.Dialogs.ProvinceActivity;
import com.renvofen.pishkhan_v3.MainActivity;
import com.renvofen.pishkhan_v3.R;
import com.renvofen.pishkhan_v3.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OfficesTest {

    @Before
    public void server() {
        TestSupport.SERVER.getClass();
    }

    /** Answers the screen's next started picker. */
    private static void answer(Activity a, Class<? extends Activity> picker, Intent result) {
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(picker.getName(), started.getComponent().getClassName());
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, result);
    }

    /** Picks Tehran, the city of Tehran and a place next to office 11003; returns the office codes listed. */
    private static List<String> chooseTehran(OfficesActivity a) throws Exception {
        answer(a, ProvinceActivity.class, new Intent().putExtra("ProvinceId", "1").putExtra("ProvinceName", "تهران"));
        answer(a, CityActivity.class, new Intent().putExtra("CityId", "101").putExtra("CityName", "تهران"));
        answer(a, PointOnMapActivity.class, new Intent().putExtra("Lat", 35.70).putExtra("Lon", 51.34));
        return codes(a, null);
    }

    /** Waits for a new list of the three offices and returns their codes in order. */
    private static List<String> codes(OfficesActivity a, RecyclerView.Adapter<?> before) throws Exception {
        TestSupport.await(() -> a.recyclerView.getAdapter() != before && a.recyclerView.getChildCount() == 3);
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            codes.add(((TextView) a.recyclerView.getChildAt(i).findViewById(R.id.txt_licenseNo)).getText().toString());
        }
        return codes;
    }

    private static View row(OfficesActivity a, String code) throws Exception {
        return a.recyclerView.getChildAt(codes(a, null).indexOf(code));
    }

    /** Opens the office of that code from the city's list and waits for its details. */
    private static OfficeDetail detail(String mobile, String code) throws Exception {
        TestSupport.signUp(mobile);
        OfficesActivity a = Robolectric.setupActivity(OfficesActivity.class);
        chooseTehran(a);
        row(a, code).findViewById(R.id.li_office).performClick();
        OfficeDetail d = Robolectric.buildActivity(OfficeDetail.class, shadowOf(a).getNextStartedActivity()).setup().get();
        TestSupport.await(() -> !d.pd.isShowing());
        return d;
    }

    @Test
    public void menuThreeListsTheCityNearestFirstOrByOwnersName() throws Exception {
        TestSupport.signUp("09127000001");
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        RecyclerView menu = home.findViewById(R.id.recycler_view);
        TestSupport.await(() -> menu.getChildCount() > 2);
        menu.getChildAt(2).findViewById(R.id.rowLayout).performClick();
        OfficesActivity a = Robolectric.buildActivity(OfficesActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();

        assertEquals(Arrays.asList("11003", "11001", "11002"), chooseTehran(a));
        RecyclerView.Adapter<?> nearest = a.recyclerView.getAdapter();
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
        assertEquals(35.701, at.latitude, 1e-4);
        assertEquals(51.409, at.longitude, 1e-4);
    }

    @Test
    public void unknownOfficeIsRefused() throws Exception {
        TestSupport.signUp("09127000003");
        Robolectric.buildActivity(OfficeDetail.class, new Intent().putExtra("OfficeId", 99)).setup();
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("خطا : دفتر پیشخوان یافت نشد", ShadowToast.getTextOfLatestToast());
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

        s.officeRate_value.setRating(0);
        s.btn_Survey.performClick();
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("خطا : امتیاز باید بین ۱ تا ۵ باشد", ShadowToast.getTextOfLatestToast());
        s.officeRate_value.setRating(4);
        s.btn_Survey.performClick();
        TestSupport.await(s::isFinishing);

        OfficesActivity a = Robolectric.setupActivity(OfficesActivity.class);
        chooseTehran(a);
        assertEquals(4f, ((RatingBar) row(a, "11002").findViewById(R.id.officeRate_value)).getRating(), 0f);

        SurveyActivity second = survey(detail("09127000005", "11002"));
        second.officeRate_value.setRating(2);
        second.btn_Survey.performClick();
        TestSupport.await(second::isFinishing);
        OfficeDetail d = detail("09127000006", "11002");
        assertEquals(TestSupport.SERVER.rating(2), d.officeRate_value.getRating(), 0f);
        assertEquals(3f, survey(d).officeRate_value.getRating(), 0f);
    }
}

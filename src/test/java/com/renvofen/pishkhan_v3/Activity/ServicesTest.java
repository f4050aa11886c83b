/*
 * Robolectric tests of the service screens against the test server: the service and
 * pishkhan-service lists, the service detail screens, the map picker that leads to each kind of
 * office list, and SphericalUtil's offset math. detail opens GetServiceDetailActivity with a given
 * Intent and waits for its progress dialog to close. Lists are driven by clicking rows, or by
 * typing a search and idling the main looper. Results from the map picker are fed back to the
 * detail screen by hand. The office list opened next is then checked for the nearest office first.
 */
package com.renvofen.pishkhan_v3.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renvofen.pishkhan_v3.R;
import com.renvofen.pishkhan_v3.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import ir.zallenex.sdk_map.geometry.LatLng;
import ir.zallenex.sdk_map.maps.MapirMap;
import ir.zallenex.sdk_map.maps.SupportMapFragment;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    @Before
    public void setUp() {
        assertNotNull(TestSupport.SERVER);
    }

    private static GetServiceDetailActivity detail(Intent intent) throws Exception {
        GetServiceDetailActivity a = Robolectric.buildActivity(GetServiceDetailActivity.class, intent).setup().get();
        // Waiting for pd to close means the service reply, or its refusal, has been applied.
        TestSupport.await(() -> !a.pd.isShowing());
        return a;
    }

    @Test
    public void serviceListOpensTheServiceDetail() throws Exception {
        TestSupport.signUp("09125000001");
        GetServicesActivity list = Robolectric.buildActivity(GetServicesActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The list must hold more than four rows before it is searched, so the loaded data is
        // present.
        TestSupport.await(() -> rows.getChildCount() > 4);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if ("تعویض گواهینامه".equals(((TextView) row.findViewById(R.id.txtName)).getText().toString())) {
                row.findViewById(R.id.li_rowService).performClick();
            }
        }
        GetServiceDetailActivity a = detail(shadowOf(list).getNextStartedActivity());
        assertEquals("تعویض گواهینامه", a.txt_ServiceName.getText().toString());
        // The price is shown with grouping separators.
        assertEquals("1,250,000", a.txt_ServicePrice.getText().toString());
    }

    @Test
    @Config(qualifiers = "w470dp-h240dp-land")
    public void aHeaderBoundToARecycledServiceRowShowsItsIconAndOpensNothing() throws Exception {
        TestSupport.signUp("09125000005");
        GetServicesActivity list = Robolectric.buildActivity(GetServicesActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        TestSupport.await(() -> rows.getChildCount() > 2);
        // Four rows fit on this screen, so at the end of the list the first header's holder shows the last service.
        rows.scrollBy(0, 10000);
        shadowOf(Looper.getMainLooper()).idle();
        rows.scrollBy(0, -10000);
        shadowOf(Looper.getMainLooper()).idle();
        View header = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if ("سازمان ثبت احوال".equals(((TextView) rows.getChildAt(i).findViewById(R.id.txtName)).getText().toString())) {
                header = rows.getChildAt(i);
            }
        }
        // The header's organisation icon must be visible again, and tapping the header must start
        // no activity.
        assertEquals(View.VISIBLE, header.findViewById(R.id.img_OrgIcon).getVisibility());
        header.findViewById(R.id.li_rowService).performClick();
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void searchFiltersPishkhanServicesAndARowOpensItsDetail() throws Exception {
        TestSupport.signUp("09125000004");
        PishkhanServicesActivity list = Robolectric.buildActivity(PishkhanServicesActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        TestSupport.await(() -> rows.getChildCount() > 4);
        ((TextView) list.findViewById(R.id.inputSearch)).setText("گواهینامه");
        // Idling applies the search filter, which leaves a single matching row.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows.getChildCount());
        rows.getChildAt(0).findViewById(R.id.li_rowService).performClick();

        ServiceDetailActivity d = Robolectric.buildActivity(ServiceDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        TextView price = d.findViewById(R.id.txt_ServicePrice);
        TestSupport.await(() -> price.getText().toString().equals("1,250,000"));
        assertEquals("تعویض گواهینامه", ((TextView) d.findViewById(R.id.txt_ServiceName)).getText().toString());
        assertTrue(((TextView) d.findViewById(R.id.txt_serviceDesciption)).getText().length() > 0);
        d.findViewById(R.id.btn_getService).performClick();
        Intent next = shadowOf(d).getNextStartedActivity();
        assertEquals(GetServiceDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen passes service 21 on to GetServiceDetailActivity.
        assertEquals(21, next.getIntExtra("ServiceId", 0));
    }

    @Test
    public void eachWayListsItsOfficesNearestToThePlaceChosenOnTheMap() throws Exception {
        TestSupport.signUp("09125000002");
        GetServiceDetailActivity a = detail(new Intent().putExtra("ServiceId", 21));
        // Service 21 is offered by offices 1, 2, 5 as an internet queue, 1, 3, 5 at home and 1, 2, 3, 5 in person.
        int[] buttons = {R.id.btn_internetQueue, R.id.btn_atHome, R.id.btn_inPerson};
        Class<?>[] lists = {OfficeWithInternetQueueActivity.class, OfficeWithServiceAtHomeActivity.class, Office_InPersonActivity.class};
        // These are the office ids expected first in each list, nearest to the place picked below.
        String[] nearest = {"1", "3", "3"};
        LatLng place = new LatLng(35.70, 51.34);
        for (int i = 0; i < 3; i++) {
            a.findViewById(buttons[i]).performClick();
            Intent ask = shadowOf(a).getNextStartedActivity();
            PointOnMapActivity p = Robolectric.buildActivity(PointOnMapActivity.class, ask).setup().get();
            MapirMap[] map = new MapirMap[1];
            ((SupportMapFragment) p.getSupportFragmentManager().findFragmentById(R.id.myMapView)).getMapAsync(m -> map[0] = m);
            shadowOf(Looper.getMainLooper()).idle();
            map[0].dispatchClick(new LatLng(30, 50)); // before the marker exists: not handled
            // Advancing the clock 1.5 s lets the marker appear, so the next click is handled and
            // moves it to the chosen place.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            map[0].dispatchClick(place);
            p.findViewById(R.id.btn_AcceptPoint).performClick();
            shadowOf(a).receiveResult(ask, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());

            Intent open = shadowOf(a).getNextStartedActivity();
            assertEquals(lists[i].getName(), open.getComponent().getClassName());
            // The chosen latitude passes unchanged into the office list's Intent.
            assertEquals(35.70, open.getDoubleExtra("Lat", 0), 1e-9);
            Activity offices = Robolectric.buildActivity(lists[i].asSubclass(Activity.class), open).setup().get();
            RecyclerView rows = offices.findViewById(R.id.recycler_view);
            TestSupport.await(() -> rows.getChildCount() > 1);
            // The first row must be the nearest office for that kind of service.
            assertEquals(nearest[i], ((TextView) rows.getChildAt(0).findViewById(R.id.OfficeId)).getText().toString());
        }
    }

    @Test
    public void anUnknownServiceIsRefused() throws Exception {
        TestSupport.signUp("09125000003");
        // Service 99 does not exist, so the server refuses it; the toast shows the reason and the
        // name field stays empty.
        GetServiceDetailActivity a = detail(new Intent().putExtra("ServiceId", 99));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("خدمت مورد نظر یافت نشد"));
        assertEquals("", a.txt_ServiceName.getText().toString());
    }

    @Test
    public void computeOffsetGoesThatFarAlongTheHeading() {
        // On a sphere of radius 6,371 km, one degree of arc is 2π·6371000/360 ≈ 111,195 m. Heading
        // 0 moves latitude from 35 to 36 and leaves longitude unchanged.
        LatLng north = new SphericalUtil().computeOffset(new LatLng(35, 51), 111195, 0);
        assertEquals(36, north.getLatitude(), 1e-4);
        assertEquals(51, north.getLongitude(), 1e-9);
        // At the equator, heading 90 moves due east by one degree of longitude, from 51 to 52,
        // with latitude staying 0.
        LatLng east = new SphericalUtil().computeOffset(new LatLng(0, 51), 111195, 90);
        assertEquals(0, east.getLatitude(), 1e-9);
        assertEquals(52, east.getLongitude(), 1e-4);
    }
}

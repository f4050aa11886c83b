/*
 * Signs up a number and books a turn through the web service. It then opens the notification
 * screen and checks its two rows, newest first, by reading the text views of each bound row.
 */
package com.renvofen.pishkhan_v3.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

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

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @Before
    public void setUp() {
        // Reading the static field also initializes TestSupport, and a null server fails every
        // test here before it starts.
        assertNotNull(TestSupport.SERVER);
    }

    @Test
    public void listsSignUpAndBookedTurnNewestFirst() throws Exception {
        String token = TestSupport.signUp("09129000001");
        QueueReuest turn = new QueueReuest();
        turn.setToken(token);
        turn.setOfficeId(1);
        turn.setServiceId(11);
        turn.setFaDate("1499/01/15");
        // execute() runs the call synchronously, so the turn exists before the screen loads; an
        // error id of 0 is what the test takes as success.
        QueueResponse booked = new ServiceApi(RuntimeEnvironment.getApplication()).metodsApi.ApiSaveQueue(turn).execute().body();
        assertEquals(0, booked.getErrors().getErrorId());

        ShowNotificationActivity activity = Robolectric.buildActivity(ShowNotificationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The adapter is attached after an asynchronous load, so the rows are read only once it is
        // set.
        TestSupport.await(() -> list.getAdapter() != null);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("ثبت نوبت", text(list, 0, R.id.txt_Topic));
        assertTrue(text(list, 0, R.id.txt_Message).contains(String.valueOf(booked.getFollowCode())));
        assertEquals("خوش آمدید", text(list, 1, R.id.txt_Topic));
        assertTrue(text(list, 1, R.id.txt_Message).contains("09129000001"));
        // Matches a four-digit year beginning with 14, then a two-digit month and day, all
        // separated by slashes.
        assertTrue(text(list, 1, R.id.txt_FADATE).matches("14\\d\\d/\\d\\d/\\d\\d"));
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }
}

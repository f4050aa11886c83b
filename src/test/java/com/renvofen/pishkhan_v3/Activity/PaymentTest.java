/*
 * Robolectric tests that drive the app's payment screens against the test server in
 * TestSupport.SERVER and check both the Intent each screen starts and the page that Intent leads
 * to. Each test signs up its own mobile number, performs clicks, then waits with TestSupport.await
 * for the progress dialog pd to close or for an activity to start. It then reads the started
 * Intent through the activity's shadow. fetch downloads the linked page, or posts a form to it, so
 * the server's HTML can be matched. Refusal cases instead put a never-registered number into the
 * "Mobile" SharedPref and check the toast and the disabled pay button.
 */
package com.renvofen.pishkhan_v3.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.aigestudio.wheelpicker.WheelPicker;
import com.renvofen.pishkhan_v3.Class.SharedPref;
import com.renvofen.pishkhan_v3.R;
import com.renvofen.pishkhan_v3.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    @Before
    public void setUp() {
        // Every test here depends on TestSupport.SERVER, so its absence fails each test at this
        // point, before any screen is driven.
        assertNotNull(TestSupport.SERVER);
    }

    /** The page at url (a form post when form is not null), as the browser would get it. */
    private static String fetch(String url, String form) throws Exception {
        // With a non-null form, setDoOutput turns the request into a POST whose body is the UTF-8
        // form text; with null, a plain GET is sent.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // The "\A" delimiter makes Scanner return the whole body as one token; an empty body makes
        // next() throw NoSuchElementException instead of returning an empty string.
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    @Test
    public void topUpOpensPaymentPageAtEachShownPrice() throws Exception {
        // Each test signs up a different number, so users stored on the shared server do not carry
        // state from one test into another.
        TestSupport.signUp("09128000101");
        PhoneChargeActivity a = Robolectric.setupActivity(PhoneChargeActivity.class);
        WheelPicker wheel = a.findViewById(R.id.main_wheel_left);
        a.txt_phone.setText("09128000111");
        // The wheel's displayed labels are the prices, and the loop pays once for each index.
        String[] labels = wheel.getDisplayedValues();
        for (int i = 0; i < labels.length; i++) {
            // The wheel's change listener is called directly with the current value as the old
            // value and i as the new one; this is how the activity learns the chosen price.
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, wheel.getValue(), i);
            a.findViewById(R.id.btn_PayPhoneCharge).performClick();
            Intent[] view = new Intent[1];
            // getNextStartedActivity removes the intent it returns, so each round waits for the
            // intent from its own click; the one-slot array lets the lambda hand that intent out.
            TestSupport.await(() -> (view[0] = shadowOf(a).getNextStartedActivity()) != null);
            assertFalse(a.pd.isShowing());
            Uri page = view[0].getData();
            assertEquals(Intent.ACTION_VIEW, view[0].getAction());
            assertEquals("/Payment/RequestForPay", page.getPath());
            int amount = Integer.parseInt(page.getQueryParameter("amount"));
            // The amount in the query must match the label it came from. For example, an amount of
            // 50000 formats with US grouping as "50,000 ریال".
            assertEquals(labels[i], String.format(Locale.US, "%,d ریال", amount));
            // The server's page must name the number being topped up and repeat the amount without
            // grouping separators.
            assertTrue(fetch(page.toString(), null).contains("شارژ تلفن همراه 09128000111</p><p>مبلغ: " + amount + " ریال"));
        }
    }

    @Test
    public void topUpOfBadNumberIsRefused() throws Exception {
        TestSupport.signUp("09128000102");
        PhoneChargeActivity a = Robolectric.setupActivity(PhoneChargeActivity.class);
        // Seven digits is too short, so the screen shows an error toast and no browser is started.
        a.txt_phone.setText("0912800");
        a.findViewById(R.id.btn_PayPhoneCharge).performClick();
        TestSupport.await(() -> !a.pd.isShowing());
        assertEquals("خطا  : شماره موبایل معتبر نیست", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void billInquiryFillsBothBillsAndPaysTheChosenOne() throws Exception {
        TestSupport.signUp("09128000103");
        MobileTelIqueryActivity a = Robolectric.setupActivity(MobileTelIqueryActivity.class);
        a.txt_phone.setText("09128000001");
        a.btn_inquery.performClick();
        TestSupport.await(() -> !a.pd.isShowing());
        // Both bill fields are filled from a single inquiry reply for the number.
        assertEquals("میان دوره : 385000", a.middleBill.getText().toString());
        assertEquals("پایان دوره : 1240000", a.endBill.getText().toString());
        a.endBill.performClick();
        // Tapping the end-of-period bill puts into txt_pay a value that is not the amount shown on
        // the bill.
        assertEquals("124000172", a.txt_pay.getText().toString());
        a.btn_PayPhoneBill.performClick();
        // No await is used here, so the browser intent must already be started when the click
        // returns.
        Uri page = shadowOf(a).getNextStartedActivity().getData();
        assertEquals("/Payment/StartPayBill", page.getPath());
        String html = fetch(page.toString(), null);
        assertTrue(html.contains("مبلغ: 1,240,000 ریال"));
        // The page's return link must carry ReturnParam naming the inquiry screen; the & appears
        // as &amp; because it sits inside HTML.
        assertTrue(html.contains("href=\"http://pishkhan.app?ReturnParam=MobileTellQuery&amp;"));
    }

    @Test
    public void billInquiryOfUnknownNumberShowsItsMessage() throws Exception {
        TestSupport.signUp("09128000104");
        MobileTelIqueryActivity a = Robolectric.setupActivity(MobileTelIqueryActivity.class);
        a.txt_phone.setText("09128000999");
        a.btn_inquery.performClick();
        TestSupport.await(() -> !a.pd.isShowing());
        assertEquals("میان دوره : برای این شماره قبضی یافت نشد", a.middleBill.getText().toString());
    }

    @Test
    public void refusedBillInquiryShowsWhyAndKeepsPaymentShut() throws Exception {
        // The number was never signed up, so the server rejects the token that goes with it.
        new SharedPref(RuntimeEnvironment.getApplication(), "Mobile").SetKeyPref("Mobile", "09128009999");
        MobileTelIqueryActivity a = Robolectric.setupActivity(MobileTelIqueryActivity.class);
        a.txt_phone.setText("09128000001");
        a.btn_inquery.performClick();
        TestSupport.await(() -> !a.pd.isShowing());
        assertEquals("خطا  : توکن نامعتبر است", ShadowToast.getTextOfLatestToast());
        // After a refused inquiry the pay button stays disabled, so no payment can start.
        assertFalse(a.btn_PayPhoneBill.isEnabled());
    }

    @Test
    public void billPaymentPostsTheFilledFormToTheGateway() throws Exception {
        // A device with no stock browser, only another one that views pages.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browse");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(browser);
        IntentFilter views = new IntentFilter(Intent.ACTION_VIEW);
        views.addCategory(Intent.CATEGORY_DEFAULT);
        // The filter accepts only data: URIs, so the page opens only when it is sent inline as a
        // data: URI.
        views.addDataScheme("data");
        packages.addIntentFilterForActivity(browser, views);

        TestSupport.signUp("09128000105");
        BillPaymentActivity a = Robolectric.setupActivity(BillPaymentActivity.class);
        a.txt_BillingCode.setText("8253017204142");
        a.txt_PaymentCode.setText("56000178");
        a.btn_PayBill.performClick();
        TestSupport.await(() -> !a.pd.isShowing());
        Intent open = shadowOf(a).getNextStartedActivity();
        // Bill payment goes through OpenUriActivity, and the Intent carries PostUrl, Sign and
        // Transaction_id as extras.
        assertEquals(OpenUriActivity.class.getName(), open.getComponent().getClassName());

        // Building OpenUriActivity with that Intent makes it start a view Intent. That Intent's
        // data is an HTML form encoded into a data:text/html URI.
        OpenUriActivity o = Robolectric.buildActivity(OpenUriActivity.class, open).setup().get();
        Intent page = shadowOf(o).getNextStartedActivity();
        assertEquals(browser.getClassName(), o.getPackageManager().resolveActivity(page, 0).activityInfo.name);
        String data = page.getDataString();
        // The prefix is removed and the rest is URL-decoded to recover the form's HTML.
        String form = URLDecoder.decode(data.substring("data:text/html,".length()), "UTF-8");
        String sign = open.getStringExtra("Sign"), id = open.getStringExtra("Transaction_id");
        assertTrue(form.contains("action=\"" + open.getStringExtra("PostUrl") + "\""));
        assertTrue(form.contains("name=\"sign\" value=\"" + sign + "\""));
        assertTrue(form.contains("name=\"transaction_id\" value=\"" + id + "\""));
        // The same fields the form would submit are posted straight to PostUrl. Only sign is
        // URL-encoded, so any reserved characters in it survive the form body.
        String html = fetch(open.getStringExtra("PostUrl"), "sign=" + URLEncoder.encode(sign, "UTF-8") + "&transaction_id=" + id);
        assertTrue(html.contains("مبلغ: 560,000 ریال"));
    }

    @Test
    public void returnAddressOpensReturnActivity() {
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse("http://pishkhan.app?x=1"));
        // The return address must resolve to ReturnActivity through the manifest's intent filter;
        // setup then checks that the activity starts from that Intent without throwing.
        String name = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(back, 0).activityInfo.name;
        assertEquals(ReturnActivity.class.getName(), name);
        Robolectric.buildActivity(ReturnActivity.class, back).setup();
    }
}

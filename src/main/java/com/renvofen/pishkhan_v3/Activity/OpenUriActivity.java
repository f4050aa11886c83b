/*
 * Reads a post URL, a transaction id and a sign from the launching intent's extras, fills them
 * into a raw HTML template, and opens the page in an external browser as a percent-encoded data:
 * URI. onCreate drives the path: extras, then browserPOST, which reads the template through
 * readTrimRawTextFile. The inner WebViewClient shows a cancellable progress dialog while a page
 * loads and keeps it in the shared dialog field, which its finish, error and navigation callbacks
 * dismiss; it also routes navigation by address markers.
 */
package com.renvofen.pishkhan_v3.Activity;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.renvofen.pishkhan_v3.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;

public class OpenUriActivity extends AppCompatActivity {
    WebView htmlWebView;
    ProgressDialog dialog;

    /**
     * Joins every line of the raw resource after trimming it, with no separator, so the lines "
     * <form>" and " <input/>" become "<form><input/>"; returns null if reading fails.
     */
    private static String readTrimRawTextFile(Context ctx, int resId) {
        InputStream inputStream = ctx.getResources().openRawResource(resId);

        InputStreamReader inputreader = new InputStreamReader(inputStream);
        String line;
        StringBuilder text = new StringBuilder();

        // Closing the reader closes the resource stream under it, whether reading ends or fails.
        try (BufferedReader buffreader = new BufferedReader(inputreader)) {
            while ((line = buffreader.readLine()) != null) {
                text.append(line.trim());
            }
        } catch (IOException e) {
            return null;
        }
        return text.toString();
    }

    /**
     * Fills the posthtml template with the three values and hands it to the stock browser as a
     * data: URI, or to the device's browser where there is no stock one, so the browser itself
     * loads the page rather than this activity's WebView.
     */
    private void browserPOST(String PostUrl, String Transaction_id, String Sign) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.android.browser", "com.android.browser.BrowserActivity"));
        intent.setAction(Intent.ACTION_VIEW);

        String page = readTrimRawTextFile(this, R.raw.posthtml);

        // Plain text replacement done in this order, so a value that itself contains a later
        // placeholder, such as a URL holding ${sign}, has that part replaced too.
        page = page.replace("${url}", PostUrl);
        page = page.replace("${sign}", Sign);
        page = page.replace("${transaction_id}", Transaction_id);
        // The single-argument encode uses the platform's default charset, turns each space into +
        // and turns a literal + into %2B.
        page = URLEncoder.encode(page);
        // A data: URI gets no form-style decoding, so + would stay a plus; real pluses are already
        // %2B, so this only restores spaces: "a b+c" becomes "a+b%2Bc" and then "a%20b%2Bc".
        page = page.replaceAll("\\+", "%20");


        intent.setData(Uri.parse("data:text/html,"+page));
        // When nothing matches the explicit stock-browser component, clearing it leaves an
        // implicit ACTION_VIEW intent that any installed handler for data: URIs can receive.
        if (intent.resolveActivityInfo(getPackageManager(), 0) == null) {
            intent.setComponent(null);
        }
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_uri);

        String Sign = "", Transaction_id = "", PostUrl = "";

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Sign = extras.getString("Sign");
            Transaction_id = extras.getString("Transaction_id");
            PostUrl = extras.getString("PostUrl");
        }

        browserPOST(PostUrl, Transaction_id, Sign);
    }

    private class CustomWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // A new dialog is shown on each page start and stored in the shared field, so the
            // other callbacks dismiss only the most recent one.
            dialog = ProgressDialog.show(OpenUriActivity.this, null, "در حال اتصال به درگاه پرداخت...");
            dialog.setCancelable(true);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            dialog.dismiss();
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            dialog.dismiss();
            Toast.makeText(OpenUriActivity.this, "دسترسی به  درگاه پرداخت در حال حاضر مقدور نمی باشد", Toast.LENGTH_LONG).show();
            htmlWebView.loadUrl("https://pec.shaparak.ir/NewPG/Pay");
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The exit marker is checked first, so an address containing both markers only closes
            // the activity.
            if (url.contains("http://exitme")) {
                finish();
            } else if (url.contains("http://pishkhan.app")) {
                finish();
                // Takes the text after the first = in the query: "?code=12" gives "12", while
                // "?a=1&b=2" gives "1&b".
                String returnValue = url.split("\\?")[1].split("=")[1];
                Intent intent = new Intent(getApplicationContext(), ReturnActivity.class);
                intent.putExtra("returnValue", returnValue);
                startActivity(intent);
            } else {
                view.loadUrl(url);
            }
            dialog.dismiss();
            // Returning true stops the WebView from loading the address itself, which is why the
            // last branch loads it explicitly.
            return true;
        }
    }
}

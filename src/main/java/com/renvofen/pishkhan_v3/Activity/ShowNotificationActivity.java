/*
 * Builds a request token, asks the server for the user's notifications with GetNotifications, and
 * shows the reply in the RecyclerView. A progress dialog is shown before the request. The Retrofit
 * callback reads and dismisses it through the pd field. Only an HTTP success whose Errors id is 0
 * fills the list with a NotificationAdapter. A server error id, a non-success HTTP status and a
 * transport failure each show a toast instead. Every branch of both callback methods dismisses the
 * dialog, so it never stays on screen after the call ends.
 */
package com.renvofen.pishkhan_v3.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.renvofen.pishkhan_v3.Adapters.NotificationAdapter;
import com.renvofen.pishkhan_v3.Class.SharedPref;
import com.renvofen.pishkhan_v3.Class.Utility;
import com.renvofen.pishkhan_v3.Models.Errors;
import com.renvofen.pishkhan_v3.Models.NotificationListResponse;
import com.renvofen.pishkhan_v3.Models.NotificationRequest;
import com.renvofen.pishkhan_v3.R;
import com.renvofen.pishkhan_v3.WebService.ServiceApi;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the user's notifications, newest first as the server sends them.
 */
public class ShowNotificationActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    ProgressDialog pd;

    /**
     * Wraps the base context with ViewPump so its interceptors apply to the views this activity
     * inflates.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_notification);

        recyclerView = findViewById(R.id.recycler_view);

        // Kept in a field because the asynchronous callback, not onCreate, is what dismisses it.
        pd = new ProgressDialog(ShowNotificationActivity.this);
        pd.setProgress(R.drawable.loading);
        pd.setMessage("در حال دريافت اطلاعات ...");
        pd.show();

        // The number comes from the "Mobile" preferences file; if it was never stored it reads as
        // "", and the token below is still computed from it.
        String mobile = new SharedPref(getApplicationContext(), "Mobile").GetKeyPref("Mobile");
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // The token is a SHA-256 hash of deviceId and mobile, so the same device and number give
        // the same token on every launch.
        String token = new Utility().CreateToken(getApplicationContext(), deviceId, mobile);

        NotificationRequest notificationRequest = new NotificationRequest();
        notificationRequest.setToken(token);

        ServiceApi serviceApi = new ServiceApi(getApplicationContext());
        // enqueue runs the call off the main thread; on Android, Retrofit delivers onResponse and
        // onFailure on the main thread, so the callback can touch views directly.
        serviceApi.metodsApi.GetNotifications(notificationRequest).enqueue(new Callback<NotificationListResponse>() {
            @Override
            public void onResponse(Call<NotificationListResponse> call, Response<NotificationListResponse> response) {
                if (response.isSuccessful()) {
                    NotificationListResponse result = response.body();
                    Errors errors = result.getErrors();
                    // An error id of 0 counts as success here; any other id has its text shown in
                    // a toast and the list stays empty.
                    if (errors.getErrorId() == 0) {
                        NotificationAdapter adapter = new NotificationAdapter(result.getNotifications());
                        // The layout manager, animator and divider are set only once data arrives,
                        // so before the reply the RecyclerView shows nothing.
                        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        // A vertical divider matches the LinearLayoutManager, which lays rows out
                        // vertically by default.
                        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
                        recyclerView.setAdapter(adapter);
                        pd.dismiss();
                    } else {
                        Toast.makeText(ShowNotificationActivity.this, "خطا  : " + errors.getErrorText(), Toast.LENGTH_SHORT).show();
                        pd.dismiss();
                    }
                } else {
                    // The HTTP status is shown as it is, for example 500 for a server error.
                    Toast.makeText(ShowNotificationActivity.this, "خطا در دریافت اطلاعات کد  : " + response.code(), Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<NotificationListResponse> call, Throwable t) {
                // onFailure covers calls that produced no usable HTTP response, such as a lost
                // connection; t's message is shown as it is.
                Toast.makeText(ShowNotificationActivity.this, "خطا در ارتباط با سرور  : " + t.getMessage(), Toast.LENGTH_SHORT).show();
                pd.dismiss();
            }
        });
    }
}

/*
 * Fetches and lists the offices that offer a chosen service at the customer's home. onCreate shows
 * a progress dialog, builds a GDTRequst from a token, the coordinates and the service id passed by
 * the launching intent, and enqueues it with Retrofit. The callback either fills the RecyclerView
 * with an adapter over the returned list or shows a toast, and dismisses the dialog on each path
 * it handles. The pending call and the dialog are kept in fields so onDestroy can cancel and
 * dismiss them.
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

import com.renvofen.pishkhan_v3.Adapters.OfficeWithServiceAtHomeAdapter;
import com.renvofen.pishkhan_v3.Class.SharedPref;
import com.renvofen.pishkhan_v3.Class.Utility;
import com.renvofen.pishkhan_v3.Models.Errors;
import com.renvofen.pishkhan_v3.Models.GDTListResponse;
import com.renvofen.pishkhan_v3.Models.GDTRequst;
import com.renvofen.pishkhan_v3.Models.GDTResponse;
import com.renvofen.pishkhan_v3.R;
import com.renvofen.pishkhan_v3.WebService.ServiceApi;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfficeWithServiceAtHomeActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    ProgressDialog pd;
    /**
     * Held so onDestroy can cancel a request that is still in flight.
     */
    Call<GDTListResponse> call;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so views inflated by this activity pass through its
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_office_with_service_at_home);

        pd = new ProgressDialog(OfficeWithServiceAtHomeActivity.this);
        pd.setProgress(R.drawable.loading);
        pd.setMessage("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u064a\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a ...");
        pd.show();

        recyclerView = findViewById(R.id.recycler_view);

        // The token is derived by Utility.CreateToken from the stored mobile number and the
        // device's ANDROID_ID, and is sent as the request's token.
        SharedPref sharedPref = new SharedPref(getApplicationContext(), "Mobile");
        String mobile = sharedPref.GetKeyPref("Mobile");
        String deviceID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String token = new Utility().CreateToken(getApplicationContext(), deviceID, mobile);

        double lat;
        double lon;
        // These are declared without initial values so that each branch below assigns them exactly
        // once. That keeps them effectively final, which the anonymous callback needs in order to
        // capture serviceId.
        int serviceId;

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing keys read as 0.0 and 0, so a bundle without them produces the same request
            // as no bundle at all.
            lat = bundle.getDouble("Lat");
            lon = bundle.getDouble("Lon");
            serviceId = bundle.getInt("ServiceId");
        } else {
            lat = 0;
            lon = 0;
            serviceId = 0;
        }

        GDTRequst gdtRequst = new GDTRequst();
        gdtRequst.setToken(token);
        gdtRequst.setLatitiute(lat);
        gdtRequst.setLongitute(lon);
        gdtRequst.setServiceId(serviceId);
        gdtRequst.setServiceMode(1); //1 OfficeWithServiceAtHome
        call = new ServiceApi(getApplicationContext()).metodsApi.GetOfficesDoThisService(gdtRequst);
        // enqueue runs the request off the main thread, and Retrofit delivers both callbacks on
        // the main thread, so they can touch the RecyclerView and the dialog directly.
        call.enqueue(new Callback<GDTListResponse>() {
            @Override
            public void onResponse(Call<GDTListResponse> call, Response<GDTListResponse> response) {
                if (response.isSuccessful()) {
                    GDTListResponse gdtListResponse = response.body();
                    Errors errors = gdtListResponse.getErrors();
                    // A successful HTTP reply can still carry an application error; only errorId 0
                    // means the list is usable.
                    if (errors.getErrorId() == 0) { //Success
                        List<GDTResponse> gdtResponseList = gdtListResponse.getGdtResponses();

                        // The layout manager, animator and divider are set only once data has
                        // arrived, so the list stays empty while the dialog shows.
                        OfficeWithServiceAtHomeAdapter officeWithServiceAtHomeAdapter = new OfficeWithServiceAtHomeAdapter(gdtResponseList,serviceId);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
                        recyclerView.setLayoutManager(linearLayoutManager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
                        recyclerView.setAdapter(officeWithServiceAtHomeAdapter);
                        pd.dismiss();
                    } else {
                        // The server's own error text is shown, and the dialog is dismissed here
                        // too so the screen is not left blocked.
                        Toast.makeText(OfficeWithServiceAtHomeActivity.this, "خطا در دریافت اطلاعات : " + errors.getErrorText(), Toast.LENGTH_SHORT).show();
                        pd.dismiss();
                    }
                } else {
                    // Non-2xx replies report only the HTTP status code, for example 500.
                    Toast.makeText(OfficeWithServiceAtHomeActivity.this, "خطا در دریافت اطلاعات کد: " + response.code(), Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<GDTListResponse> call, Throwable t) {
                // onDestroy cancels the call, which then reaches onFailure. Returning early avoids
                // a toast for a screen that is already gone, and the dialog has already been
                // dismissed there.
                if (call.isCanceled()) {
                    return;
                }
                Toast.makeText(OfficeWithServiceAtHomeActivity.this, "خطا در ارتباط با سرور :  " + t.getMessage(), Toast.LENGTH_SHORT).show();
                pd.dismiss();
            }
        });


    }

    @Override
    protected void onDestroy() {
        // A screen closed or rotated while the list loads drops its request and its dialog.
        call.cancel();
        pd.dismiss();
        super.onDestroy();
    }
}

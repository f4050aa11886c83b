/*
 * Fetches and lists the offices that offer a chosen service in person. The flow matches the
 * at-home screen: it shows a progress dialog, builds a GDTRequst from a token, the intent's
 * coordinates and the service id with service mode 2, and enqueues it. The callback then fills the
 * RecyclerView or shows a toast, dismissing the dialog each time. The call and dialog fields let
 * onDestroy stop the request and close the dialog.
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

import com.renvofen.pishkhan_v3.Adapters.OfficeInPersonAdapter;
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

public class Office_InPersonActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    ProgressDialog pd;
    /**
     * Kept so onDestroy can cancel a request still running when the screen goes away.
     */
    Call<GDTListResponse> call;

    @Override
    protected void attachBaseContext(Context newBase) {
        // ViewPump wrapping lets its interceptors process every view this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_office_in_person);

        pd = new ProgressDialog(Office_InPersonActivity.this);
        pd.setProgress(R.drawable.loading);
        pd.setMessage("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u064a\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a ...");
        pd.show();

        recyclerView = findViewById(R.id.recycler_view);

        // The stored mobile number and the ANDROID_ID are combined by Utility.CreateToken into the
        // token sent with the request.
        SharedPref sharedPref = new SharedPref(getApplicationContext(), "Mobile");
        String mobile = sharedPref.GetKeyPref("Mobile");
        String deviceID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String token = new Utility().CreateToken(getApplicationContext(), deviceID, mobile);

        double lat;
        double lon;
        // Each branch below assigns these exactly once, keeping them effectively final so the
        // callback can capture lat and lon.
        int serviceId;

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle getters return 0.0 or 0 for absent keys, matching the no-extras branch.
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
        // Mode 2 selects in-person offices, where the at-home screen sends 1 with an otherwise
        // identical request.
        gdtRequst.setServiceMode(2); //2 Office inPerson
        call = new ServiceApi(getApplicationContext()).metodsApi.GetOfficesDoThisService(gdtRequst);
        // Retrofit runs the request in the background and invokes these callbacks on the main
        // thread, so UI updates here need no thread hop.
        call.enqueue(new Callback<GDTListResponse>() {
            @Override
            public void onResponse(Call<GDTListResponse> call, Response<GDTListResponse> response) {
                if (response.isSuccessful()) {
                    GDTListResponse gdtListResponse = response.body();
                    Errors errors = gdtListResponse.getErrors();
                    // errorId 0 marks success inside an HTTP-successful body; any other id is
                    // reported with the server's error text.
                    if (errors.getErrorId() == 0) { //Success
                        List<GDTResponse> gdtResponseList = gdtListResponse.getGdtResponses();
                        // This adapter receives the same lat and lon that were sent to the server,
                        // rather than the service id.
                        OfficeInPersonAdapter adapter = new OfficeInPersonAdapter(gdtResponseList, lat, lon);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
                        recyclerView.setLayoutManager(linearLayoutManager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
                        recyclerView.setAdapter(adapter);
                        pd.dismiss();
                    } else {
                        // The dialog is dismissed on this error path as well, so it never stays up
                        // after a reply.
                        Toast.makeText(Office_InPersonActivity.this, "خطا در دریافت اطلاعات : " + errors.getErrorText(), Toast.LENGTH_SHORT).show();
                        pd.dismiss();
                    }
                } else {
                    // Only the HTTP status code is available for a non-2xx reply, so that code is
                    // what the toast shows.
                    Toast.makeText(Office_InPersonActivity.this, "خطا در دریافت اطلاعات کد: " + response.code(), Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<GDTListResponse> call, Throwable t) {
                // A cancelled call comes from onDestroy, which has already dismissed the dialog,
                // so there is nothing left to report.
                if (call.isCanceled()) {
                    return;
                }
                Toast.makeText(Office_InPersonActivity.this, "خطا در ارتباط با سرور :  " + t.getMessage(), Toast.LENGTH_SHORT).show();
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

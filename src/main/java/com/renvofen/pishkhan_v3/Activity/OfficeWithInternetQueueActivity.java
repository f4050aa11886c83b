/*
 * Lists the offices that perform a given service near a location. onCreate reads Lat, Lon and
 * ServiceId from the extras, builds a request with a token and service mode 0, and keeps the
 * enqueued call in a field. A successful response fills the RecyclerView with an adapter given the
 * items and the service ID. onDestroy cancels that call, and onFailure ignores cancelled calls, so
 * no toast appears for a screen that is gone.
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

import com.renvofen.pishkhan_v3.Adapters.OfficeWithInternetQueueAdapter;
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

public class OfficeWithInternetQueueActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    ProgressDialog pd;
    /**
     * Kept in a field so that onDestroy can cancel a request still in flight.
     */
    Call<GDTListResponse> call;
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_office_with_internet_queue);

        pd = new ProgressDialog(OfficeWithInternetQueueActivity.this);
        pd.setProgress(R.drawable.loading);
        pd.setMessage("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u064a\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a ...");
        pd.show();

        recyclerView = findViewById(R.id.recycler_view);

        String mobile = new SharedPref(getApplicationContext(), "Mobile").GetKeyPref("Mobile");
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // Same token scheme as the office detail screen: ANDROID_ID plus the mobile number saved
        // under the Mobile key.
        String token = new Utility().CreateToken(getApplicationContext(), deviceId, mobile);


        Bundle bundle = getIntent().getExtras();
        // All three values stay 0 without extras, and getDouble and getInt also give 0 for a
        // missing key, so the request then searches around 0,0 for service 0.
        double lat = 0, lon = 0;
        int ServiceId=0;
        if (bundle != null) {
            lat = bundle.getDouble("Lat");
            lon = bundle.getDouble("Lon");
            ServiceId = bundle.getInt("ServiceId");
        }

        GDTRequst gdtRequst = new GDTRequst();
        gdtRequst.setToken(token);
        gdtRequst.setLatitiute(lat);
        gdtRequst.setLongitute(lon);
        gdtRequst.setServiceId(ServiceId);
        gdtRequst.setServiceMode(0);

        // A final copy, so the anonymous callback can hand the service ID to the adapter.
        final int finalServiceId = ServiceId;
        ServiceApi serviceApi = new ServiceApi(getApplicationContext());
        call = serviceApi.metodsApi.GetOfficesDoThisService(gdtRequst);
        call.enqueue(new Callback<GDTListResponse>() {
            @Override
            public void onResponse(Call<GDTListResponse> call, Response<GDTListResponse> response) {
                if (response.isSuccessful()) {
                    final GDTListResponse result = response.body();
                    Errors errors = result.getErrors();
                    // Error ID 0 means the list came back; any other value shows the server's
                    // error text, and the list stays empty.
                    if (errors.getErrorId() == 0) {
                        List<GDTResponse> items = result.getGdtResponses();
                        OfficeWithInternetQueueAdapter adapter = new OfficeWithInternetQueueAdapter(items, finalServiceId);
                        // The layout manager, animator and divider are set only on success; a
                        // RecyclerView with no layout manager lays out no rows.
                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                        recyclerView.setLayoutManager(mLayoutManager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(),DividerItemDecoration.VERTICAL));
                        recyclerView.setAdapter(adapter);
                        pd.dismiss();
                    } else {
                        Toast.makeText(OfficeWithInternetQueueActivity.this, "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a : " + errors.getErrorText(), Toast.LENGTH_SHORT).show();
                        pd.dismiss();
                    }
                } else {
                    Toast.makeText(OfficeWithInternetQueueActivity.this, "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u06a9\u062f: " + response.code(), Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            }
            @Override
            public void onFailure(Call<GDTListResponse> call, Throwable t) {
                // Cancelling in onDestroy makes Retrofit report the call through onFailure;
                // returning here avoids a toast and a second dismiss for a closed screen.
                if (call.isCanceled()) {
                    return;
                }
                Toast.makeText(OfficeWithInternetQueueActivity.this, "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 :  " + t.getMessage(), Toast.LENGTH_SHORT).show();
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

/*
 * Shows a progress dialog and requests the services grouped by organisation, using a token built
 * from the stored mobile number and ANDROID_ID. On error id 0 the returned list goes to
 * GetServiceAdapter. The RecyclerView's layout manager, animator and divider are set up only when
 * data arrives, so on any error the list stays empty. Every callback path ends by dismissing the
 * dialog, and errors show the server's text, the HTTP code or the network failure in a toast.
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

import com.renvofen.pishkhan_v3.Adapters.GetServiceAdapter;
import com.renvofen.pishkhan_v3.Class.SharedPref;
import com.renvofen.pishkhan_v3.Class.Utility;
import com.renvofen.pishkhan_v3.Models.Errors;
import com.renvofen.pishkhan_v3.Models.ServiceResponse;
import com.renvofen.pishkhan_v3.Models.ServicesRequest;
import com.renvofen.pishkhan_v3.R;
import com.renvofen.pishkhan_v3.WebService.ServiceApi;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the organisations and their services; a service row opens GetServiceDetailActivity.
 */
public class GetServicesActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    ProgressDialog pd;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_services);

        recyclerView = findViewById(R.id.recycler_view);

        // Shown before the call and dismissed after either the toast or the adapter is set.
        pd = new ProgressDialog(GetServicesActivity.this);
        pd.setProgress(R.drawable.loading);
        pd.setMessage("در حال دريافت اطلاعات ...");
        pd.show();

        String mobile = new SharedPref(getApplicationContext(), "Mobile").GetKeyPref("Mobile");
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String token = new Utility().CreateToken(getApplicationContext(), deviceId, mobile);

        ServicesRequest servicesRequest = new ServicesRequest();
        servicesRequest.setToken(token);

        new ServiceApi(getApplicationContext()).metodsApi.GetPishkhanServicesByOrg(servicesRequest).enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                if (response.isSuccessful()) {
                    Errors errors = response.body().getErrors();
                    if (errors.getErrorId() == 0) {
                        // The adapter gets the list exactly as returned; nothing is sorted or
                        // filtered here.
                        GetServiceAdapter mAdapter = new GetServiceAdapter(response.body().getServices());
                        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
                        recyclerView.setAdapter(mAdapter);
                    } else {
                        Toast.makeText(GetServicesActivity.this, "خطا  : " + errors.getErrorText(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(GetServicesActivity.this, "خطا در دریافت اطلاعات کد  : " + response.code(), Toast.LENGTH_SHORT).show();
                }
                pd.dismiss();
            }

            @Override
            public void onFailure(Call<ServiceResponse> call, Throwable t) {
                Toast.makeText(GetServicesActivity.this, "خطا در ارتباط با سرور  : " + t.getMessage(), Toast.LENGTH_SHORT).show();
                pd.dismiss();
            }
        });
    }
}

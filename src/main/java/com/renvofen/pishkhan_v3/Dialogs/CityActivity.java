/*
 * Shows a progress dialog, builds a token, and sends it with the province id through
 * GetCitiesByProvinceId. When the reply is an HTTP success with error id 0, the list is filled
 * with a CityAdapter and a RecyclerTouchListener is attached. A tap reads the id and name from the
 * row's Baseid and BaseName views, hands them back with setResult, and finishes. A server error
 * id, a non-success HTTP status or a transport failure shows a toast and leaves the list empty.
 * The dialog is dismissed after every outcome.
 */
package com.renvofen.pishkhan_v3.Dialogs;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.renvofen.pishkhan_v3.Adapters.CityAdapter;
import com.renvofen.pishkhan_v3.Class.ClickListener;
import com.renvofen.pishkhan_v3.Class.RecyclerTouchListener;
import com.renvofen.pishkhan_v3.Class.SharedPref;
import com.renvofen.pishkhan_v3.Class.Utility;
import com.renvofen.pishkhan_v3.Models.CityByProvinceIdRequestClass;
import com.renvofen.pishkhan_v3.Models.CityByProvinceIdResponseList;
import com.renvofen.pishkhan_v3.Models.Errors;
import com.renvofen.pishkhan_v3.R;
import com.renvofen.pishkhan_v3.WebService.ServiceApi;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * City picker: lists the cities of the province given in the int extra "OstanId" and finishes with
 * the tapped one's "CityId" and "CityName" as String extras.
 */
public class CityActivity extends AppCompatActivity {
    ProgressDialog pd;
    RecyclerView recyclerView;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);

        recyclerView = findViewById(R.id.recycler_view);

        pd = new ProgressDialog(CityActivity.this);
        pd.setProgress(R.drawable.loading);
        pd.setMessage("در حال دريافت اطلاعات ...");
        pd.show();

        String mobile = new SharedPref(getApplicationContext(), "Mobile").GetKeyPref("Mobile");
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        CityByProvinceIdRequestClass cityRequest = new CityByProvinceIdRequestClass();
        cityRequest.setToken(new Utility().CreateToken(getApplicationContext(), deviceId, mobile));
        // A missing "OstanId" extra gives 0, and 0 is still sent in the request.
        cityRequest.setProvinceId(getIntent().getIntExtra("OstanId", 0));

        new ServiceApi(getApplicationContext()).metodsApi.GetCitiesByProvinceId(cityRequest).enqueue(new Callback<CityByProvinceIdResponseList>() {
            @Override
            public void onResponse(Call<CityByProvinceIdResponseList> call, Response<CityByProvinceIdResponseList> response) {
                if (response.isSuccessful()) {
                    CityByProvinceIdResponseList cityList = response.body();
                    Errors errors = cityList.getErrors();
                    if (errors.getErrorId() == 0) {
                        // The layout manager is set only once the list arrives, so the
                        // RecyclerView draws nothing before then.
                        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        recyclerView.setAdapter(new CityAdapter(cityList.getListCityResponse()));
                        // Attached only after the adapter is set, so nothing can be picked until
                        // the data has loaded.
                        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new ClickListener() {
                            @Override
                            public void onClick(View view, int position) {
                                // The result is read from the row's text views, not from the
                                // adapter's list, so it is exactly what the row shows; the
                                // position is not used.
                                TextView Baseid = view.findViewById(R.id.Baseid);
                                TextView BaseName = view.findViewById(R.id.BaseName);
                                Intent intent = new Intent();
                                // The id is returned as a String even though the request took an
                                // int, so the caller must convert it if it needs a number.
                                intent.putExtra("CityId", Baseid.getText().toString());
                                intent.putExtra("CityName", BaseName.getText().toString());
                                // RESULT_OK with this intent is what the launching activity
                                // receives in onActivityResult once finish() runs.
                                setResult(RESULT_OK, intent);
                                finish();
                            }

                            @Override
                            public void onLongClick(View view, int position) {

                            }
                        }));
                    } else {
                        Toast.makeText(CityActivity.this, "خطا  : " + errors.getErrorText(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(CityActivity.this, "خطا در دریافت اطلاعات کد  : " + response.code(), Toast.LENGTH_SHORT).show();
                }
                // One dismiss after all three response outcomes, so none of them leaves the dialog
                // up.
                pd.dismiss();
            }

            @Override
            public void onFailure(Call<CityByProvinceIdResponseList> call, Throwable t) {
                Toast.makeText(CityActivity.this, "خطا در ارتباط با سرور  : " + t.getMessage(), Toast.LENGTH_SHORT).show();
                pd.dismiss();
            }
        });
    }
}

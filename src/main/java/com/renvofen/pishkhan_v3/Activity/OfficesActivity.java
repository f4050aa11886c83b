/*
 * Drives a fixed chain of pickers through onActivityResult. onCreate clicks the province row, the
 * province result (code 1) opens the city picker (code 2), the city result opens
 * PointOnMapActivity (code 55), and the map result finally calls loadOffices. OstanId, CityId, lat
 * and lon are fields so that later taps can reuse them. The city row reopens the city picker for
 * the stored province, and toggling the checkbox reloads with the same city and place. loadOffices
 * sends these values with the checkbox state to GetOfficesByCity and replaces the list's adapter
 * with the result.
 */
package com.renvofen.pishkhan_v3.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvofen.pishkhan_v3.Adapters.OfficeAdapter;
import com.renvofen.pishkhan_v3.Class.SharedPref;
import com.renvofen.pishkhan_v3.Class.Utility;
import com.renvofen.pishkhan_v3.Dialogs.CityActivity;
import com.renvofen.pishkhan_v3.Dialogs.ProvinceActivity;
import com.renvofen.pishkhan_v3.Models.Errors;
import com.renvofen.pishkhan_v3.Models.OfficesRequestClass;
import com.renvofen.pishkhan_v3.Models.OffliceResponseList;
import com.renvofen.pishkhan_v3.R;
import com.renvofen.pishkhan_v3.WebService.ServiceApi;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The offices of one city: the province and city pickers open first, then the user's place is
 * taken on the map, and the offices come nearest first, or by the owner's name when that box is
 * checked. A row opens the office's details.
 */
public class OfficesActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    RelativeLayout ly_Ostan, ly_City;
    TextView txt_OstanName, txt_CityName;
    CheckBox chk_alphabetSort;
    ProgressDialog pd;
    /**
     * 0 means not chosen yet; both ids come back from the pickers as strings and are parsed to
     * int.
     */
    int OstanId, CityId;
    /**
     * The user's place from the map, which stays 0 until the map returns a result.
     */
    double lat, lon;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offices);

        // One dialog for the whole screen, shown at each loadOffices call and dismissed in every
        // callback branch.
        pd = new ProgressDialog(OfficesActivity.this);
        pd.setProgress(R.drawable.loading);
        pd.setMessage("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u064a\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a ...");

        recyclerView = findViewById(R.id.recycler_view);
        // The layout manager and divider are set once here, so each reload only needs to swap the
        // adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        txt_OstanName = findViewById(R.id.txt_OstanName);
        txt_CityName = findViewById(R.id.txt_CityName);
        chk_alphabetSort = findViewById(R.id.chk_alphabetSort);
        ly_Ostan = findViewById(R.id.ly_Ostan);
        ly_City = findViewById(R.id.ly_City);

        ly_Ostan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getApplicationContext(), ProvinceActivity.class), 1);
            }
        });
        ly_City.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no province has been picked yet, 1 is sent to the city picker and kept in
                // OstanId.
                if (OstanId == 0)
                    OstanId = 1;
                Intent intent = new Intent(getApplicationContext(), CityActivity.class);
                intent.putExtra("OstanId", OstanId);
                startActivityForResult(intent, 2);
            }
        });
        chk_alphabetSort.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Before a city is chosen there is nothing to load, so a toggle only sends a
                // request once CityId is set; after that, each toggle reloads.
                if (CityId != 0)
                    loadOffices();
            }
        });

        // Starts the chain at once, so the province picker opens as soon as the screen does.
        ly_Ostan.performClick();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Backing out of any picker stops the chain at that step, and the fields keep their
        // earlier values.
        if (data == null || resultCode != RESULT_OK)
            return;
        Bundle b = data.getExtras();
        if (requestCode == 1) {
            // ProvinceId must be a decimal string; for example "12" becomes 12, and anything
            // non-numeric makes parseInt throw NumberFormatException.
            OstanId = Integer.parseInt(b.getString("ProvinceId"));
            txt_OstanName.setText(b.getString("ProvinceName"));
            // The city picker follows the province pick straight away, for the province just
            // chosen.
            Intent intent = new Intent(getApplicationContext(), CityActivity.class);
            intent.putExtra("OstanId", OstanId);
            startActivityForResult(intent, 2);
        } else if (requestCode == 2) {
            CityId = Integer.parseInt(b.getString("CityId"));
            txt_CityName.setText(b.getString("CityName"));
            // The offices come nearest first, so the user's place is asked for on the map.
            startActivityForResult(new Intent(getApplicationContext(), PointOnMapActivity.class), 55);
        } else if (requestCode == 55) {
            // A missing Lat or Lon key reads as 0.0.
            lat = b.getDouble("Lat");
            lon = b.getDouble("Lon");
            loadOffices();
        }
    }

    /**
     * Sends the city as SectionId along with the place and the current checkbox state; the
     * province id is not part of the request.
     */
    void loadOffices() {
        pd.show();

        String mobile = new SharedPref(getApplicationContext(), "Mobile").GetKeyPref("Mobile");
        String deviceID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        OfficesRequestClass request = new OfficesRequestClass();
        request.setToken(new Utility().CreateToken(getApplicationContext(), deviceID, mobile));
        request.setSectionId(CityId);
        request.setLat(lat);
        request.setLon(lon);
        request.setAlphabetSort(chk_alphabetSort.isChecked());
        new ServiceApi(getApplicationContext()).metodsApi.GetOfficesByCity(request).enqueue(new Callback<OffliceResponseList>() {
            @Override
            public void onResponse(Call<OffliceResponseList> call, Response<OffliceResponseList> response) {
                if (response.isSuccessful()) {
                    Errors errors = response.body().getErrors();
                    if (errors.getErrorId() == 0) {
                        // A new adapter replaces the old list on every successful load.
                        recyclerView.setAdapter(new OfficeAdapter(response.body().getOfficesResponses()));
                    } else {
                        Toast.makeText(OfficesActivity.this, "خطا در دریافت اطلاعات : " + errors.getErrorText(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(OfficesActivity.this, "خطا در دریافت اطلاعات کد: " + response.code(), Toast.LENGTH_SHORT).show();
                }
                pd.dismiss();
            }

            @Override
            public void onFailure(Call<OffliceResponseList> call, Throwable t) {
                Toast.makeText(OfficesActivity.this, "خطا در ارتباط با سرور :  " + t.getMessage(), Toast.LENGTH_SHORT).show();
                pd.dismiss();
            }
        });
    }
}

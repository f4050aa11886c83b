/*
 * Fetches the service details once in onCreate under a progress dialog and fills in the name and
 * the grouped price. The three buttons all open PointOnMapActivity and differ only in their
 * request code, 1, 2 or 3. onActivityResult maps that code to the office list to open, passing on
 * the returned Lat and Lon together with ServiceId. ServiceId is read from the launching intent
 * before the listeners are set, so the forwarded id is the same one used for the details request.
 */
package com.renvofen.pishkhan_v3.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.renvofen.pishkhan_v3.Class.SharedPref;
import com.renvofen.pishkhan_v3.Class.Utility;
import com.renvofen.pishkhan_v3.Models.Errors;
import com.renvofen.pishkhan_v3.Models.ServiceDestailsResponse;
import com.renvofen.pishkhan_v3.Models.ServiceDetail;
import com.renvofen.pishkhan_v3.Models.ServiceDetailRequest;
import com.renvofen.pishkhan_v3.R;
import com.renvofen.pishkhan_v3.WebService.ServiceApi;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.text.DecimalFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one service's name and price and the three ways to get it. Each way first asks for the
 * user's place on PointOnMapActivity (the request code says which way), then opens the offices
 * that offer the service that way, nearest first.
 */
public class GetServiceDetailActivity extends AppCompatActivity {

    TextView txt_ServiceName, txt_ServicePrice;
    Button btn_internetQueue, btn_atHome, btn_inPerson;
    ProgressDialog pd;
    /**
     * Stays 0 when the activity starts without extras, and 0 is then sent both to the details call
     * and to the office lists.
     */
    int ServiceId = 0;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_service_detail);
        txt_ServiceName = findViewById(R.id.txt_ServiceName);
        txt_ServicePrice = findViewById(R.id.txt_ServicePrice);
        btn_internetQueue = findViewById(R.id.btn_internetQueue);
        btn_atHome = findViewById(R.id.btn_atHome);
        btn_inPerson = findViewById(R.id.btn_inPerson);

        Bundle b = getIntent().getExtras();
        if (b != null)
            ServiceId = b.getInt("ServiceId");

        // Request code 1 marks the internet queue path in onActivityResult.
        btn_internetQueue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getApplicationContext(), PointOnMapActivity.class), 1);
            }
        });
        btn_atHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getApplicationContext(), PointOnMapActivity.class), 2);
            }
        });
        btn_inPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getApplicationContext(), PointOnMapActivity.class), 3);
            }
        });

        // Shown before the request and dismissed at the end of every callback branch.
        pd = new ProgressDialog(GetServiceDetailActivity.this);
        pd.setProgress(R.drawable.loading);
        pd.setMessage("در حال دريافت اطلاعات ...");
        pd.show();

        String mobile = new SharedPref(getApplicationContext(), "Mobile").GetKeyPref("Mobile");
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        ServiceDetailRequest request = new ServiceDetailRequest();
        request.setToken(new Utility().CreateToken(getApplicationContext(), deviceId, mobile));
        request.setServiceId(ServiceId);
        new ServiceApi(getApplicationContext()).metodsApi.ApiGetServicesDetail(request).enqueue(new Callback<ServiceDestailsResponse>() {
            @Override
            public void onResponse(Call<ServiceDestailsResponse> call, Response<ServiceDestailsResponse> response) {
                if (response.isSuccessful()) {
                    Errors e = response.body().getErrors();
                    if (e.getErrorId() == 0) {
                        ServiceDetail detail = response.body().getServiceDetail();
                        txt_ServiceName.setText(detail.getServiceName());
                        // Groups thousands with commas, so a price of 1500000 shows as 1,500,000.
                        txt_ServicePrice.setText(new DecimalFormat("#,###,###").format(detail.getPrice()));
                    } else {
                        Toast.makeText(GetServiceDetailActivity.this, "خطا در دریافت اطلاعات : " + e.getErrorText(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(GetServiceDetailActivity.this, "خطا در دریافت اطلاعات کد: " + response.code(), Toast.LENGTH_SHORT).show();
                }
                pd.dismiss();
            }

            @Override
            public void onFailure(Call<ServiceDestailsResponse> call, Throwable t) {
                Toast.makeText(GetServiceDetailActivity.this, "خطا در ارتباط با سرور :  " + t.getMessage(), Toast.LENGTH_SHORT).show();
                pd.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled map or a result without data opens nothing, leaving the user on this screen.
        if (data == null || resultCode != RESULT_OK)
            return;
        Class<?> offices;
        // Codes 1 and 2 pick their own lists; any other code, including 3, opens the in-person
        // list.
        if (requestCode == 1)
            offices = OfficeWithInternetQueueActivity.class;
        else if (requestCode == 2)
            offices = OfficeWithServiceAtHomeActivity.class;
        else
            offices = Office_InPersonActivity.class;
        Intent intent = new Intent(getApplicationContext(), offices);
        // A missing Lat or Lon extra is forwarded as 0.
        intent.putExtra("Lat", data.getDoubleExtra("Lat", 0));
        intent.putExtra("Lon", data.getDoubleExtra("Lon", 0));
        intent.putExtra("ServiceId", ServiceId);
        startActivity(intent);
    }
}

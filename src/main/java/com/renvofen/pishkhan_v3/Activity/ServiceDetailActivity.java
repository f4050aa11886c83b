/*
 * Shows the name, description and price of one service, whose id arrives as the int extra
 * "ServiceId". The details come from ApiGetServicesDetail, called with a token built from the
 * stored mobile and the device's ANDROID_ID. The request starts in onCreate, and its callback
 * writes straight into the three text views. The button passes the same id on to
 * GetServiceDetailActivity.
 */
package com.renvofen.pishkhan_v3.Activity;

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
import retrofit2.Response;

public class ServiceDetailActivity extends AppCompatActivity {

    TextView txt_serviceDesciption, txt_ServiceName, txt_ServicePrice;
    Button btn_getService;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_detail);
        txt_serviceDesciption = findViewById(R.id.txt_serviceDesciption);
        txt_ServiceName = findViewById(R.id.txt_ServiceName);
        txt_ServicePrice = findViewById(R.id.txt_ServicePrice);
        btn_getService = findViewById(R.id.btn_getService);

        // Without extras, or without that key (Bundle.getInt returns 0 then), the id stays 0. Both
        // the request and the button then use 0.
        Bundle b = getIntent().getExtras();
        int ServiceID = 0;
        if (b != null)
            ServiceID = b.getInt("ServiceId");

        // The anonymous listener can only capture a final variable, so the id is copied into one
        // here.
        final int finalServiceId = ServiceID;
        btn_getService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), GetServiceDetailActivity.class);
                intent.putExtra("ServiceId", finalServiceId);
                startActivity(intent);
            }
        });

        // Uses the application context. The token is built the same way as in ProfileActivity,
        // from the "Mobile" preference and ANDROID_ID.
        ServiceApi serviceApi = new ServiceApi(getApplicationContext());
        String mobile = new SharedPref(getApplicationContext(), "Mobile").GetKeyPref("Mobile");
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String token = new Utility().CreateToken(getApplicationContext(), deviceId, mobile);
        ServiceDetailRequest request = new ServiceDetailRequest();
        request.setToken(token);
        request.setServiceId(ServiceID);
        serviceApi.metodsApi.ApiGetServicesDetail(request).enqueue(new retrofit2.Callback<ServiceDestailsResponse>() {
            @Override
            public void onResponse(Call<ServiceDestailsResponse> call, Response<ServiceDestailsResponse> response) {
                if (response.isSuccessful()) {
                    ServiceDestailsResponse detailsResponse = response.body();
                    Errors e = detailsResponse.getErrors();
                    // A non-zero ErrorId or an HTTP error leaves the placeholder texts as they
                    // are; a network failure is shown by its message.
                    if (e.getErrorId() == 0) {
                        ServiceDetail detail = detailsResponse.getServiceDetail();

                        // The pattern groups digits in threes using the locale's grouping
                        // separator and keeps no fraction digits. So 1234567 shows as 1,234,567 in
                        // a comma locale, and 2500.5 rounds half-even to 2,500.
                        DecimalFormat fm = new DecimalFormat("#,###,###");
                        String Price = fm.format(detail.getPrice());
                        txt_serviceDesciption.setText(detail.getServiceDesc());
                        txt_ServiceName.setText(detail.getServiceName());
                        // Only the success path fills the views, so the description, name and
                        // price are always set together.
                        txt_ServicePrice.setText(Price);
                    }
                }
            }

            // Called when the request itself fails, for example with no connection. The
            // throwable's message is shown in a short toast.
            @Override
            public void onFailure(Call<ServiceDestailsResponse> call, Throwable t) {
                Toast.makeText(ServiceDetailActivity.this, "خطا در ارتباط با سرور : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}

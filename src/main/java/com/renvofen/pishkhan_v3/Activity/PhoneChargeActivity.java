/*
 * Lets the user pick a charge amount on a wheel and type a phone number, then places a top-up
 * order with the server and opens the server's payment page for that order in a browser. The wheel
 * callback stores the chosen amount in price. The pay button reads price, the phone field and a
 * token made once in onCreate from the stored mobile number and the device's ANDROID_ID. The order
 * call is asynchronous, and each outcome (accepted order, server error code, HTTP error or network
 * failure) dismisses the progress dialog, with a toast for each failure.
 */
package com.renvofen.pishkhan_v3.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.aigestudio.wheelpicker.WheelPicker;
import com.renvofen.pishkhan_v3.Class.SharedPref;
import com.renvofen.pishkhan_v3.Class.Utility;
import com.renvofen.pishkhan_v3.Models.Errors;
import com.renvofen.pishkhan_v3.Models.TopupOrderResponse;
import com.renvofen.pishkhan_v3.Models.vocherRequest;
import com.renvofen.pishkhan_v3.R;
import com.renvofen.pishkhan_v3.WebService.ServiceApi;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhoneChargeActivity extends AppCompatActivity implements WheelPicker.OnItemSelectedListener {
    ProgressDialog pd;
    EditText txt_phone;
    Button btn_PayPhoneCharge;
    int _position = 0;
    /**
     * Starts at the first wheel entry's amount, so that amount is ordered if no selection has been
     * reported yet.
     */
    int price = 10000;
    private WheelPicker amountWheel;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_charge);

        amountWheel = findViewById(R.id.main_wheel_left);
        txt_phone = findViewById(R.id.txt_phone);
        amountWheel.setOnItemSelectedListener(this);

        final List<Object> data = new ArrayList<>();
        data.add("10,000 ریال");
        data.add("20,000 ریال");
        data.add("50,000 ریال");
        data.add("100,000 ریال");
        data.add("200,000 ریال");
        amountWheel.setData(data);

        String mobile = new SharedPref(getApplicationContext(), "Mobile").GetKeyPref("Mobile");
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // Built once here; the click listener reuses it for both the order request and the payment
        // URL.
        String token = new Utility().CreateToken(getApplicationContext(), deviceId, mobile);

        Button btn_PayPhoneCharge = findViewById(R.id.btn_PayPhoneCharge);
        btn_PayPhoneCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is made on every click, and every outcome of the order dismisses it.
                pd = new ProgressDialog(PhoneChargeActivity.this);
                pd.setProgress(R.drawable.loading);
                pd.setMessage("در حال دريافت اطلاعات ...");
                pd.show();

                vocherRequest request = new vocherRequest();
                request.setToken(token);
                // The order and its payment both take the amount shown when pay was pressed.
                final int orderPrice = price;
                request.setPrice(orderPrice);
                // Concatenating with "" turns the field's Editable into a String; an empty field
                // sends an empty mobile number.
                request.setMobile("" + txt_phone.getText());
                request.setSpecial(false);
                request.setTransactionId("00");

                ServiceApi serviceApi = new ServiceApi(getApplicationContext());
                // Retrofit runs the call off the main thread and on Android delivers these
                // callbacks on the main thread, where the toasts and the dialog are handled.
                serviceApi.metodsApi.TopupRequest(request).enqueue(new Callback<TopupOrderResponse>() {
                    @Override
                    public void onResponse(Call<TopupOrderResponse> call, Response<TopupOrderResponse> response) {
                        if (response.isSuccessful()) {
                            TopupOrderResponse orderResponse = response.body();

                            Errors errors = orderResponse.getError();
                            if (errors.getErrorId() == 0) {
                                String subUrl = ServiceApi.Http_URL + "Payment/RequestForPay";
                                // For an amount of 50000 and order id 7 this gives
                                // ?amount=50000&Token=<token>&ReturnParam=PhoneCharge&order_id=7,
                                // appended to the service's base URL.
                                String param = "?amount=" + orderPrice + "&Token=" + token + "&ReturnParam=PhoneCharge" + "&order_id=" + orderResponse.getOrderId();
                                String url = subUrl + param;
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(url));
                                // Dismissed before the browser starts, so the dialog is not left
                                // showing behind it.
                                pd.dismiss();
                                startActivity(i);
                            } else {
                                Toast.makeText(PhoneChargeActivity.this, "خطا  : " + errors.getErrorText(), Toast.LENGTH_SHORT).show();
                                pd.dismiss();
                            }
                        } else {
                            Toast.makeText(PhoneChargeActivity.this, "خطا در دریافت اطلاعات کد  : " + response.code(), Toast.LENGTH_SHORT).show();
                            pd.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<TopupOrderResponse> call, Throwable t) {
                        Toast.makeText(PhoneChargeActivity.this, "خطا در ارتباط با سرور  : " + t.getMessage(), Toast.LENGTH_SHORT).show();
                        pd.dismiss();
                    }
                });

            }
        });
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // Keeps only the digits of the wheel label, so the label for 20,000 parses to 20000.
        price = Integer.parseInt(data.toString().replaceAll("[^0-9]", ""));
    }
}

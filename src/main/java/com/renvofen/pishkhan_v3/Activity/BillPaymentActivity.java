/*
 * Builds one device token when the screen starts, then on each button press sends the two typed
 * codes with it to PayStartApi while a progress dialog is shown. Both callbacks dismiss the dialog
 * first, so it closes on success, on a server error and on a network failure alike. With error id
 * 0 the returned post address, sign and transaction id are handed to OpenUriActivity as extras.
 * Otherwise a toast shows the server's error text, the HTTP code or the failure message.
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
import android.widget.EditText;
import android.widget.Toast;

import com.renvofen.pishkhan_v3.Class.SharedPref;
import com.renvofen.pishkhan_v3.Class.Utility;
import com.renvofen.pishkhan_v3.Models.Errors;
import com.renvofen.pishkhan_v3.Models.PayStartRequest;
import com.renvofen.pishkhan_v3.Models.PayStartResponse;
import com.renvofen.pishkhan_v3.R;
import com.renvofen.pishkhan_v3.WebService.ServiceApi;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pays a bill by its bill id and payment id: Pay/PayStartApi gives the gateway's address, sign and
 * transaction id, and OpenUriActivity posts them to the gateway in the browser.
 */
public class BillPaymentActivity extends AppCompatActivity {
    /**
     * A new dialog is made on each click, and the callbacks dismiss whichever dialog the latest
     * click stored here.
     */
    ProgressDialog pd;
    EditText txt_BillingCode, txt_PaymentCode;
    Button btn_PayBill;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_payment);
        txt_BillingCode = findViewById(R.id.txt_BillingCode);
        txt_PaymentCode = findViewById(R.id.txt_PaymentCode);
        btn_PayBill = findViewById(R.id.btn_PayBill);

        // The token joins the mobile number stored under the Mobile key with the device's
        // ANDROID_ID; it is built once per screen and reused for every payment attempt.
        String mobile = new SharedPref(getApplicationContext(), "Mobile").GetKeyPref("Mobile");
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        final String token = new Utility().CreateToken(getApplicationContext(), deviceId, mobile);

        btn_PayBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before the progress dialog covers the screen.
                Utility.hideKeyboard(BillPaymentActivity.this);
                pd = new ProgressDialog(BillPaymentActivity.this);
                pd.setProgress(R.drawable.loading);
                pd.setMessage("در حال دريافت اطلاعات ...");
                pd.show();

                PayStartRequest payStartRequest = new PayStartRequest();
                // Appending an empty string turns the Editable into a String; empty fields are
                // sent as empty codes, with no check here.
                payStartRequest.setBillingCode(txt_BillingCode.getText() + "");
                payStartRequest.setPaymentCode(txt_PaymentCode.getText() + "");
                payStartRequest.setToken(token);
                new ServiceApi(getApplicationContext()).metodsApi.PayStartApi(payStartRequest).enqueue(new Callback<PayStartResponse>() {
                    @Override
                    public void onResponse(Call<PayStartResponse> call, Response<PayStartResponse> response) {
                        pd.dismiss();
                        if (response.isSuccessful()) {
                            PayStartResponse payStartResponse = response.body();
                            Errors errors = payStartResponse.getErrors();
                            if (errors.getErrorId() == 0) {
                                // Only on error id 0 does the flow move on, and this screen stays
                                // beneath the opened one in the back stack.
                                Intent intent = new Intent(getApplicationContext(), OpenUriActivity.class);
                                intent.putExtra("PostUrl", payStartResponse.getPostUrl());
                                intent.putExtra("Sign", payStartResponse.getSign());
                                intent.putExtra("Transaction_id", payStartResponse.getTransaction_id());
                                startActivity(intent);
                            } else {
                                Toast.makeText(BillPaymentActivity.this, "خطا  : " + errors.getErrorText(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(BillPaymentActivity.this, "خطا در دریافت اطلاعات کد  : " + response.code(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<PayStartResponse> call, Throwable t) {
                        pd.dismiss();
                        Toast.makeText(BillPaymentActivity.this, "خطا در ارتباط با سرور  : " + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}

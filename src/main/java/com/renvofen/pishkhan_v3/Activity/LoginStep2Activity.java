/*
 * The second sign-in step. It accepts the code the user typed only if it matches the ResponseCode
 * extra that LoginActivity passed in. On a match it registers the Mobile extra, together with
 * ANDROID_ID and a token, through RegisterV3. When the server returns ErrorId 0, the number is
 * saved under the "Mobile" preference, and later LoginActivity launches use it to jump straight to
 * MainActivity. A mismatch only shows a toast and sends no request.
 */
package com.renvofen.pishkhan_v3.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.renvofen.pishkhan_v3.Class.SharedPref;
import com.renvofen.pishkhan_v3.Class.Utility;
import com.renvofen.pishkhan_v3.MainActivity;
import com.renvofen.pishkhan_v3.Models.RegisterRequest;
import com.renvofen.pishkhan_v3.Models.RegisterResult;
import com.renvofen.pishkhan_v3.R;
import com.renvofen.pishkhan_v3.WebService.ServiceApi;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginStep2Activity extends AppCompatActivity {

    AutoCompleteTextView txt_responseCode;
    Button btn_SignUp;
    TextView txt_header;
    /**
     * Created per matching submit and dismissed in every callback branch.
     */
    ProgressDialog pd;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so ViewPump interceptors apply to views inflated here.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_step2);
        txt_header = findViewById(R.id.txt_header);
        Typeface typefacePersian = Typeface.createFromAsset(getAssets(), "fonts/mjpromoterlt.ttf");
        txt_header.setTypeface(typefacePersian, Typeface.BOLD);
        txt_responseCode = findViewById(R.id.txt_responseCode);
        btn_SignUp = findViewById(R.id.btn_SignUp);
        btn_SignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Concatenating with "" turns the field's Editable into a plain String for
                // comparison.
                String responseText = txt_responseCode.getText() + "";
                // The extras are read on each click from the launching intent. If the intent has
                // no extras, the click does nothing at all.
                final Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    String responseCode = extras.getString("ResponseCode");
                    final String mobile = extras.getString("Mobile");
                    // Both sides are trimmed and then compared exactly, so " 1234 " matches "1234"
                    // but any other difference is rejected.
                    if (responseText.trim().equals(responseCode.trim())) {
                        pd = ProgressDialog.show(LoginStep2Activity.this, null, "در حال ارتباط با سرور ...");
                        final String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                        // Uses the same inputs as LoginActivity, ANDROID_ID and the mobile number,
                        // so both steps produce the token the same way.
                        final String token = new Utility().CreateToken(getApplicationContext(), android_id, mobile);
                        RegisterRequest request = new RegisterRequest();
                        request.setMobile(mobile);
                        request.setDeviceId(android_id);
                        request.setToken(token);
                        new ServiceApi(getApplicationContext()).metodsApi.RegisterV3(request).enqueue(new Callback<RegisterResult>() {
                            @Override
                            public void onResponse(Call<RegisterResult> call, Response<RegisterResult> response) {
                                if (response.isSuccessful()) {
                                    RegisterResult result = response.body();
                                    // An ErrorId of 0 counts as success; only then is the number
                                    // persisted.
                                    if (result.getErrorId() == 0) {
                                        pd.dismiss();
                                        SharedPref share = new SharedPref(getApplicationContext(), "Mobile");
                                        // Writes the same preference name and key that
                                        // LoginActivity and MobileTelIqueryActivity read back.
                                        share.SetKeyPref("Mobile", mobile);
                                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                                        // LoginActivity already finished itself, so finishing here
                                        // leaves MainActivity as the only sign-in result on the
                                        // back stack.
                                        finish();
                                    } else {
                                        // On any failure branch the user stays here with the code
                                        // field intact and can submit again.
                                        Toast.makeText(LoginStep2Activity.this, "خطا در دریافت اطلاعات " + result.getErrorText(), Toast.LENGTH_SHORT).show();
                                        pd.dismiss();
                                    }
                                } else {
                                    Toast.makeText(LoginStep2Activity.this, "خطا در دریافت اطلاعات کد  " + response.code(), Toast.LENGTH_SHORT).show();
                                    pd.dismiss();
                                }
                            }

                            @Override
                            public void onFailure(Call<RegisterResult> call, Throwable t) {
                                Toast.makeText(LoginStep2Activity.this, "خطا در دریافت اطلاعات کد  " + t.getMessage(), Toast.LENGTH_SHORT).show();
                                pd.dismiss();
                            }
                        });
                    } else {
                        Toast.makeText(LoginStep2Activity.this, "کد وارد شده صحیح نیست", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });

    }
}

/*
 * The first sign-in screen, which either skips straight to MainActivity or starts verification for
 * a mobile number. It skips when a mobile number is already stored under the "Mobile" preference
 * and Mapir.isConnected() is true. Otherwise the user enters an 11-character number, and the app
 * sends it with the device's ANDROID_ID and a token from Utility.CreateToken as a verification
 * request. On success it forwards the server's ResponseCode and the number to LoginStep2Activity,
 * first asking for confirmation when the response marks the number as available. The pd field is
 * created in the click handler and dismissed in every callback branch.
 */
package com.renvofen.pishkhan_v3.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.renvofen.pishkhan_v3.Class.SharedPref;
import com.renvofen.pishkhan_v3.Class.Utility;
import com.renvofen.pishkhan_v3.Dialogs.CustomDialogClass;
import com.renvofen.pishkhan_v3.MainActivity;
import com.renvofen.pishkhan_v3.Models.Errors;
import com.renvofen.pishkhan_v3.Models.VerificationRequest;
import com.renvofen.pishkhan_v3.Models.VerificationResponse;
import com.renvofen.pishkhan_v3.R;
import com.renvofen.pishkhan_v3.WebService.ServiceApi;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.zallenex.sdk_map.Mapir;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {

    Button btn_SignUp;
    AutoCompleteTextView txt_Mobile;
    TextView txt_header;

    /**
     * Holds the progress dialog for the request in flight; it is a field so the anonymous Retrofit
     * callbacks can reach the dialog created by the latest click.
     */
    ProgressDialog pd;
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so ViewPump interceptors apply to every view this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        txt_header=(TextView)findViewById(R.id.txt_header);
        // Loads the font from assets on each onCreate; only the header uses it, in bold.
        Typeface typefacePersian=Typeface.createFromAsset(getAssets(),"fonts/mjpromoterlt.ttf");
        txt_header.setTypeface(typefacePersian,Typeface.BOLD);
        txt_Mobile=(AutoCompleteTextView)findViewById(R.id.txt_Mobile);
        btn_SignUp=(Button)findViewById(R.id.btn_SignUp);
        // The preference name and the key are both "Mobile", the same pair LoginStep2Activity
        // writes after a successful registration. A non-empty value therefore means registration
        // finished on this device.
        SharedPref share = new SharedPref(getApplicationContext(),"Mobile");
        String savedMobile = share.GetKeyPref("Mobile");

        try{
            // When there is no connection, shows a dialog that touches outside cannot dismiss. Its
            // button restarts this activity by finishing it and starting the same intent again.
            if(!Mapir.isConnected()){
                CustomDialogClass cdc = new CustomDialogClass(LoginActivity.this, "خطا در اتصال به شبکه ، لطفاً بررسی کنید", "تلاش مجدد", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The zero transitions around finish and startActivity suppress the exit
                        // and enter animations, so the restart looks like an in-place refresh.
                        LoginActivity.this.overridePendingTransition(0, 0);
                        LoginActivity.this.finish();
                        startActivity(LoginActivity.this.getIntent());
                        LoginActivity.this.overridePendingTransition(0, 0);
                    }
                });
                cdc.setCanceledOnTouchOutside(false);
                cdc.show();
            }
        }
        catch (Exception ex){
            // Any exception from the connectivity check or the dialog is only logged, and onCreate
            // carries on setting up the screen.
            Log.e("Exception","Exception=>"+ex.getMessage());
        }

        // Both conditions are required, so a registered user who is offline stays on this screen
        // behind the network dialog. Calling finish() keeps the login screen off the back stack.
        if(! TextUtils.isEmpty(savedMobile)&& Mapir.isConnected()){
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }
        btn_SignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the length is checked: an entry of exactly 11 characters passes, while a
                // 10-character entry shows a field error and sends nothing.
                if (TextUtils.isEmpty(txt_Mobile.getText()) || txt_Mobile.getText().length() != 11) {
                    txt_Mobile.setError("لطفاْ شماره موبایل را  به صورت صحیح وارد کنید");
                } else {
                    // Shown before the request starts; each branch of onResponse and onFailure
                    // dismisses it.
                    pd = ProgressDialog.show(LoginActivity.this, null, "در حال ارتباط با سرور ...");
                    final String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                    // The token is built from ANDROID_ID and the typed number. LoginStep2Activity
                    // rebuilds it from the same two inputs when registering.
                    final String token = new Utility().CreateToken(getApplicationContext(), android_id, txt_Mobile.getText() + "");
                    final VerificationRequest request = new VerificationRequest();
                    request.setMobile(txt_Mobile.getText() + "");
                    request.setToken(token);
                    request.setDeviceId(android_id);
                    // The call runs asynchronously, and Retrofit on Android delivers these
                    // callbacks on the main thread, so they can update dialogs and toasts
                    // directly.
                    new ServiceApi(getApplicationContext()).metodsApi.Getverfication(request).enqueue(new Callback<VerificationResponse>() {
                        @Override
                        public void onResponse(Call<VerificationResponse> call, Response<VerificationResponse> response) {
                            // A non-2xx HTTP status shows a toast with the status code, and the
                            // user stays here to try again.
                            if (!response.isSuccessful()) {
                                Toast.makeText(LoginActivity.this, "خطا در دریافت اطلاعات " + response.code(), Toast.LENGTH_SHORT).show();
                                pd.dismiss();
                            }
                            else {
                                VerificationResponse vres = response.body();
                                Errors err = vres.getErrors();
                                // The code treats an ErrorId of 0 as success; any other value
                                // falls through to the ErrorText toast below.
                                if (err.getErrorId() == 0) {
                                    // Captured as final so the confirmation dialog's listener can
                                    // still forward it after onResponse returns.
                                    final String responseCode = vres.getResponseCode();
                                    // When the number is marked available, the user must confirm
                                    // before continuing. The negative button only closes the
                                    // dialog and leaves them on this screen.
                                    if (vres.isAvailable()) {
                                        pd.dismiss();
                                        // The progress dialog is dismissed first, so only the
                                        // confirmation dialog remains visible.
                                        new AlertDialog.Builder(LoginActivity.this)
                                                .setTitle("این شماره قبلاً ثبت نام نموده است.")
                                                .setMessage(
                                                        "با انتخاب ادامه فرآیند کلیه دستگاههای قبلی غیر فعال خواهد شد")
                                                .setIcon(R.mipmap.pishkhanlogo)
                                                .setPositiveButton("ادامه فرآیند",
                                                        new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                Intent intent = new Intent(getApplicationContext(), LoginStep2Activity.class);
                                                                // LoginStep2Activity compares the user's typed code
                                                                // against this ResponseCode extra and registers the
                                                                // Mobile extra.
                                                                intent.putExtra("ResponseCode", "" + responseCode);
                                                                intent.putExtra("Mobile", "" + txt_Mobile.getText());
                                                                startActivity(intent);
                                                                // Finishing here means Back from step two does not
                                                                // return to number entry.
                                                                finish();
                                                                dialog.dismiss();
                                                            }
                                                        }).setNegativeButton("انصراف", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialogInterface, int i) {
                                                        dialogInterface.dismiss();
                                                    }
                                                }).create().show();
                                    }
                                    else {
                                        // A number not marked available goes straight to step two
                                        // with the same extras and no prompt.
                                        Intent intent = new Intent(getApplicationContext(), LoginStep2Activity.class);
                                        intent.putExtra("ResponseCode", "" + responseCode);
                                        intent.putExtra("Mobile", "" + txt_Mobile.getText());
                                        startActivity(intent);
                                        finish();
                                        pd.dismiss();
                                    }

                                } else {
                                    // A server-side error keeps the user on this screen and shows
                                    // the server's ErrorText.
                                    Toast.makeText(LoginActivity.this, "خطا در دریافت اطلاعات " + err.getErrorText(), Toast.LENGTH_SHORT).show();
                                    pd.dismiss();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<VerificationResponse> call, Throwable t) {
                            // Retrofit calls onFailure for network errors or an unreadable
                            // response, and its message is shown.
                            Toast.makeText(LoginActivity.this, "خطا در ارتباط با سرور " + t.getMessage(), Toast.LENGTH_SHORT).show();
                            pd.dismiss();
                        }
                    });
                }
            }
        });

    }

}

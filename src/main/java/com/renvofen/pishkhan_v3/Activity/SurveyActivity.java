/*
 * Shows one office from the launching intent's extras: owner name, license text, current rating
 * and photo. The user can then change the stars and submit them. Each button click builds a
 * SurveyRequest with a new token, the office code and the rating, and sends it with
 * SaveOfficeSurvey. The progress dialog is created once in onCreate and shown again on every
 * click. Both callback methods dismiss it before anything else. Only an HTTP success with error id
 * 0 closes the screen; any other outcome shows a toast and leaves the screen open for another try.
 */
package com.renvofen.pishkhan_v3.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.renvofen.pishkhan_v3.Class.SharedPref;
import com.renvofen.pishkhan_v3.Class.Utility;
import com.renvofen.pishkhan_v3.Models.Errors;
import com.renvofen.pishkhan_v3.Models.SurveyRequest;
import com.renvofen.pishkhan_v3.Models.SurveyResponse;
import com.renvofen.pishkhan_v3.R;
import com.renvofen.pishkhan_v3.WebService.ServiceApi;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The survey of one office (the "OfficeId" extra holds its office code): the user sets the stars
 * and sends them with SaveOfficeSurvey.
 */
public class SurveyActivity extends AppCompatActivity {

    TextView txt_owner, txt_licenseNo;
    CircleImageView img_OfficeOwner;
    RatingBar officeRate_value;
    Button btn_Survey;
    ProgressDialog pd;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey);
        txt_owner = findViewById(R.id.txt_owner);
        txt_licenseNo = findViewById(R.id.txt_licenseNo);
        img_OfficeOwner = findViewById(R.id.img_OfficeOwner);
        officeRate_value = findViewById(R.id.officeRate_value);
        btn_Survey = findViewById(R.id.btn_Survey);

        // Declared final so the click listener can read "OfficeId" later; the code sent is the
        // same value shown in txt_licenseNo.
        final Bundle bundle = getIntent().getExtras();
        txt_owner.setText(bundle.getString("Owner"));
        txt_licenseNo.setText(bundle.getString("OfficeId"));
        // RatingBar takes a float, so the double extra is narrowed; a missing "Rating" key reads
        // as 0.0, which shows no stars.
        officeRate_value.setRating((float) bundle.getDouble("Rating"));
        // Picasso loads the photo asynchronously; the profile mipmap shows while it loads and
        // stays if the load fails.
        Picasso.with(this).load(bundle.getString("ImageUrl")).placeholder(R.mipmap.profile).error(R.mipmap.profile).into(img_OfficeOwner);

        // Built but not shown here; it appears only when the user presses the button.
        pd = new ProgressDialog(SurveyActivity.this);
        pd.setProgress(R.drawable.loading);
        pd.setMessage("\u062f\u0631 \u062d\u0627\u0644 \u0627\u0631\u0633\u0627\u0644 ...");

        btn_Survey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shown first, so the dialog is up while the token is built and the request is
                // queued.
                pd.show();
                String mobile = new SharedPref(getApplicationContext(), "Mobile").GetKeyPref("Mobile");
                String deviceID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                SurveyRequest request = new SurveyRequest();
                request.setToken(new Utility().CreateToken(getApplicationContext(), deviceID, mobile));
                request.setOfficeCode(bundle.getString("OfficeId"));
                // The cast drops any fraction, so a rating of 3.5 stars is sent as 3.
                request.setRate((int) officeRate_value.getRating());
                new ServiceApi(getApplicationContext()).metodsApi.SaveOfficeSurvey(request).enqueue(new Callback<SurveyResponse>() {
                    @Override
                    public void onResponse(Call<SurveyResponse> call, Response<SurveyResponse> response) {
                        // Dismissing before any branch means every response clears the dialog,
                        // whichever toast follows.
                        pd.dismiss();
                        if (response.isSuccessful()) {
                            Errors errors = response.body().getErrors();
                            if (errors.getErrorId() == 0) {
                                Toast.makeText(SurveyActivity.this, "نظر شما ثبت شد", Toast.LENGTH_SHORT).show();
                                // Finishing only on success keeps the chosen stars on screen after
                                // a failure, so the user can send them again.
                                finish();
                            } else {
                                Toast.makeText(SurveyActivity.this, "خطا : " + errors.getErrorText(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // response.code() is the HTTP status, for example 404.
                            Toast.makeText(SurveyActivity.this, "خطا در ارتباط با سرور " + response.code(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<SurveyResponse> call, Throwable t) {
                        // A transport failure also clears the dialog and leaves the screen open.
                        pd.dismiss();
                        Toast.makeText(SurveyActivity.this, "خطا در ارتباط با سرور :  " + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}

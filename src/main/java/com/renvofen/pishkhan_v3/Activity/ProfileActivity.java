/*
 * Lets the user view and edit a profile. onCreate binds the form, seeds the birth-date labels with
 * today's Persian date and builds a token from the stored mobile and the device's ANDROID_ID. It
 * then calls loadData, which fills the form from GetProfileDetail. Province and city are picked
 * through ProvinceActivity and CityActivity (request codes 1 and 2), and a profile picture through
 * the image cropper; onActivityResult copies these results into the ids and labels and uploads a
 * cropped image at once. The save button reads the shared form state (gender, OstanId, CityId,
 * SelectedDate, Token) and sends it all in one UpdateProfileV3 request.
 */
package com.renvofen.pishkhan_v3.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvofen.pishkhan_v3.Class.SharedPref;
import com.renvofen.pishkhan_v3.Class.Utility;
import com.renvofen.pishkhan_v3.Dialogs.CityActivity;
import com.renvofen.pishkhan_v3.Dialogs.ProvinceActivity;
import com.renvofen.pishkhan_v3.Models.Errors;
import com.renvofen.pishkhan_v3.Models.ProfileDetailRequest;
import com.renvofen.pishkhan_v3.Models.ProfileDetailResponse;
import com.renvofen.pishkhan_v3.Models.UpdateProfileRequest;
import com.renvofen.pishkhan_v3.Models.UpdateProfileResponse;
import com.renvofen.pishkhan_v3.R;
import com.renvofen.pishkhan_v3.WebService.ServiceApi;
import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The activity is its own date-set and checked-change listener, so the date picker and both gender
 * radio buttons call back into this instance.
 */
public class ProfileActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener, CompoundButton.OnCheckedChangeListener {
    AutoCompleteTextView txt_Mobile, txt_nationalId, txt_FirstName, txt_LastName, txt_PostalCode;
    LinearLayout li_date;
    TextView txt_year, txt_month, txt_day, txt_OstanName, txt_CityName;
    RadioButton gr_male, gr_fmale;
    RelativeLayout ly_Ostan, ly_City;

    EditText edt_Address;
    Button btn_saveQueue;
    /**
     * gender is 1 for male and 0 for female and starts at 1. OstanId and CityId stay 0 until the
     * server supplies them or the user picks them.
     */
    int gender = 1, OstanId, CityId;

    /**
     * SelectedDate holds the birth date as year, month and day joined by "-" without zero padding.
     * loadData splits this form and the save request sends it. Token is filled in onCreate before
     * any request goes out.
     */
    String SelectedDate, ProvinceName, CityName, Token = "";

    ProgressDialog pd;

    /**
     * Built when the field is initialised, with this activity as context. Both loadData and the
     * save button go through its metodsApi.
     */
    ServiceApi serviceApi = new ServiceApi(this);

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // The dialog is shown before the form is bound. Every branch of loadData's two callbacks
        // dismisses it.
        pd = new ProgressDialog(this);
        pd.setProgress(R.drawable.loading);
        pd.setMessage("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u064a\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a ...");
        pd.show();

        txt_Mobile = findViewById(R.id.txt_Mobile);
        txt_nationalId = findViewById(R.id.txt_nationalId);

        txt_FirstName = findViewById(R.id.txt_FirstName);
        txt_LastName = findViewById(R.id.txt_LastName);
        txt_PostalCode = findViewById(R.id.txt_PostalCode);


        li_date = findViewById(R.id.li_date);
        txt_year = findViewById(R.id.txt_year);
        txt_month = findViewById(R.id.txt_month);
        txt_day = findViewById(R.id.txt_day);
        txt_OstanName = findViewById(R.id.txt_OstanName);
        txt_CityName = findViewById(R.id.txt_CityName);
        gr_male = findViewById(R.id.gr_male);
        gr_fmale = findViewById(R.id.gr_fmale);
        ly_Ostan = findViewById(R.id.ly_Ostan);
        ly_City = findViewById(R.id.ly_City);
        edt_Address = findViewById(R.id.edt_Address);
        btn_saveQueue = findViewById(R.id.btn_saveQueue);

        // Seeds the labels and SelectedDate with today's Persian date, so a profile with no birth
        // date still shows a date. The month label uses the calendar's month name, while
        // SelectedDate uses its month number.
        PersianCalendar persianCalendar = new PersianCalendar();
        txt_day.setText("" + persianCalendar.getPersianDay());
        txt_year.setText("" + persianCalendar.getPersianYear());
        txt_month.setText(persianCalendar.getPersianMonthName());
        SelectedDate = "" + persianCalendar.getPersianYear() + "-" + persianCalendar.getPersianMonth() + "-" + persianCalendar.getPersianDay();

        // Registered before loadData runs, so the setChecked calls made when the profile arrives
        // also update gender through onCheckedChanged.
        gr_fmale.setOnCheckedChangeListener(this);
        gr_male.setOnCheckedChangeListener(this);


        li_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker always opens on today's date, not on the date currently shown in the
                // labels.
                PersianCalendar persianCalendar = new PersianCalendar();
                DatePickerDialog dialog = DatePickerDialog.newInstance(ProfileActivity.this, persianCalendar.getPersianYear(), persianCalendar.getPersianMonth(), persianCalendar.getPersianDay());
                dialog.show(getFragmentManager(), "Datepickerdialog");
            }
        });

        ly_City.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no province has been loaded or picked, the city list opens for province id 1.
                // OstanId then stays 1, and the save request sends that value.
                if (OstanId == 0)
                    OstanId = 1;
                Intent intent = new Intent(getApplicationContext(), CityActivity.class);
                intent.putExtra("OstanId", OstanId);
                startActivityForResult(intent, 2);
            }
        });

        ly_Ostan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), ProvinceActivity.class);
                startActivityForResult(intent, 1);
            }
        });

        // The token is built from the mobile saved under the "Mobile" preference and the device's
        // ANDROID_ID. It must be set before loadData, which sends it, and the same deviceId also
        // goes into the save request.
        String mobile = new SharedPref(getApplicationContext(), "Mobile").GetKeyPref("Mobile");
        final String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        Token = new Utility().CreateToken(getApplicationContext(), deviceId, mobile);


        // Bound before loadData because the image callbacks write into it. A tap opens the
        // cropper, whose result comes back to onActivityResult under
        // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        img_Profile = findViewById(R.id.img_Profile);
        img_Profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CropImage.activity()
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .start(ProfileActivity.this);
            }
        });

        loadData();

        btn_saveQueue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every value is read at click time, so whatever was typed, picked or loaded up to
                // that moment is sent. Prefixing "" turns each Editable into a String.
                UpdateProfileRequest profileRequest = new UpdateProfileRequest();
                profileRequest.setToken(Token);
                profileRequest.setBirthDate(SelectedDate);
                profileRequest.setDeviceId(deviceId);
                profileRequest.setFirstName("" + txt_FirstName.getText());
                profileRequest.setLastName("" + txt_LastName.getText());
                profileRequest.setGender(gender);
                profileRequest.setMobile("" + txt_Mobile.getText());
                profileRequest.setNationalId("" + txt_nationalId.getText());
                profileRequest.setCityId(CityId);
                profileRequest.setOstanId(OstanId);
                profileRequest.setFullAddress("" + edt_Address.getText());
                profileRequest.setPostalCode("" + txt_PostalCode.getText());

                serviceApi.metodsApi.UpdateProfileV3(profileRequest).enqueue(new retrofit2.Callback<UpdateProfileResponse>() {
                    @Override
                    public void onResponse(Call<UpdateProfileResponse> call, Response<UpdateProfileResponse> response) {
                        // An HTTP success can still carry a server error. ErrorId 0 means the
                        // profile was saved and the toast shows the returned ProfileID; any other
                        // id shows the server's error text. A non-success HTTP status shows its
                        // code instead.
                        if (response.isSuccessful()) {
                            UpdateProfileResponse updateProfileResponse = response.body();
                            Errors errors = updateProfileResponse.getErrors();
                            if (errors.getErrorId() == 0) {
                                Toast.makeText(ProfileActivity.this, "اطلاعات پروفایل ثبت شد کد پیگیری : " + updateProfileResponse.getProfileID(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(ProfileActivity.this, "خطا در ثبت اطلاعات :" + errors.getErrorText(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ProfileActivity.this, "خطا در ثبت اطلاعات کد : " + response.code(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateProfileResponse> call, Throwable t) {
                        Toast.makeText(ProfileActivity.this, "خطا در ارتباط با سرور : " + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });


            }
        });

    }

    /**
     * Rebuilds SelectedDate from the picker's values and maps the month index 0 to 11 onto the
     * Persian month names. For example, month 6 puts the seventh name in the label and 6 in
     * SelectedDate. A value outside 0 to 11 leaves the month label empty.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int day) {
        SelectedDate = "" + year + "-" + month + "-" + day;
        String Month = "";

        txt_day.setText("" + day);
        switch (month) {

            case 0:
                Month = "فروردین";
                break;
            case 1:
                Month = "اردیبهشت ";
                break;
            case 2:
                Month = "خرداد";
                break;
            case 3:
                Month = "تیر";
                break;
            case 4:
                Month = "مرداد";
                break;
            case 5:
                Month = "شهریور";
                break;
            case 6:
                Month = "مهر ";
                break;
            case 7:
                Month = "آبان ";
                break;
            case 8:
                Month = "آذر";
                break;
            case 9:
                Month = "دی ";
                break;
            case 10:
                Month = "بهمن ";
                break;
            case 11:
                Month = "اسفند ";
                break;
        }
        txt_month.setText("" + Month);
        txt_year.setText("" + year);
    }

    /**
     * Dispatches on the request code. A null Intent is ignored for every code. For the two
     * pickers, any result other than RESULT_OK changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (data != null) {

            Bundle b = data.getExtras();

            if (requestCode == 2) {
                if (resultCode == RESULT_OK) {
                    if (b != null) {
                        // The picker returns the id as a string extra. Integer.parseInt throws
                        // NumberFormatException if that extra is missing or not a number.
                        CityId = Integer.parseInt(b.getString("CityId"));
                        CityName = b.getString("CityName");
                        txt_CityName.setText(CityName);
                    }
                }
            } else if (requestCode == 1) {
                if (resultCode == RESULT_OK) {
                    if (b != null) {
                        OstanId = Integer.parseInt(b.getString("ProvinceId"));
                        ProvinceName = b.getString("ProvinceName");
                        txt_OstanName.setText(ProvinceName);
                        // The old province's city no longer holds, even if no city is picked.
                        CityId = 0;
                        txt_CityName.setText("");

                        // Picking a province leads straight into the city list for that province
                        // under request code 2, so the two choices are made in sequence.
                        Intent intent = new Intent(getApplicationContext(), CityActivity.class);
                        intent.putExtra("OstanId", OstanId);
                        startActivityForResult(intent, 2);
                    }
                }
            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                // result of the image cropper started from img_Profile
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    resultUri = result.getUri();
                    img_Profile.setImageURI(null);
                    img_Profile.setImageURI(resultUri);

                    // Upload uses the cropped file with the same token as the profile requests;
                    // profile id 0 is sent with it.
                    new Utility().uploadFile(resultUri, getApplicationContext(), 0, Token);
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    // The cropper reports its failure through the ActivityResult, and the toast
                    // shows that exception's message.
                    Exception error = result.getError();
                    Toast.makeText(ProfileActivity.this, "خطا در برش تصویر : " + error.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    Uri resultUri;
    CircleImageView img_Profile;

    /**
     * Only the button that becomes checked updates gender. The call for the button being unchecked
     * is skipped, so each toggle sets gender exactly once.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (buttonView.getId() == R.id.gr_male) {
                gender = 1;
            } else if (buttonView.getId() == R.id.gr_fmale) {
                gender = 0;
            }
        }
    }

    /**
     * Fetches the stored profile with the token and copies each value into the form and into
     * OstanId and CityId. As a result, saving without edits sends back what was loaded.
     */
    private void loadData() {
        ProfileDetailRequest profileRequest = new ProfileDetailRequest();
        profileRequest.setToken(Token);
        serviceApi.metodsApi.GetProfileDetail(profileRequest).enqueue(new retrofit2.Callback<ProfileDetailResponse>() {
            @Override
            public void onResponse(Call<ProfileDetailResponse> call, Response<ProfileDetailResponse> response) {
                if (response.isSuccessful()) {
                    final ProfileDetailResponse profile = response.body();
                    final Errors errors = profile.getErrors();
                    if (errors.getErrorId() == 0) {

                        txt_FirstName.setText(profile.getFirstName());
                        txt_LastName.setText(profile.getLastName());
                        txt_nationalId.setText(profile.getNationalId());
                        txt_Mobile.setText(profile.getMobile());
                        txt_CityName.setText(profile.getCityName());
                        txt_OstanName.setText(profile.getOstanName());
                        OstanId = profile.getOstanId();
                        CityId = profile.getCityId();
                        edt_Address.setText(profile.getFullAddress());
                        txt_PostalCode.setText(profile.getPostalCode());

                        // Gender 0 checks the female button and 1 checks the male one, and each
                        // fires onCheckedChanged. Any other value checks neither, and gender keeps
                        // its current value.
                        switch (profile.getGender()) {
                            case 0:
                                gr_fmale.setChecked(true);
                                break;
                            case 1:
                                gr_male.setChecked(true);
                                break;
                        }

                        // An empty birth date replaces today's seed, so SelectedDate is empty from
                        // here on while the labels still show today. A value with fewer than three
                        // "-" parts throws on dateParts[2].
                        SelectedDate = profile.getBirthDate();
                        if (!TextUtils.isEmpty(SelectedDate)) {
                            // The parts are year, month and day. The month part goes through the
                            // same 0-based table as onDateSet, so a date written by that method
                            // shows the same month name when read back.
                            String[] dateParts = SelectedDate.split("-");

                            txt_year.setText(dateParts[0]);
                            txt_day.setText(dateParts[2]);
                            String Month = "";
                            // Integer.parseInt throws NumberFormatException if the month part is
                            // not numeric.
                            switch (Integer.parseInt(dateParts[1])) {

                                case 0:
                                    Month = "فروردین";
                                    break;
                                case 1:
                                    Month = "اردیبهشت ";
                                    break;
                                case 2:
                                    Month = "خرداد";
                                    break;
                                case 3:
                                    Month = "تیر";
                                    break;
                                case 4:
                                    Month = "مرداد";
                                    break;
                                case 5:
                                    Month = "شهریور";
                                    break;
                                case 6:
                                    Month = "مهر ";
                                    break;
                                case 7:
                                    Month = "آبان ";
                                    break;
                                case 8:
                                    Month = "آذر";
                                    break;
                                case 9:
                                    Month = "دی ";
                                    break;
                                case 10:
                                    Month = "بهمن ";
                                    break;
                                case 11:
                                    Month = "اسفند ";
                                    break;
                            }
                            txt_month.setText(Month);

                        }

                        // The profile's image path is appended to the server base URL plus
                        // "/Userimage/".
                        final String imageBaseUrl = ServiceApi.BASE_URL + "/Userimage/";

                        // fetch downloads the image first, and only on success is it loaded into
                        // img_Profile. On failure the bundled default profile image is set
                        // instead.
                        Picasso.with(getApplicationContext()).load(imageBaseUrl + profile.getImageUrl()).fetch(new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                                Picasso.with(getApplicationContext()).load(imageBaseUrl + profile.getImageUrl()).into(img_Profile);

                            }

                            @Override
                            public void onError() {
                                img_Profile.setImageResource(R.mipmap.profile);
                            }
                        });
                        // The success branch dismisses the dialog here, after the form is filled;
                        // the other branches dismiss it before or after their toasts.
                        pd.dismiss();
                    } else {
                        pd.dismiss();
                        Toast.makeText(ProfileActivity.this, "خطا در دریافت اطلاعات " + errors.getErrorText(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ProfileActivity.this, "خطا در دریافت اطلاعات کد : " + response.code(), Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ProfileDetailResponse> call, Throwable t) {
                Toast.makeText(ProfileActivity.this, "خطا در ارتباط با سرور " + t.getMessage(), Toast.LENGTH_SHORT).show();
                pd.dismiss();
            }
        });
    }

}

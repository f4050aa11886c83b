/*
 * Lets the user book an at-home appointment with an office for one service, picking a date, a
 * province and city, and a map point. onCreate reads the office and service from the launching
 * intent, builds a token from the device id and the saved mobile number, fetches the service
 * details and wires the pickers. The pickers report back through onDateSet and onActivityResult,
 * which fill the fields that the save button later sends. Province and city pickers are chained so
 * that a new province always leads straight into choosing a city.
 */
package com.renvofen.pishkhan_v3.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.text.TextUtils;
import android.widget.Toast;

import com.renvofen.pishkhan_v3.Class.SharedPref;
import com.renvofen.pishkhan_v3.Class.Utility;
import com.renvofen.pishkhan_v3.Dialogs.CityActivity;
import com.renvofen.pishkhan_v3.Dialogs.ProvinceActivity;
import com.renvofen.pishkhan_v3.Models.Errors;
import com.renvofen.pishkhan_v3.Models.QueueResponse;
import com.renvofen.pishkhan_v3.Models.QueueReuest;
import com.renvofen.pishkhan_v3.Models.ServiceDestailsResponse;
import com.renvofen.pishkhan_v3.Models.ServiceDetail;
import com.renvofen.pishkhan_v3.Models.ServiceDetailRequest;
import com.renvofen.pishkhan_v3.R;
import com.renvofen.pishkhan_v3.WebService.ServiceApi;
import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.text.DecimalFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivitySetAtHomeService extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {

    TextView txt_day, txt_month, txt_year;
    Button btn_saveQueue, btn_findAddressOnMap;
    LinearLayout li_date;
    /**
     * Map coordinates stay 0 until PointOnMapActivity returns under request code 55, so a queue
     * saved before that sends 0 for both.
     */
    double lon, lat;
    /**
     * Zero means nothing has been picked yet; the save button sends these values as they are,
     * zeros included.
     */
    int OstanId, CityId;
    /**
     * SelectedDate is what gets sent to the server as the appointment date; ProvinceName and
     * CityName only mirror what the text views show.
     */
    String SelectedDate, ProvinceName, CityName;
    RelativeLayout ly_Ostan, ly_City;
    TextView txt_CityName, txt_OstanName;
    TextView txt_licenseNo, txt_owner, txt_ServiceName;
    CircleImageView img_OfficeOwner;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context makes the ViewPump interceptors apply to every view this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_at_home_service);
        txt_CityName = findViewById(R.id.txt_CityName);
        txt_OstanName = findViewById(R.id.txt_OstanName);

        txt_day = findViewById(R.id.txt_day);
        txt_month = findViewById(R.id.txt_month);
        txt_year = findViewById(R.id.txt_year);
        btn_saveQueue = findViewById(R.id.btn_saveQueue);
        btn_findAddressOnMap = findViewById(R.id.btn_findAddressOnMap);
        btn_findAddressOnMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), PointOnMapActivity.class);
                startActivityForResult(intent, 55);

            }
        });
        // The date defaults to today in the Persian calendar, so saving without opening the picker
        // books for the current day.
        PersianCalendar persianCalendar = new PersianCalendar();
        txt_day.setText(persianCalendar.getPersianDay() + "");
        txt_year.setText(persianCalendar.getPersianYear() + "");
        txt_month.setText(persianCalendar.getPersianMonthName());
        // Year, month index and day are joined with hyphens and no zero padding, so day 7 of month
        // index 3 ends in "-3-7"; onDateSet builds the same shape.
        SelectedDate = persianCalendar.getPersianYear() + "-" + persianCalendar.getPersianMonth() + "-" + persianCalendar.getPersianDay();
        li_date = findViewById(R.id.li_date);
        li_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picker always opens on today, not on a date picked earlier.
                PersianCalendar persianCalendar = new PersianCalendar();

                DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(ActivitySetAtHomeService.this, persianCalendar.getPersianYear(), persianCalendar.getPersianMonth(), persianCalendar.getPersianDay());
                // The picker is shown through the platform fragment manager and reports back
                // through onDateSet on this activity.
                datePickerDialog.show(getFragmentManager(), "Datepickerdialog");
            }
        });
        txt_licenseNo = findViewById(R.id.txt_licenseNo);
        txt_owner = findViewById(R.id.txt_owner);
        txt_ServiceName = findViewById(R.id.txt_ServiceName);
        img_OfficeOwner = findViewById(R.id.img_OfficeOwner);
        String LicenseNo = "";
        String OfficeOwner = "";
        int officeIdExtra = 0;
        int serviceIdExtra = 0;
        String img="";


        // With no extras, both ids stay 0 and the three strings stay empty; if one key is missing
        // from present extras, getInt gives 0 and getString gives null.
        if (getIntent().getExtras() != null) {
            officeIdExtra = getIntent().getExtras().getInt("OfficeId");
            serviceIdExtra = getIntent().getExtras().getInt("ServiceId");
             LicenseNo = (getIntent().getExtras().getString("OfficeCode"));
             OfficeOwner = (getIntent().getExtras().getString("OfficeOwner"));
             img = (getIntent().getExtras().getString("ImageUrl"));

        }
        // These final copies let the anonymous callbacks below capture values that were set inside
        // the if block.
        final int ServiceId = serviceIdExtra;
        final int OfficeId = officeIdExtra;
        final String finalImg = img;
        final String finalLicenseNo = LicenseNo;
        final String finalOfficeOwner = OfficeOwner;
         // One ServiceApi instance and one token serve both the detail request here and every
         // later save, so the token is built only once per activity instance.
         final ServiceApi serviceApi = new ServiceApi(getApplicationContext());
        SharedPref sharedPref = new SharedPref(getApplicationContext(), "Mobile");
        final String mobile = sharedPref.GetKeyPref("Mobile");
        String AndroidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // The token is built from the device's ANDROID_ID and the mobile number saved under
        // "Mobile".
        final String token = new Utility().CreateToken(getApplicationContext(), AndroidId, mobile);

        ServiceDetailRequest req = new ServiceDetailRequest();
        req.setToken(token);
        req.setServiceId(ServiceId);

        Call<ServiceDestailsResponse> call = serviceApi.metodsApi.ApiGetServicesDetail(req);
        call.enqueue(new Callback<ServiceDestailsResponse>() {
            @Override
            public void onResponse(Call<ServiceDestailsResponse> call, Response<ServiceDestailsResponse> response) {

                if (response.isSuccessful()) {

                    ServiceDestailsResponse resDetail = response.body();
                    // Office and service details are shown only when the server reports error id
                    // 0. Any other result leaves the views as they are in the layout, and a
                    // transport failure is shown by its message.
                    if (resDetail.getErrors().getErrorId() == 0) {
                        ServiceDetail ser = resDetail.getServiceDetail();
                        // The pattern groups digits in threes, so 1234567 formats as "1,234,567".
                        DecimalFormat format = new DecimalFormat("#,###,###");
                        String price = format.format(ser.getPrice());

                        // The owner and licence number come from the intent, not the response, but
                        // are shown only once the detail call succeeds.
                        txt_owner.setText(finalOfficeOwner);
                        txt_licenseNo.setText(finalLicenseNo);
                        txt_ServiceName.setText(ser.getServiceName());
                        // Fetching first checks that the image can load. Only then is it bound to
                        // the view, and on error, or for an office without an image, the default
                        // profile image is shown.
                        if (TextUtils.isEmpty(finalImg)) {
                            img_OfficeOwner.setImageResource(R.mipmap.profile);
                        } else {
                            Picasso.with(getApplicationContext()).load(finalImg).fetch(new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {
                                    Picasso.with(getApplicationContext()).load(finalImg).into(img_OfficeOwner);
                                }

                                @Override
                                public void onError() {
                                    img_OfficeOwner.setImageResource(R.mipmap.profile);
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ServiceDestailsResponse> call, Throwable t) {
                // Only a transport failure reaches here; an HTTP error status falls through
                // onResponse without any message.
                Toast.makeText(ActivitySetAtHomeService.this, "خطا در دریافت اطلاعات از سرور : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        ly_Ostan = findViewById(R.id.ly_Ostan);
        ly_City = findViewById(R.id.ly_City);
        ly_City.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no province chosen yet, province id 1 is used for the city list, and it
                // stays set, so a later save sends OstanId 1 instead of 0.
                if(OstanId == 0){
                    OstanId = 1;
                }
                Intent intentDialog = new Intent(getApplicationContext(), CityActivity.class);
                intentDialog.putExtra("OstanId", OstanId);
                // Request code 2 routes the picked city to the first case in onActivityResult.
                startActivityForResult(intentDialog, 2);
            }
        });
        ly_Ostan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intentDialog = new Intent(getApplicationContext(), ProvinceActivity.class);
                // Request code 1 routes the picked province to onActivityResult, which then opens
                // the city picker by itself.
                startActivityForResult(intentDialog, 1);
            }
        });

        btn_saveQueue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every field is read at click time, so the request carries whatever date, place
                // and coordinates were last chosen, zeros for any never chosen.
                QueueReuest req = new QueueReuest();
                req.setFaDate(SelectedDate);
                req.setOfficeId(OfficeId);
                req.setToken(token);
                req.setServiceId(ServiceId);
                req.setOstanId(OstanId);
                req.setCityId(CityId);
                req.setLat(lat);
                req.setLon(lon);
                Call<QueueResponse> call = serviceApi.metodsApi.ApiSaveQueue(req);
                call.enqueue(new Callback<QueueResponse>() {
                    @Override
                    public void onResponse(Call<QueueResponse> call, Response<QueueResponse> response) {

                        // Three outcomes are told apart: a non-2xx HTTP status shows its code, a
                        // server error id other than 0 shows the server's error text, and error id
                        // 0 shows the follow-up code in a dialog.
                        if (response.isSuccessful()) {
                            QueueResponse res = response.body();
                            Errors error = res.getErrors();
                            if (error.getErrorId() == 0) {

                                // The follow-up code returned by the server is the only
                                // confirmation the user gets; dismissing the dialog leaves the
                                // activity open with its fields unchanged, so pressing save again
                                // sends a second request.
                                AlertDialog confirmation = new AlertDialog.Builder(ActivitySetAtHomeService.this)
                                        .setTitle("تاییدیه نوبت اینترنتی")
                                        .setMessage("کد پیگیری شما :" + res.getFollowCode())
                                        .setIcon(R.mipmap.pishkhanlogo)
                                        .setPositiveButton("تایید", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                dialog.dismiss();
                                            }
                                        }).create();
                                confirmation.show();

                            } else {
                                Toast.makeText(ActivitySetAtHomeService.this, "خطا در دریافت اطلاعات : " + error.getErrorText(), Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(ActivitySetAtHomeService.this, "خطا در دریافت اطلاعات کد : " + response.code(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<QueueResponse> call, Throwable t) {

                        // Network or parsing failures land here and show the exception message in
                        // a short toast.
                        Toast.makeText(ActivitySetAtHomeService.this, "خطا در دریافت اطلاعات از سرور : " + t.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                });


            }
        });

    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is stored as given, so the sent date uses the same zero-based month index
        // that the picker reports.
        SelectedDate = year + "-" + monthOfYear + "-" + dayOfMonth;
        txt_day.setText(dayOfMonth + "");

        String month = "";
        // The switch maps the zero-based month index 0 to 11 onto the month names; any other value
        // leaves the month text empty.
        switch (monthOfYear) {
            case 0:
                month = "فروردین";
                break;
            case 1:
                month = "اردیبهشت ";
                break;
            case 2:
                month = "خرداد";
                break;
            case 3:
                month = "تیر";
                break;
            case 4:
                month = "مرداد";
                break;
            case 5:
                month = "شهریور";
                break;
            case 6:
                month = "مهر ";
                break;
            case 7:
                month = "آبان ";
                break;
            case 8:
                month = "آذر";
                break;
            case 9:
                month = "دی ";
                break;
            case 10:
                month = "بهمن ";
                break;
            case 11:
                month = "اسفند ";
                break;
        }
        txt_month.setText(month);
        txt_year.setText(year + "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A result without data is ignored for every request code, so backing out of a picker
        // leaves the earlier choice in place.
        if (data != null) {
            Bundle extra = data.getExtras();

            // Request codes 1, 2 and 55 are the ones started from this activity for province, city
            // and map point.
            switch (requestCode) {
                case 2:

                    if (resultCode == RESULT_OK) {
                        if (extra != null) {
                            // The picker returns ids as strings, and Integer.parseInt throws
                            // NumberFormatException if the string is null or not a whole number.
                            CityId = Integer.parseInt(extra.getString("CityId"));
                            CityName = extra.getString("CityName");
                            txt_CityName.setText(CityName);

                        }
                    }
                    break;
                case 1:
                    if (resultCode == RESULT_OK) {
                        if (extra != null) {
                            // Choosing a province replaces OstanId, which the next city picker
                            // then uses to list that province's cities.
                            OstanId = Integer.parseInt(extra.getString("ProvinceId"));
                            ProvinceName = extra.getString("ProvinceName");
                            txt_OstanName.setText(ProvinceName);
                            // The old province's city no longer holds, even if no city is picked.
                            CityId = 0;
                            txt_CityName.setText("");

                            // Opening the city picker right away means a new province is followed
                            // directly by a choice of city, under request code 2.
                            Intent intentDialogCity = new Intent(getApplicationContext(), CityActivity.class);
                            intentDialogCity.putExtra("OstanId", OstanId);
                            startActivityForResult(intentDialogCity, 2);
                        }
                    }
                    break;
                // The map result is read without checking resultCode; it only needs non-null data
                // with extras.
                case 55:
                    if (extra != null) {

                        // getDouble returns 0.0 when a key is missing, so a result without "Lat"
                        // or "Lon" resets that coordinate to 0.
                        lat = extra.getDouble("Lat");
                        lon = extra.getDouble("Lon");
                    }
                    break;

            }

        }
    }
}

/*
 * Fills the office and service card from the launching intent and from ApiGetServicesDetail. The
 * chosen Persian date is kept in SelectedDate as year-month-day text. On the save button that date
 * goes to ApiSaveQueue with the office id, the service id and a device token. The date starts as
 * today and is replaced by onDateSet whenever the picker returns, so the save click always reads
 * the latest pick. A successful save writes a QueueDBResponse row to PishkhanDatabase and shows
 * the server's follow code in a dialog. Every save error ends in a toast, while the details call
 * leaves the card as laid out on an error id or an unsuccessful response.
 */
package com.renvofen.pishkhan_v3.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvofen.pishkhan_v3.Class.SharedPref;
import com.renvofen.pishkhan_v3.Class.Utility;
import com.renvofen.pishkhan_v3.DataBase.PishkhanDatabase;
import com.renvofen.pishkhan_v3.Models.Errors;
import com.renvofen.pishkhan_v3.Models.QueueDBResponse;
import com.renvofen.pishkhan_v3.Models.QueueResponse;
import com.renvofen.pishkhan_v3.Models.QueueReuest;
import com.renvofen.pishkhan_v3.Models.ServiceDestailsResponse;
import com.renvofen.pishkhan_v3.Models.ServiceDetailRequest;
import com.renvofen.pishkhan_v3.R;
import com.renvofen.pishkhan_v3.WebService.ServiceApi;
import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for booking an internet queue turn: shows the office and service, lets the user pick a
 * Persian date, then saves the turn on the server and keeps it on the device.
 */
public class ActivitySetInternetQueue extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {

    /**
     * Date parts as shown to the user; onCreate sets them to today and onDateSet overwrites them
     * with the picked date.
     */
    TextView txt_day, txt_month, txt_year;
    Button btn_saveQueue;
    LinearLayout li_date;
    /**
     * Date sent as FaDate when saving, as year-month-day with no zero padding; onCreate and
     * onDateSet write it, and only the save click reads it.
     */
    String SelectedDate;
    TextView txt_licenseNo, txt_owner, txt_ServiceName;
    CircleImageView img_OfficeOwner;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_internet_queue);

        txt_day = findViewById(R.id.txt_day);
        txt_month = findViewById(R.id.txt_month);
        txt_year = findViewById(R.id.txt_year);
        btn_saveQueue = findViewById(R.id.btn_saveQueue);
        // Today's Persian date fills the three labels and SelectedDate, so a save without opening
        // the picker books today.
        PersianCalendar persianCalendar = new PersianCalendar();
        txt_day.setText(persianCalendar.getPersianDay() + "");
        txt_year.setText(persianCalendar.getPersianYear() + "");
        txt_month.setText(persianCalendar.getPersianMonthName());
        // The month is kept counted from 1, as it is shown in the list of turns.
        SelectedDate = persianCalendar.getPersianYear() + "-" + (persianCalendar.getPersianMonth() + 1) + "-" + persianCalendar.getPersianDay();
        li_date = findViewById(R.id.li_date);
        li_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picker always opens on today's date, not on the last pick; its result comes
                // back through onDateSet because this activity is the listener.
                PersianCalendar persianCalendar = new PersianCalendar();
                DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(ActivitySetInternetQueue.this, persianCalendar.getPersianYear(), persianCalendar.getPersianMonth(), persianCalendar.getPersianDay());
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
        String img = "";

        // Without extras the ids stay 0 and the texts stay empty; with extras, a missing string
        // key gives null, which TextUtils.isEmpty below treats like an empty image address.
        if (getIntent().getExtras() != null) {
            officeIdExtra = getIntent().getExtras().getInt("OfficeId");
            serviceIdExtra = getIntent().getExtras().getInt("ServiceId");
            LicenseNo = (getIntent().getExtras().getString("OfficeCode"));
            OfficeOwner = (getIntent().getExtras().getString("OfficeOwner"));
            img = (getIntent().getExtras().getString("ImageUrl"));
        }
        // Final copies so the anonymous callbacks and the click listener below can capture these
        // values.
        final int ServiceId = serviceIdExtra;
        final int OfficeId = officeIdExtra;
        final String finalImg = img;
        final String finalLicenseNo = LicenseNo;
        final String finalOfficeOwner = OfficeOwner;
        final ServiceApi serviceApi = new ServiceApi(getApplicationContext());
        // The token joins the mobile number stored under the Mobile key with the device's
        // ANDROID_ID, and both server calls on this screen reuse it.
        SharedPref sharedPref = new SharedPref(getApplicationContext(), "Mobile");
        final String mobile = sharedPref.GetKeyPref("Mobile");
        String AndroidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        final String token = new Utility().CreateToken(getApplicationContext(), AndroidId, mobile);

        ServiceDetailRequest req = new ServiceDetailRequest();
        req.setToken(token);
        req.setServiceId(ServiceId);

        // Loads the service name; the owner and licence number come from the intent but are shown
        // only once this call returns error id 0.
        Call<ServiceDestailsResponse> call = serviceApi.metodsApi.ApiGetServicesDetail(req);
        call.enqueue(new Callback<ServiceDestailsResponse>() {
            @Override
            public void onResponse(Call<ServiceDestailsResponse> call, Response<ServiceDestailsResponse> response) {

                if (response.isSuccessful()) {

                    ServiceDestailsResponse resDetail = response.body();
                    if (resDetail.getErrors().getErrorId() == 0) {
                        txt_owner.setText(finalOfficeOwner);
                        txt_licenseNo.setText(finalLicenseNo);
                        txt_ServiceName.setText(resDetail.getServiceDetail().getServiceName());
                        // An empty or null address shows the bundled profile image without any
                        // network request.
                        if (TextUtils.isEmpty(finalImg)) {
                            img_OfficeOwner.setImageResource(R.mipmap.profile);
                        } else {
                            // fetch only downloads into Picasso's cache; the second load in
                            // onSuccess then places the image in the view, and onError falls back
                            // to the profile image.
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
                Toast.makeText(ActivitySetInternetQueue.this, "خطا در دریافت اطلاعات از سرور : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        btn_saveQueue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Built at click time so it carries the date selected at that moment; final
                // because the callback reads its FaDate back for the stored row.
                final QueueReuest req = new QueueReuest();
                req.setFaDate(SelectedDate);
                req.setOfficeId(OfficeId);
                req.setToken(token);
                req.setServiceId(ServiceId);
                Call<QueueResponse> call = serviceApi.metodsApi.ApiSaveQueue(req);
                call.enqueue(new Callback<QueueResponse>() {
                    @Override
                    public void onResponse(Call<QueueResponse> call, Response<QueueResponse> response) {

                        if (response.isSuccessful()) {
                            QueueResponse res = response.body();
                            Errors error = res.getErrors();
                            // Error id 0 means the server accepted the turn; any other id shows
                            // the server's error text and stores nothing.
                            if (error.getErrorId() == 0) {

                                // The turn is kept on the device for the list of turns.
                                QueueDBResponse queue = new QueueDBResponse();
                                // The row keeps the ids and the follow code as strings, and the
                                // status is the fixed text that every newly saved turn gets.
                                queue.setFollowCode(String.valueOf(res.getFollowCode()));
                                queue.setFaDate(req.getFaDate());
                                queue.setOfficeId(String.valueOf(OfficeId));
                                queue.setServiceId(String.valueOf(ServiceId));
                                queue.setStatus("ثبت شده");
                                // The database is opened for this single insert and closed right
                                // after it.
                                PishkhanDatabase db = PishkhanDatabase.open(getApplicationContext());
                                db.queueDao().insert(queue);
                                db.close();

                                AlertDialog confirmation = new AlertDialog.Builder(ActivitySetInternetQueue.this)
                                        .setTitle("تاییدیه نوبت اینترنتی")
                                        .setMessage("کد پیگیری شما :" + res.getFollowCode())
                                        .setIcon(R.mipmap.pishkhanlogo)
                                        .setPositiveButton("تایید", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                dialog.dismiss();
                                            }
                                        }).create();
                                // The dialog's only button just dismisses it, and the screen stays
                                // open for another booking.
                                confirmation.show();

                            } else {
                                Toast.makeText(ActivitySetInternetQueue.this, "خطا در دریافت اطلاعات : " + error.getErrorText(), Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            // The HTTP status code is shown, for example 500 for a server error.
                            Toast.makeText(ActivitySetInternetQueue.this, "خطا در دریافت اطلاعات کد : " + response.code(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<QueueResponse> call, Throwable t) {

                        Toast.makeText(ActivitySetInternetQueue.this, "خطا در دریافت اطلاعات از سرور : " + t.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                });
            }
        });
    }

    /**
     * Called by the picker when the user confirms, overwriting both the labels and SelectedDate.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear counts from 0 (Farvardin).
        SelectedDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
        txt_day.setText(dayOfMonth + "");
        // monthOfYear indexes this twelve-name table from 0, so monthOfYear 6 with day 9 gives
        // SelectedDate Y-7-9 and shows the seventh name.
        txt_month.setText(new String[]{"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
                "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"}[monthOfYear]);
        txt_year.setText(year + "");
    }
}

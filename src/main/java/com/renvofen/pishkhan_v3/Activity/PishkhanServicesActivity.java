/*
 * Loads the services available to the user from the server and lists them in a RecyclerView, with
 * a search box that narrows the list as the user types. onCreate shows a progress dialog, builds
 * the token from the stored mobile number and the device's ANDROID_ID, and enqueues the request.
 * The response callback stores the full list in allServices and sets up the RecyclerView, and
 * every outcome dismisses the dialog. Each text change calls filter, which rebuilds the shown list
 * from allServices, so a search always runs against the last successful load.
 */
package com.renvofen.pishkhan_v3.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.renvofen.pishkhan_v3.Adapters.PishkhanServiceAdapter;
import com.renvofen.pishkhan_v3.Class.ClickListener;
import com.renvofen.pishkhan_v3.Class.RecyclerTouchListener;
import com.renvofen.pishkhan_v3.Class.SharedPref;
import com.renvofen.pishkhan_v3.Class.Utility;
import com.renvofen.pishkhan_v3.Models.Errors;
import com.renvofen.pishkhan_v3.Models.Service;
import com.renvofen.pishkhan_v3.Models.ServiceResponse;
import com.renvofen.pishkhan_v3.Models.ServicesRequest;
import com.renvofen.pishkhan_v3.R;
import com.renvofen.pishkhan_v3.WebService.ServiceApi;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PishkhanServicesActivity extends AppCompatActivity {
    List<Service> allServices;
    ProgressDialog pd;
    TextView txt_Pagetitle, txt_Pageback;
    RecyclerView recyclerView;
    EditText inputSearch;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pishkhan_services);

        recyclerView = findViewById(R.id.recycler_view);
        inputSearch = findViewById(R.id.inputSearch);
        // TYPE_NULL keeps the keyboard from opening when the field first gets focus; the click
        // handler below switches it to normal text entry.
        inputSearch.setInputType(InputType.TYPE_NULL);
        inputSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputSearch.setInputType(InputType.TYPE_CLASS_TEXT);
            }
        });
        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, deletions included, so clearing the box calls filter with
                // empty text.
                filter(editable.toString());
            }
        });

        pd = new ProgressDialog(PishkhanServicesActivity.this);
        pd.setProgress(R.drawable.loading);
        pd.setMessage("در حال دريافت اطلاعات ...");
        pd.show();

        String mobile = new SharedPref(getApplicationContext(), "Mobile").GetKeyPref("Mobile");
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // The same token scheme as the other screens: the stored mobile number combined with the
        // device's ANDROID_ID.
        String token = new Utility().CreateToken(getApplicationContext(), deviceId, mobile);

        ServicesRequest request = new ServicesRequest();
        request.setToken(token);

        ServiceApi serviceApi = new ServiceApi(getApplicationContext());
        // The request is asynchronous; until it succeeds, allServices stays null and the list
        // stays empty.
        serviceApi.metodsApi.GetPishkhanServicesByOrg(request).enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                if (response.isSuccessful()) {
                    ServiceResponse serviceResponse = response.body();

                    Errors errors = serviceResponse.getErrors();
                    if (errors.getErrorId() == 0) {
                        // Kept for filter, which always searches this full list and not the one
                        // currently shown.
                        allServices = serviceResponse.getServices();
                        PishkhanServiceAdapter mAdapter = new PishkhanServiceAdapter(allServices);
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                        recyclerView.setLayoutManager(mLayoutManager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        // The divider belongs to the RecyclerView, so it stays when filter later
                        // swaps in new adapters and layout managers.
                        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
                        recyclerView.setAdapter(mAdapter);
                        // Dismissed once the list is attached; the touch listener is added after
                        // this.
                        pd.dismiss();

                        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new ClickListener() {
                            @Override
                            public void onClick(View view, final int position) {
                                TextView OfficeId = view.findViewById(R.id.OfficeId);
                            }

                            @Override
                            public void onLongClick(View view, int position) {

                            }
                        }));

                    } else {
                        Toast.makeText(PishkhanServicesActivity.this, "خطا  : " + errors.getErrorText(), Toast.LENGTH_SHORT).show();
                        pd.dismiss();
                    }
                } else {
                    Toast.makeText(PishkhanServicesActivity.this, "خطا در دریافت اطلاعات کد  : " + response.code(), Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ServiceResponse> call, Throwable t) {
                Toast.makeText(PishkhanServicesActivity.this, "خطا در ارتباط با سرور  : " + t.getMessage(), Toast.LENGTH_SHORT).show();
                pd.dismiss();
            }
        });
    }

    /**
     * Builds a fresh list of the services whose service name or organisation name contains text,
     * using case-sensitive String.contains; empty text matches every service and so restores the
     * full list.
     */
    void filter(String text) {
        List<Service> temp = new ArrayList<>();
        // Before the list has loaded, allServices is null. The resulting exception is
        // caught and shown as a toast instead of crashing.
        try {
            for (Service d : allServices) {
                if (d.getServiceName().contains(text) || d.getOrgName().contains(text)) {
                    temp.add(d);
                }
            }

            // A new adapter and layout manager are installed on each call rather than updating the
            // existing adapter's data.
            PishkhanServiceAdapter mAdapter = new PishkhanServiceAdapter(temp);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);
        } catch (Exception e) {
            Toast.makeText(this, "Error : " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}

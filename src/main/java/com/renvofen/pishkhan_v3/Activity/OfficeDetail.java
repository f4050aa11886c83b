/*
 * Shows one office's details fetched from the web service, with its location on a map. onCreate
 * builds a request from the OfficeId extra and a token made from the device ID and the stored
 * mobile number, then shows a progress dialog and enqueues the call. The callback fills the text
 * views and rating and parses the coordinates into lat and lon. Only then does it ask the MapView
 * for its map, so onMapReady places the marker from those fields. The MapView is created at the
 * end of onCreate, the lifecycle calls below are forwarded to it, and its state is saved and
 * restored under MAP_VIEW_BUNDLE_KEY.
 */
package com.renvofen.pishkhan_v3.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.renvofen.pishkhan_v3.Class.SharedPref;
import com.renvofen.pishkhan_v3.Class.Utility;
import com.renvofen.pishkhan_v3.Models.Errors;
import com.renvofen.pishkhan_v3.Models.Office;
import com.renvofen.pishkhan_v3.Models.OfficeDetailResponse;
import com.renvofen.pishkhan_v3.Models.OfiiceDetailRequest;
import com.renvofen.pishkhan_v3.R;
import com.renvofen.pishkhan_v3.WebService.ServiceApi;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfficeDetail extends AppCompatActivity implements OnMapReadyCallback {
    MapView mMapView;
    private GoogleMap mGoogleMap;
    /**
     * Used only as the key of the nested Bundle that holds the MapView's saved state, written in
     * onSaveInstanceState and read back in onCreate.
     */
    private static final String MAP_VIEW_BUNDLE_KEY =  "YOUR_MAPS_API_KEY";
    TextView txt_owner;
    TextView txt_licenseNo;
    TextView txt_OstanName;
    TextView txt_CityName;
    TextView txt_address;
    TextView txt_Tel;
    Button btn_Survey;
    ImageView img_Profile;
    int OfficeId=0;
    ProgressDialog pd;
    /**
     * Office coordinates, set by the response callback before getMapAsync is called and read by
     * onMapReady.
     */
    float lat=0,  lon=0;
    RatingBar officeRate_value;
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_office_detail);
        txt_owner=findViewById(R.id.txt_owner);
        txt_licenseNo=findViewById(R.id.txt_licenseNo);
         txt_OstanName=findViewById(R.id.txt_OstanName);
         txt_CityName=findViewById(R.id.txt_CityName);
         txt_address=findViewById(R.id.txt_address);
         txt_Tel=findViewById(R.id.txt_Tel);
        btn_Survey=findViewById(R.id.btn_Survey);
        officeRate_value=findViewById(R.id.officeRate_value);
        // tint the filled stars of the rating bar
        LayerDrawable layerDrawable = (LayerDrawable) officeRate_value.getProgressDrawable();
        // Index 2 is the progress layer of the rating bar's layered drawable; the background and
        // secondary layers at 0 and 1 keep their own colours.
        Drawable filledStars = layerDrawable.getDrawable(2);
        filledStars.setColorFilter(Color.parseColor("#febd00"), PorterDuff.Mode.SRC_ATOP);


        pd = new ProgressDialog(OfficeDetail.this);
        pd.setProgress(R.drawable.loading);
        pd.setMessage("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u064a\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a ...");
        // Every outcome of the request below dismisses the dialog: success, a server-reported
        // error, a non-2xx status or a network failure.
        pd.show();

        String mobile = new SharedPref(getApplicationContext(), "Mobile").GetKeyPref("Mobile");
        Bundle bundle = getIntent().getExtras();
        // Stays 0 when the activity starts without extras, and getInt also returns 0 when the
        // extras lack OfficeId, so in either case the request goes out with ID 0.
        int officeId = 0;
        if (bundle != null)
        {
            officeId=bundle.getInt("OfficeId");
        }
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // The token is built by Utility from this device's ANDROID_ID and the mobile number saved
        // under the Mobile preference key, and is sent together with the office ID.
        String token = new Utility().CreateToken(getApplicationContext(), deviceId, mobile);
        ServiceApi serviceApi=new ServiceApi(getApplicationContext());
        OfiiceDetailRequest request=new OfiiceDetailRequest();
        request.setToken(token);
        request.setOfficeID(officeId);
        // Retrofit delivers this callback on the main thread after onCreate has returned, so
        // mMapView, assigned at the end of onCreate, is already set when the callback uses it.
        serviceApi.metodsApi.GetOfficeDetail(request).enqueue(new Callback<OfficeDetailResponse>() {
            @Override
            public void onResponse(Call<OfficeDetailResponse> call, Response<OfficeDetailResponse> response) {
                if (response.isSuccessful()) {
                    final OfficeDetailResponse result = response.body();
                    Errors errors = result.getErrors();
                    // An errorId of 0 marks success; any other value is shown with the server's
                    // error text, and no fields are filled.
                    if (errors.getErrorId() == 0) {
                        final Office office = result.getOffice();
                        txt_owner.setText(office.getModir_fname()+" "+office.getModir_lname());
                        txt_OstanName.setText(office.getProvince_name());
                        txt_CityName.setText(office.getCity_name());
                        txt_address.setText(office.getAddress());
                        txt_licenseNo.setText(office.getOffice_code());
                        // Phone and fax share one view, on separate lines.
                        txt_Tel.setText(office.getTel()+"\n"+office.getFax());
                        officeRate_value.setRating(office.getOfficeRate());
                        // Coordinates arrive as strings. An office with no usable coordinates
                        // shows its details without a marker.
                        try {
                            lat = Float.parseFloat(office.getLat());
                            lon = Float.parseFloat(office.getLong());
                            // The map is asked for only once the coordinates are known, so
                            // onMapReady places the marker at the office.
                            mMapView.getMapAsync(OfficeDetail.this);
                        } catch (NumberFormatException | NullPointerException e) {
                            // the map stays without a marker
                        }
                        // The survey button gets its listener here, only after a successful load,
                        // so every extra it sends comes from the loaded office.
                        btn_Survey.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent=new Intent(getApplicationContext(),SurveyActivity.class);
                                // The OfficeId extra carries the office code string, not the
                                // numeric ID used in the request above.
                                intent.putExtra("OfficeId",office.getOffice_code());
                                intent.putExtra("Owner",office.getModir_fname()+" "+office.getModir_lname());
                                // Stored as a double extra, so the receiving screen has to read it
                                // back as a double.
                                intent.putExtra("Rating",(double) office.getOfficeRate());
                                intent.putExtra("ImageUrl",office.getImageUrl());
                                startActivity(intent);
                            }
                        });
                        pd.dismiss();
                    } else {
                        Toast.makeText(OfficeDetail.this, "\u062e\u0637\u0627 : " + errors.getErrorText(), Toast.LENGTH_SHORT).show();
                        pd.dismiss();
                    }
                } else {
                    Toast.makeText(OfficeDetail.this, "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 " + response.code(), Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            }
            @Override
            public void onFailure(Call<OfficeDetailResponse> call, Throwable t) {
                Toast.makeText(OfficeDetail.this, "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637\u06cc \u0634\u0628\u06a9\u0647 " + t.getMessage(), Toast.LENGTH_SHORT).show();
                pd.dismiss();
            }
        });



        // On first launch there is no saved state, and the MapView is created with a null bundle.
        Bundle mapViewBundle = null;
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle(MAP_VIEW_BUNDLE_KEY);
        }
        mMapView = findViewById(R.id.mapview);
        mMapView.onCreate(mapViewBundle);
    }
    @Override
    public void onResume() {
        // The MapView is driven by its host's lifecycle; onPause, onDestroy, onLowMemory and
        // onSaveInstanceState below forward their events the same way.
        mMapView.onResume();
        super.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Reuses the nested bundle if outState already holds one, otherwise creates and attaches
        // it, so the MapView writes into the same bundle that onCreate reads.
        Bundle mapViewBundle = outState.getBundle(MAP_VIEW_BUNDLE_KEY);
        if (mapViewBundle == null) {
            mapViewBundle = new Bundle();
            outState.putBundle(MAP_VIEW_BUNDLE_KEY, mapViewBundle);
        }

        mMapView.onSaveInstanceState(mapViewBundle);
    }
    @Override
    public void onMapReady(GoogleMap map) {
        mGoogleMap=map;


        // With a minimum zoom of 18, the user can zoom in around the office but never out beyond
        // 18.
        mGoogleMap.setMinZoomPreference(18);
        mGoogleMap.getUiSettings().setZoomControlsEnabled(true);
        // The float fields widen to double; because the map is requested only after both values
        // parse, this path never places the marker at the 0,0 defaults.
        LatLng officePosition = new LatLng(lat, lon);
        MarkerOptions markerOptions = new MarkerOptions();

        markerOptions.position(officePosition);

        // Clearing first removes any marker from an earlier call, leaving only this office's
        // marker.
        mGoogleMap.clear();

        mGoogleMap.animateCamera(CameraUpdateFactory
                .newLatLng(officePosition));

        map.addMarker(markerOptions);
        // moveCamera jumps straight to the office, ending the animation started above toward the
        // same target.
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(officePosition));
    }
    /**
     * Closes this screen, returning to the previous one on the back stack.
     */
    public void back(View view) {
        this.finish();
    }
}

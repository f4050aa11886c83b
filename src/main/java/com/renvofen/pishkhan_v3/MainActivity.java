/*
 * Builds one token and one ServiceApi in onCreate and starts two independent asynchronous
 * requests, one for the main menu and one for the slides. Only the menu callbacks dismiss the
 * progress dialog. So the dialog closes when the menu arrives or fails, whatever state the slides
 * are in. Each slide is appended to li_slides as its own view. The options menu has one item, and
 * it opens ProfileActivity.
 */
package com.renvofen.pishkhan_v3;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvofen.pishkhan_v3.Activity.ProfileActivity;
import com.renvofen.pishkhan_v3.Adapters.MainMenuAdapter;
import com.renvofen.pishkhan_v3.Class.SharedPref;
import com.renvofen.pishkhan_v3.Class.Utility;
import com.renvofen.pishkhan_v3.Models.Errors;
import com.renvofen.pishkhan_v3.Models.MenuRequest;
import com.renvofen.pishkhan_v3.Models.MenuResponse;
import com.renvofen.pishkhan_v3.Models.SliderListResponse;
import com.renvofen.pishkhan_v3.Models.SliderRequest;
import com.renvofen.pishkhan_v3.Models.SliderResponse;
import com.renvofen.pishkhan_v3.WebService.ServiceApi;
import com.squareup.picasso.Picasso;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The home screen: the slides above the main menu grid; the options menu opens the profile.
 */
public class MainActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    LinearLayout li_slides;
    ProgressDialog pd;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        pd = new ProgressDialog(MainActivity.this);
        pd.setProgress(R.drawable.loading);
        pd.setMessage("در حال دریافت اطلاعات ...");
        pd.show();

        recyclerView = findViewById(R.id.recycler_view);
        li_slides = findViewById(R.id.li_slides);

        String mobile = new SharedPref(getApplicationContext(), "Mobile").GetKeyPref("Mobile");
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String token = new Utility().CreateToken(getApplicationContext(), deviceId, mobile);
        ServiceApi serviceApi = new ServiceApi(getApplicationContext());

        MenuRequest menuRequest = new MenuRequest();
        menuRequest.setToken(token);
        menuRequest.setProfileId(0);
        serviceApi.metodsApi.GetMainMenuItems(menuRequest).enqueue(new Callback<MenuResponse>() {
            @Override
            public void onResponse(Call<MenuResponse> call, Response<MenuResponse> response) {
                if (response.isSuccessful()) {
                    MenuResponse result = response.body();
                    Errors errors = result.getError();
                    if (errors.getErrorId() == 0) {
                        // The screen density is passed in so the adapter can convert its sizes to
                        // pixels.
                        MainMenuAdapter adapter = new MainMenuAdapter(result.getMenuItems(), MainActivity.this, getResources().getDisplayMetrics().density);
                        // A grid of three columns, so seven items fill three rows, the last
                        // holding one.
                        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
                        recyclerView.setAdapter(adapter);
                    } else {
                        Toast.makeText(MainActivity.this, "خطا در دریافت اطلاعات : " + errors.getErrorText(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MainActivity.this, "خطا در دریافت اطلاعات کد: " + response.code(), Toast.LENGTH_SHORT).show();
                }
                // This dismiss after every response outcome, together with the one in onFailure,
                // is the only thing that closes the dialog.
                pd.dismiss();
            }

            @Override
            public void onFailure(Call<MenuResponse> call, Throwable t) {
                Toast.makeText(MainActivity.this, "خطا در ارتباط با سرور :  " + t.getMessage(), Toast.LENGTH_SHORT).show();
                pd.dismiss();
            }
        });

        SliderRequest sliderRequest = new SliderRequest();
        sliderRequest.setToken(token);
        // Queued right after the menu call without waiting for it; the two replies can arrive in
        // either order.
        serviceApi.metodsApi.GetSlides(sliderRequest).enqueue(new Callback<SliderListResponse>() {
            @Override
            public void onResponse(Call<SliderListResponse> call, Response<SliderListResponse> response) {
                // The && means the body is read only after isSuccessful passes.
                if (response.isSuccessful() && response.body().getErrors().getErrorId() == 0) {
                    for (SliderResponse slide : response.body().getSliderResponse()) {
                        addSlide(slide);
                    }
                } else {
                    // The toast carries the server's error text after an HTTP success, and the
                    // HTTP status code otherwise.
                    Toast.makeText(MainActivity.this, "خطا در دریافت اسلایدها : " + (response.isSuccessful() ? response.body().getErrors().getErrorText() : response.code()), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SliderListResponse> call, Throwable t) {
                // A slides failure does not touch the dialog; that is left to the menu callback.
                Toast.makeText(MainActivity.this, "خطا در ارتباط با سرور :  " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** One slide: its image above its description. */
    private void addSlide(SliderResponse slide) {
        // Each slide is 300 dp wide: at density 2.0 that is 600 px.
        int width = (int) (300 * getResources().getDisplayMetrics().density);
        LinearLayout li = new LinearLayout(this);
        li.setOrientation(LinearLayout.VERTICAL);
        ImageView img = new ImageView(this);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The height is 4/9 of the width with integer division: a 600 px width gives 2400 / 9 =
        // 266 px.
        li.addView(img, new LinearLayout.LayoutParams(width, width * 4 / 9));
        TextView txt = new TextView(this);
        txt.setText(slide.getImageDescription());
        li.addView(txt, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The view is added before its image loads; Picasso fills the ImageView later,
        // asynchronously.
        li_slides.addView(li);
        Picasso.with(this).load(slide.getImage()).into(img);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Menu.FIRST is used as the item id, and onOptionsItemSelected checks for that same id.
        menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, "پروفایل");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == Menu.FIRST) {
            startActivity(new Intent(getApplicationContext(), ProfileActivity.class));
            return true;
        }
        // Any other item goes to the default handling.
        return super.onOptionsItemSelected(item);
    }
}

package com.renvofen.pishkhan_v3;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import io.github.inflationx.viewpump.ViewPump;

import ir.zallenex.sdk_map.Mapir;
import ir.zallenex.sdk_services.ServiceSDK;

/**
 * Sets up, before any screen opens, what the screens and the bundled library use: ViewPump, the
 * services library and the map library with the key from resources, and Universal Image Loader.
 */
public class PishkhanApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ViewPump.init(ViewPump.builder().build());
        ServiceSDK.init(this, getString(R.string.sdk_services_key));
        Mapir.getInstance(this, getString(R.string.sdk_services_key));
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}

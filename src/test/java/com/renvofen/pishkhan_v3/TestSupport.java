package com.renvofen.pishkhan_v3;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import com.renvofen.pishkhan_v3.Class.SharedPref;
import com.renvofen.pishkhan_v3.Class.Utility;
import com.renvofen.pishkhan_v3.Interface.MetodsApi;
import com.renvofen.pishkhan_v3.Models.RegisterRequest;
import com.renvofen.pishkhan_v3.Models.VerificationRequest;
import com.renvofen.pishkhan_v3.WebService.ServiceApi;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.concurrent.Callable;

import pishkhanserver.PishkhanServer;

/** Shared by the tests: one server stand-in for the run, the app's settings pointed at it, and waiting for answers. */
public final class TestSupport {
    public static final PishkhanServer SERVER;

    static {
        try {
            SERVER = PishkhanServer.start(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("pishkhan.server", SERVER.baseUrl());
        System.setProperty("sdk_services.server", SERVER.baseUrl());
    }

    private TestSupport() {
    }

    /** Runs the main Looper until the condition holds (answers come from OkHttp's threads), failing after 10 s. */
    public static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Signs the number up from this device as LoginActivity and LoginStep2Activity do, and stores it as the app's user. */
    public static String signUp(String mobile) throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String token = new Utility().CreateToken(context, deviceId, mobile);
        MetodsApi api = new ServiceApi(context).metodsApi;
        VerificationRequest verification = new VerificationRequest();
        verification.setMobile(mobile);
        verification.setToken(token);
        verification.setDeviceId(deviceId);
        api.Getverfication(verification).execute();
        RegisterRequest register = new RegisterRequest();
        register.setMobile(mobile);
        register.setDeviceId(deviceId);
        register.setToken(token);
        api.RegisterV3(register).execute();
        new SharedPref(context, "Mobile").SetKeyPref("Mobile", mobile);
        return token;
    }
}

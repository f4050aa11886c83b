package com.renvofen.pishkhan_v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pishkhanserver.PishkhanServer;

/**
 * The start command, not a test (its name keeps it out of the normal test run):
 *   mvn -B -q test -Dtest=StartApp [-Dpishkhan.port=8080]
 * Starts the server stand-in (port 0 = a free one), points the app at it, opens the manifest's
 * MAIN/LAUNCHER screen under Robolectric and prints the screen's visible texts ([buttons], (hints)).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        PishkhanServer server = PishkhanServer.start(Integer.getInteger("pishkhan.port", 8080));
        System.setProperty("pishkhan.server", server.baseUrl());
        System.setProperty("sdk_services.server", server.baseUrl());
        Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String launcher = app.getPackageManager().resolveActivity(main, 0).activityInfo.name;
        Activity screen = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), main).setup().get();
        System.out.println("Server stand-in at " + server.baseUrl() + "; screen " + launcher + ":");
        print(screen.getWindow().getDecorView());
        server.stop();
    }

    private static void print(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String text = t.getText().length() > 0 ? t.getText().toString() : t.getHint() != null ? "(" + t.getHint() + ")" : "";
            if (!text.isEmpty()) {
                System.out.println(v instanceof Button ? "[" + text + "]" : text);
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}

/*
 * Shows the activity_return layout and nothing more: it keeps no state and sets no listeners.
 */
package com.renvofen.pishkhan_v3.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.renvofen.pishkhan_v3.R;

public class ReturnActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return);

    }
}

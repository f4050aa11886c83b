/*
 * Reads every stored turn from PishkhanDatabase once in onCreate, closes the database and hands
 * the list to QueueAdapter. The list is not refreshed while the screen stays open, so turns saved
 * elsewhere appear only when it is created again.
 */
package com.renvofen.pishkhan_v3.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.renvofen.pishkhan_v3.Adapters.QueueAdapter;
import com.renvofen.pishkhan_v3.DataBase.PishkhanDatabase;
import com.renvofen.pishkhan_v3.Models.QueueDBResponse;
import com.renvofen.pishkhan_v3.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

/**
 * Lists the turns kept on the device, each with the QR code of its follow code.
 */
public class ShowInternetQueueActivity extends AppCompatActivity {
    RecyclerView recyclerView;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_internet_queue);

        recyclerView = findViewById(R.id.recycler_view);

        // All rows are read before the database is closed, so the adapter works only on this
        // loaded list and never on the database itself.
        PishkhanDatabase db = PishkhanDatabase.open(getApplicationContext());
        List<QueueDBResponse> items = db.queueDao().getAll();
        db.close();

        QueueAdapter adapter = new QueueAdapter(items);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
    }
}

/*
 * Shows the main menu as rows with a label and a downloaded icon, and maps each menu id to the
 * screen that a tap opens. onCreateViewHolder inflates a row and keeps the parent's context.
 * onBindViewHolder then sets the bold font and the text, starts the icon download and attaches a
 * click listener that switches on the item's menu id. Ids 1 to 7 and 9 start an activity of this
 * app, id 8 opens a web address through a view intent, and any other id does nothing when tapped.
 */
package com.renvofen.pishkhan_v3.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvofen.pishkhan_v3.Activity.BillPaymentActivity;
import com.renvofen.pishkhan_v3.Activity.GetServicesActivity;
import com.renvofen.pishkhan_v3.Activity.MobileTelIqueryActivity;
import com.renvofen.pishkhan_v3.Activity.OfficesActivity;
import com.renvofen.pishkhan_v3.Activity.PhoneChargeActivity;
import com.renvofen.pishkhan_v3.Activity.PishkhanServicesActivity;
import com.renvofen.pishkhan_v3.Activity.ShowInternetQueueActivity;
import com.renvofen.pishkhan_v3.Activity.ShowNotificationActivity;
import com.renvofen.pishkhan_v3.Models.MainMenuItem;
import com.renvofen.pishkhan_v3.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MainMenuAdapter extends RecyclerView.Adapter<MainMenuAdapter.MyViewHolder> {
    Context mContext;
    List<MainMenuItem> MainMenuItems;
    /**
     * Scale given by the caller; binding only logs a value worked out from it.
     */
    float _scale;

    /**
     * Keeps the menu list by reference along with the scale; the context comes later, from the
     * parent in onCreateViewHolder.
     */
    public MainMenuAdapter(List<MainMenuItem> mainMenuItems, Activity a, float scale) {
        MainMenuItems = mainMenuItems;
        _scale = scale;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mainmenu_row, parent, false);
        mContext = parent.getContext();
        return new MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView menuId, menuText;
        ImageView img_menuImage;
        RelativeLayout rowLayout;


        public MyViewHolder(View view) {
            super(view);
            menuId = view.findViewById(R.id.menuId);
            menuText = view.findViewById(R.id.menuText);
            img_menuImage = view.findViewById(R.id.img_menuImage);
            rowLayout = view.findViewById(R.id.rowLayout);
        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Logs the scale times 1.3, cut down to an int; for a scale of 2.0 this is 2.6, which is
        // logged as 2.
        Log.i("Adapter Font : ", String.valueOf((int) (_scale * 1.3f)));
        final MainMenuItem menuItem = MainMenuItems.get(position);

        // The bold font file is read from assets on each bind and applied in bold style to the
        // label.
        Typeface wf = Typeface.createFromAsset(mContext.getAssets(), "fonts/iransanswebbold.ttf");
        holder.menuText.setTypeface(wf, Typeface.BOLD);

        // The id is a number, as the switch below shows, so appending an empty string makes
        // setText show it as text instead of treating it as a string resource id.
        holder.menuId.setText(menuItem.getMenuId() + "");
        holder.menuText.setText(menuItem.getMenuName());


        // The icon is first fetched into Picasso's cache and then loaded from there into the view;
        // if the fetch fails, the round launcher icon is shown instead.
        Picasso.with(mContext).load(menuItem.getMenuIcon()).fetch(new Callback() {
            @Override
            public void onSuccess() {
                Picasso.with(mContext).load(menuItem.getMenuIcon()).into(holder.img_menuImage);
            }

            @Override
            public void onError() {
                holder.img_menuImage.setImageResource(R.mipmap.ic_launcher_round);
            }
        });

        holder.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent;

                // The switch reads the item captured at bind time, so a tap opens the screen for
                // whatever the row was last bound to. For example, an item with menu id 4 starts
                // BillPaymentActivity, and an id of 0 or 10 matches no case, so the tap is
                // ignored.
                switch (menuItem.getMenuId()) {
                    case 1:
                        intent = new Intent(mContext, GetServicesActivity.class);
                        mContext.startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(mContext, PishkhanServicesActivity.class);
                        mContext.startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(mContext, OfficesActivity.class);
                        mContext.startActivity(intent);
                        break;
                    case 4:
                        intent = new Intent(mContext, BillPaymentActivity.class);
                        mContext.startActivity(intent);

                        break;
                    case 5:
                        intent = new Intent(mContext, ShowInternetQueueActivity.class);
                        mContext.startActivity(intent);
                        break;
                    case 6:
                        intent = new Intent(mContext, ShowNotificationActivity.class);
                        mContext.startActivity(intent);
                        break;
                    case 7:
                        intent = new Intent(mContext, PhoneChargeActivity.class);
                        mContext.startActivity(intent);
                        break;
                    case 8:
                        // A view intent that carries only a web address lets the system choose an
                        // app, such as a browser, to open it.
                        intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://www.webshop.example"));
                        mContext.startActivity(intent);
                        break;
                    case 9:
                        intent = new Intent(mContext, MobileTelIqueryActivity.class);
                        mContext.startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the list given to the constructor; this adapter has no method to replace it.
        return MainMenuItems.size();
    }
}

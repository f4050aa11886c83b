/*
 * Lists offices with their distance, code, rating and photo, and gives each row a button that
 * opens a routing screen from a start point to that office. The start coordinates come from the
 * constructor and are shared by all rows, while each holder keeps the coordinates of the office it
 * last showed. onCreateViewHolder keeps the parent's context for the font, the photo download and
 * starting activities, and updateList replaces the list and redraws it.
 */
package com.renvofen.pishkhan_v3.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.LayerDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.renvofen.pishkhan_v3.Activity.OfficeRoutingActivity;
import com.renvofen.pishkhan_v3.Models.GDTResponse;
import com.renvofen.pishkhan_v3.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.List;

public class OfficeInPersonAdapter extends RecyclerView.Adapter<OfficeInPersonAdapter.MyViewHolder> {

    Context mContext;
    List<GDTResponse> items;
    /**
     * Start point used in every row's route request; set once in the constructor.
     */
    double startLat, startLon;
    double targetLat, targetLon;


    public OfficeInPersonAdapter(List<GDTResponse> items, double _startLat, double _startLon) {
        this.items = items;
        startLat = _startLat;
        startLon = _startLon;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_office_in_person, parent, false);
        mContext = parent.getContext();
        return new MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView OfficeId, txt_owner,txt_distance, txt_licenseNo;
        RatingBar officeRate_value;
        CircleImageView img_OfficeOwner;
        LinearLayout li_buttonLink;

        /**
         * Coordinates of the office this holder was last bound to; the route button reads them
         * when tapped, so they follow the holder as it is recycled.
         */
        double lat=0, lon=0;

        public MyViewHolder(View view) {
            super(view);
            OfficeId = view.findViewById(R.id.OfficeId);
            txt_owner = view.findViewById(R.id.txt_owner);
            txt_distance = view.findViewById(R.id.txt_distance);
            txt_licenseNo = view.findViewById(R.id.txt_licenseNo);
            officeRate_value = view.findViewById(R.id.officeRate_value);
            img_OfficeOwner = view.findViewById(R.id.img_OfficeOwner);
            li_buttonLink = view.findViewById(R.id.li_buttonLink);
        }
    }

    @Override
    public void onBindViewHolder(final OfficeInPersonAdapter.MyViewHolder holder, int position) {
        final GDTResponse office = items.get(position);

        Typeface wf = Typeface.createFromAsset(mContext.getAssets(), "fonts/iransansweb.ttf");
        holder.txt_owner.setTypeface(wf, Typeface.BOLD);
        holder.txt_owner.setTextSize(15f);

        holder.OfficeId.setText(office.getOfficeId() + "");
        holder.txt_owner.setText(office.getOfficeOwner());

        // Formats the distance with grouping separators and no decimals, rounding half-even; for
        // example 1234567.8 shows as 1,234,568, with separators and digits following the default
        // locale.
        holder.txt_distance.setText(new DecimalFormat("#,###,###").format(office.getDistance()));

        holder.txt_licenseNo.setTypeface(wf, Typeface.BOLD);
        holder.txt_licenseNo.setTextSize(15f);
        holder.txt_licenseNo.setText(office.getOfficeCode());


        // The office degree is shown as a number of filled stars on the rating bar.
        holder.officeRate_value.setRating(office.getOfficeDegree());
        // Copied into the holder so the route button has the office's position without looking the
        // item up again.
        holder.lat = office.getLatitude();
        holder.lon = office.getLongitude();

        // As in the office list, layer 2 of the bar's layer list draws the filled stars, and only
        // those are tinted.
        LayerDrawable stars = (LayerDrawable) holder.officeRate_value.getProgressDrawable();
        stars.getDrawable(2).setColorFilter(Color.parseColor("#febd00"), PorterDuff.Mode.SRC_ATOP);

        // An office without an image shows the profile picture. The view's tag names the office the
        // row shows now; a fetch that ends after the holder was bound to another office leaves the
        // view alone.
        holder.img_OfficeOwner.setTag(office);
        // A null or empty URL skips the download and shows the placeholder at once.
        if (TextUtils.isEmpty(office.getImageUrl())) {
            holder.img_OfficeOwner.setImageResource(R.mipmap.profile);
        } else {
            Picasso.with(mContext).load(office.getImageUrl()).fetch(new Callback() {
                @Override
                public void onSuccess() {
                    if (holder.img_OfficeOwner.getTag() == office) {
                        Picasso.with(mContext).load(office.getImageUrl()).into(holder.img_OfficeOwner);
                    }
                }

                @Override
                public void onError() {
                    if (holder.img_OfficeOwner.getTag() == office) {
                        holder.img_OfficeOwner.setImageResource(R.mipmap.profile);
                    }
                }
            });
        }

        holder.li_buttonLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The routing screen receives four doubles: StartLat and StartLon from the
                // adapter, and TargetLat and TargetLon from this holder's stored office position.
                Intent routeIntent = new Intent(mContext, OfficeRoutingActivity.class);
                routeIntent.putExtra("StartLat", startLat);
                routeIntent.putExtra("StartLon", startLon);
                routeIntent.putExtra("TargetLat", holder.lat);
                routeIntent.putExtra("TargetLon", holder.lon);
                mContext.startActivity(routeIntent);

            }
        });
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Only the office list changes; the start point given to the constructor stays the same for
     * the new rows.
     */
    public void updateList(List<GDTResponse> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}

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

import com.renvofen.pishkhan_v3.Activity.ActivitySetAtHomeService;
import com.renvofen.pishkhan_v3.Models.GDTResponse;
import com.renvofen.pishkhan_v3.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Shows offices that offer at-home service; each row opens ActivitySetAtHomeService for the office
 * tapped, carrying the ServiceId given at construction.
 */
public class OfficeWithServiceAtHomeAdapter extends RecyclerView.Adapter<OfficeWithServiceAtHomeAdapter.MyViewHolder>
{
    Context mContext;
    int serviceId = 0;
    List<GDTResponse> items;

    /**
     * The list is kept by reference, not copied, so changes the caller makes to it show only after
     * a notify call such as updateList.
     */
    public OfficeWithServiceAtHomeAdapter(List<GDTResponse> items, int serviceId)
    {
        this.items = items;
        this.serviceId = serviceId;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView OfficeId;
        public TextView txt_owner;
        public TextView txt_distance;
        public TextView txt_licenseNo;
        RatingBar officeRate_value;
        CircleImageView img_OfficeOwner;
        LinearLayout li_buttonLink;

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


    // Create new views (invoked by the layout manager)
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // create a new view
        View itemView =  LayoutInflater.from(parent.getContext()).inflate(R.layout.row_office_with_service_at_home, parent, false);
        // mContext is set only here, so onBindViewHolder relies on a holder having been created
        // before any bind.
        mContext  = parent.getContext();
        return new MyViewHolder(itemView);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element

        final GDTResponse office =  items.get(position);

        // A new Typeface is loaded from assets on every bind; the path must match a file under
        // assets/fonts or this call throws.
        Typeface ctf = Typeface.createFromAsset(mContext.getAssets(), "fonts/iransansweb.ttf");

        holder.txt_owner.setTypeface(ctf, Typeface.BOLD);
        holder.txt_owner.setTextSize(15.0F);
        holder.OfficeId.setText(office.getOfficeId() + "");
        holder.txt_owner.setText(office.getOfficeOwner());

        // Groups digits with commas and drops the fraction, so 1234567.8 shows as "1,234,568"
        // under the default HALF_EVEN rounding.
        holder.txt_distance.setText(new DecimalFormat("#,###,###").format(office.getDistance()));

        holder.txt_licenseNo.setTypeface(ctf, Typeface.BOLD);
        holder.txt_licenseNo.setTextSize(15.0F);

        holder.txt_licenseNo.setText(office.getOfficeCode());
        holder.officeRate_value.setRating(office.getOfficeDegree());

        // tint the filled stars of the rating bar
        LayerDrawable stars = (LayerDrawable) holder.officeRate_value.getProgressDrawable();
        // Index 2 of a RatingBar's progress LayerDrawable is the filled-star layer; other
        // RatingBar styles may use a different layer order.
        stars.getDrawable(2).setColorFilter(Color.parseColor("#febd00"), PorterDuff.Mode.SRC_ATOP);


        // The image is fetched first and only put into the view on success, so a failed load, or
        // an office without an image, shows the local profile picture instead. The view's tag
        // names the office the row shows now; a fetch that ends after the holder was bound to
        // another office leaves the view alone.
        holder.img_OfficeOwner.setTag(office);
        if (TextUtils.isEmpty(office.getImageUrl())) {
            holder.img_OfficeOwner.setImageResource(R.mipmap.profile);
        } else {
            Picasso.with(mContext)
                    .load(office.getImageUrl())
                    .fetch(new Callback() {
                        @Override
                        public void onSuccess() {
                            if (holder.img_OfficeOwner.getTag() == office) {
                                Picasso.with(mContext)
                                        .load(office.getImageUrl())
                                        .into(holder.img_OfficeOwner);
                            }
                        }

                        @Override
                        public void onError() {
                            // Recycled holders keep their old image until this or onSuccess runs, so
                            // a reused row can briefly show the previous office's picture.
                            if (holder.img_OfficeOwner.getTag() == office) {
                                holder.img_OfficeOwner.setImageResource(R.mipmap.profile);
                            }
                        }
                    });
        }



        holder.li_buttonLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mContext, ActivitySetAtHomeService.class);

                intent.putExtra("OfficeId", office.getOfficeId());
                // ServiceId comes from the adapter, not the row, so every office in this list
                // opens with the same service.
                intent.putExtra("ServiceId", serviceId);
                intent.putExtra("OfficeCode", office.getOfficeCode());
                intent.putExtra("OfficeOwner", office.getOfficeOwner());
                intent.putExtra("ImageUrl", office.getImageUrl());


                mContext.startActivity(intent);
            }
        });




    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount()
    {
        return items.size();
    }

    /**
     * Swaps the backing list and redraws every row; no item-level change animations are played.
     */
    public void updateList(List<GDTResponse> items){
        this.items = items;
        notifyDataSetChanged();
    }

}

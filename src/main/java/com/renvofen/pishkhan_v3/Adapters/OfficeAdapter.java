/*
 * Lists offices, each row with its id, a name joined from two name fields, the office code, a star
 * rating and a photo. onCreateViewHolder keeps the parent's context, and onBindViewHolder uses it
 * for the font, the photo download and starting OfficeDetail when a row is tapped. updateList
 * replaces the list and redraws all rows.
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

import com.renvofen.pishkhan_v3.Activity.OfficeDetail;
import com.renvofen.pishkhan_v3.Models.OfficesResponseClass;
import com.renvofen.pishkhan_v3.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class OfficeAdapter extends RecyclerView.Adapter<OfficeAdapter.MyViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder, which runs before any bind, so binding, the
     * callbacks and the listener can use it.
     */
    Context mContext;
    List<OfficesResponseClass> items;

    public OfficeAdapter(List<OfficesResponseClass> items) {
        this.items = items;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_office, parent, false);
        mContext = parent.getContext();
        return new MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView OfficeId, txt_owner, txt_licenseNo;
        RatingBar officeRate_value;
        CircleImageView img_OfficeOwner;
        LinearLayout li_office;

        public MyViewHolder(View view) {
            super(view);
            OfficeId = view.findViewById(R.id.OfficeId);
            txt_owner = view.findViewById(R.id.txt_owner);
            txt_licenseNo = view.findViewById(R.id.txt_licenseNo);
            officeRate_value = view.findViewById(R.id.officeRate_value);
            img_OfficeOwner = view.findViewById(R.id.img_OfficeOwner);
            li_office = view.findViewById(R.id.li_office);
        }
    }

    @Override
    public void onBindViewHolder(final OfficeAdapter.MyViewHolder holder, int position) {
        // Final so the photo callbacks and the click listener can capture it; the callbacks
        // compare the view's tag with this object by reference.
        final OfficesResponseClass office = items.get(position);

        Typeface wf = Typeface.createFromAsset(mContext.getAssets(), "fonts/iransansweb.ttf");
        holder.txt_owner.setTypeface(wf, Typeface.BOLD);
        holder.txt_owner.setTextSize(15f);

        holder.OfficeId.setText(office.getOfficeID() + "");
        // The two name parts are joined with one space, so parts A and B show as A B, and a
        // missing part shows as the word null.
        holder.txt_owner.setText(office.getModir_fname() + " " + office.getModir_lname());

        holder.txt_licenseNo.setTypeface(wf, Typeface.BOLD);
        holder.txt_licenseNo.setTextSize(15f);
        holder.txt_licenseNo.setText(office.getOffice_code());


        // setRating takes a float, so the office rate is shown as a number of filled stars.
        holder.officeRate_value.setRating(office.getOfficeRate());

        // The cast needs the bar's progress drawable to be a layer list. In the usual rating bar
        // layer list, layer 2 draws the filled stars, so tinting it with SRC_ATOP recolors only
        // those stars and leaves the empty ones unchanged.
        LayerDrawable stars = (LayerDrawable) holder.officeRate_value.getProgressDrawable();
        stars.getDrawable(2).setColorFilter(Color.parseColor("#febd00"), PorterDuff.Mode.SRC_ATOP);

        // The photo is prefetched, then shown from the cache. On error, or for an office without a
        // photo, the profile placeholder is used. The view's tag names the office the row shows
        // now; a fetch that ends after the holder was bound to another office leaves the view alone.
        holder.img_OfficeOwner.setTag(office);
        // TextUtils.isEmpty is true for both a null and an empty URL, so either one skips the
        // download and shows the placeholder at once.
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

        holder.li_office.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The detail screen gets the office id as the OfficeId extra and starts from the
                // parent's context.
                Intent intent = new Intent(mContext, OfficeDetail.class);
                intent.putExtra("OfficeId", office.getOfficeID());
                mContext.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the new list by reference and rebinds every row, which resets each photo tag to its
     * new office.
     */
    public void updateList(List<OfficesResponseClass> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}

/*
 * Lists services grouped under organizations: an item with an organization id of zero is drawn as
 * a service row, and any other item as an organization heading with an icon. Tapping a service row
 * opens GetServiceDetailActivity with that service's id, while a heading has no click action. The
 * context kept in onCreateViewHolder is used at bind time for the font, the icon download and
 * starting the detail screen, and updateList replaces the data and redraws all rows.
 */
package com.renvofen.pishkhan_v3.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvofen.pishkhan_v3.Activity.GetServiceDetailActivity;
import com.renvofen.pishkhan_v3.Models.Service;
import com.renvofen.pishkhan_v3.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GetServiceAdapter extends RecyclerView.Adapter<GetServiceAdapter.MyViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder, which RecyclerView always runs before the first
     * bind, so binding and the click listener can use it.
     */
    Context mContext;
    List<Service> items;

    public GetServiceAdapter(List<Service> items) {
        this.items = items;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_service, parent, false);
        mContext = parent.getContext();
        return new MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtName;
        CircleImageView img_OrgIcon;
        RelativeLayout li_rowService;

        public MyViewHolder(View view) {
            super(view);
            txtName = view.findViewById(R.id.txtName);
            img_OrgIcon = view.findViewById(R.id.img_OrgIcon);
            li_rowService = view.findViewById(R.id.li_rowService);
        }
    }

    @Override
    public void onBindViewHolder(final GetServiceAdapter.MyViewHolder holder, int position) {
        // Final so the click listener and the Picasso callbacks can capture it; the callbacks
        // compare the view's tag with this same object by reference.
        final Service s = items.get(position);

        Typeface wf = Typeface.createFromAsset(mContext.getAssets(), "fonts/iransansweb.ttf");

        // Recycled holders keep their old state, so a header row undoes what a service row set.
        if (s.getOrgId() == 0) {
            holder.txtName.setTypeface(wf, Typeface.NORMAL);
            holder.txtName.setTextSize(15f);
            holder.txtName.setText(s.getServiceName());
            holder.img_OrgIcon.setVisibility(View.GONE);


            holder.li_rowService.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Starts the detail screen from the parent's context and passes the service id
                    // as the ServiceId extra.
                    Intent intent = new Intent(mContext, GetServiceDetailActivity.class);
                    intent.putExtra("ServiceId", s.getServiceId());
                    mContext.startActivity(intent);
                }
            });
        } else {
            holder.txtName.setText(s.getOrgName());
            holder.txtName.setTextSize(18f);
            holder.txtName.setTypeface(wf, Typeface.BOLD);
            holder.img_OrgIcon.setVisibility(View.VISIBLE);
            // Without this, a heading drawn in a holder that last showed a service would still
            // open that service's details when tapped.
            holder.li_rowService.setOnClickListener(null);

            // The icon is first fetched into Picasso's cache and only then loaded into the view,
            // so a failed download shows the profile placeholder. The view's tag names the row
            // the holder shows now, so a fetch that ends after it was bound to another row leaves
            // the view alone.
            holder.img_OrgIcon.setTag(s);
            Picasso.with(mContext).load(s.getOrgIcon()).fetch(new Callback() {
                @Override
                public void onSuccess() {
                    if (holder.img_OrgIcon.getTag() == s) {
                        Picasso.with(mContext).load(s.getOrgIcon()).into(holder.img_OrgIcon);
                    }
                }

                @Override
                public void onError() {
                    if (holder.img_OrgIcon.getTag() == s) {
                        holder.img_OrgIcon.setImageResource(R.mipmap.profile);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the new list by reference and rebinds every row, so headings and services are worked
     * out again from their org ids.
     */
    public void updateList(List<Service> items) {
        this.items = items;
        notifyDataSetChanged();

    }
}

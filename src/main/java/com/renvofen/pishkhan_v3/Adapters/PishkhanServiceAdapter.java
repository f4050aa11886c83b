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

import com.renvofen.pishkhan_v3.Activity.ServiceDetailActivity;
import com.renvofen.pishkhan_v3.Models.Service;
import com.renvofen.pishkhan_v3.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Lists services mixed with organization header rows; only service rows respond to taps.
 */
public class PishkhanServiceAdapter extends RecyclerView.Adapter<PishkhanServiceAdapter.MyViewHolder>
{
    Context mContext;
    List<Service> items;

    public PishkhanServiceAdapter(List<Service> items)
    {
        this.items = items;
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


    // Create new views (invoked by the layout manager)
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {

        View itemView =  LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_service, parent, false);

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

        final Service service =  items.get(position);

        // A new Typeface is loaded from assets on every bind; the path must match a file under
        // assets/fonts or this call throws.
        Typeface ctf = Typeface.createFromAsset(mContext.getAssets(), "fonts/iransansweb.ttf");





        // rows without an organization are plain services, the others are organization headers
        if(service.getOrgId() == 0) {

            holder.txtName.setTypeface(ctf, Typeface.NORMAL);
            holder.txtName.setTextSize(15.0F);
            holder.txtName.setText(service.getServiceName());
            // Only this branch hides the icon and sets a click listener; the header branch undoes
            // both, as a recycled holder keeps them.
            holder.img_OrgIcon.setVisibility(View.GONE);

            holder.li_rowService.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(mContext, ServiceDetailActivity.class);
                    // ServiceDetailActivity receives only the service id under the "ServiceId"
                    // key.
                    intent.putExtra("ServiceId", service.getServiceId());

                    mContext.startActivity(intent);
                }
            });

        }
        else {

            // Header rows use a larger bold font, 18 against 15 for services, to stand apart.
            holder.txtName.setText(service.getOrgName());
            holder.txtName.setTextSize(18);
            holder.txtName.setTypeface(ctf, Typeface.BOLD);
            holder.img_OrgIcon.setVisibility(View.VISIBLE);
            holder.li_rowService.setOnClickListener(null);


            // The icon is fetched first and only shown on success; on failure the local profile
            // picture is used. The view's tag names the row the holder shows now, so a fetch that
            // ends after it was bound to another row leaves the view alone.
            holder.img_OrgIcon.setTag(service);
            Picasso.with(mContext)
                    .load(service.getOrgIcon())
                    .fetch(new Callback() {
                        @Override
                        public void onSuccess() {
                            if (holder.img_OrgIcon.getTag() == service) {
                                Picasso.with(mContext)
                                        .load(service.getOrgIcon())
                                        .into(holder.img_OrgIcon);
                            }
                        }

                        @Override
                        public void onError() {
                            if (holder.img_OrgIcon.getTag() == service) {
                                holder.img_OrgIcon.setImageResource(R.mipmap.profile);
                            }
                        }
                    });


        }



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
    public void updateList(List<Service> items){
        this.items = items;
        notifyDataSetChanged();
    }
}

package com.renvofen.pishkhan_v3.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvofen.pishkhan_v3.Models.ProvienceResponseClass;
import com.renvofen.pishkhan_v3.R;

import java.util.List;

/**
 * Shows provinces as id and name pairs; rows have no click handling here.
 */
public class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.MyViewHolder>
{
    Context mContext;
    List<ProvienceResponseClass> items;

    public ProvinceAdapter(List<ProvienceResponseClass> items)
    {
        this.items = items;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView Baseid;
        public TextView BaseName;

        public MyViewHolder(View view) {
            super(view);
            Baseid = view.findViewById(R.id.Baseid);
            BaseName = view.findViewById(R.id.BaseName);
        }
    }


    // Create new views (invoked by the layout manager)
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // create a new view
        View itemView =  LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item, parent, false);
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

        final ProvienceResponseClass prc =  items.get(position);

        // A new Typeface is loaded from assets on every bind; the path must match a file under
        // assets/fonts or this call throws.
        Typeface ctf = Typeface.createFromAsset(mContext.getAssets(), "fonts/iransansweb.ttf");

        holder.BaseName.setTypeface(ctf, Typeface.BOLD);
        holder.BaseName.setTextSize(15.0F);
        // Appending "" turns the id into text; passing an int straight to setText would be read as
        // a string resource id.
        holder.Baseid.setText(prc.getProvienceId() + "");
        holder.BaseName.setText(prc.getProvienceName());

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
    public void updateList(List<ProvienceResponseClass> items){
        this.items = items;
        notifyDataSetChanged();
    }

}

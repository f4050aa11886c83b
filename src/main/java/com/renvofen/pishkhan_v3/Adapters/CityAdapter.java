/*
 * Shows cities in a RecyclerView, one row each with the city id and name. onCreateViewHolder
 * inflates a row and keeps the parent's context, which onBindViewHolder then uses to load the
 * font. updateList swaps in a new list and redraws every row.
 */
package com.renvofen.pishkhan_v3.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvofen.pishkhan_v3.Models.CityByProvinceIdResponseClass;
import com.renvofen.pishkhan_v3.R;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.MyViewHolder> {

    /**
     * Set from the parent in each onCreateViewHolder call; RecyclerView creates a holder before it
     * binds one, so this is set by the time onBindViewHolder reads it.
     */
    Context mContext;
    List<CityByProvinceIdResponseClass> items;

    public CityAdapter(List<CityByProvinceIdResponseClass> items) {
        this.items = items;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item, parent, false);
        mContext = parent.getContext();
        return new MyViewHolder(itemView);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView BaseName, Baseid;

        public MyViewHolder(View view) {
            super(view);
            Baseid = view.findViewById(R.id.Baseid);
            BaseName = view.findViewById(R.id.BaseName);

        }
    }

    @Override
    public void onBindViewHolder(CityAdapter.MyViewHolder holder, int position) {
        CityByProvinceIdResponseClass e = items.get(position);

        Typeface wf = Typeface.createFromAsset(mContext.getAssets(), "fonts/iransansweb.ttf");
        holder.BaseName.setTypeface(wf, Typeface.BOLD);
        holder.BaseName.setTextSize(15f);

        // Appending an empty string makes the id a String, so setText shows it as text whatever
        // type the getter returns.
        holder.Baseid.setText(e.getCityId() + "");
        holder.BaseName.setText(e.getCityName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the given list by reference and rebinds all rows; the list must not be null, since
     * getItemCount calls size on it.
     */
    public void updateList(List<CityByProvinceIdResponseClass> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}

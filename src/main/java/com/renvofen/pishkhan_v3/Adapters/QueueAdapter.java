package com.renvofen.pishkhan_v3.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvofen.pishkhan_v3.Models.QueueDBResponse;
import com.renvofen.pishkhan_v3.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.util.List;

/**
 * Lists queue entries, each showing its date, office, follow code and a QR code of that follow
 * code.
 */
public class QueueAdapter extends RecyclerView.Adapter<QueueAdapter.MyViewHolder>
{
    Context mContext;
    List<QueueDBResponse> items;

    public QueueAdapter(List<QueueDBResponse> items)
    {
        this.items = items;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_FADATE;
        public TextView txt_STATUS;
        public TextView txt_OFFICEID;
        public TextView txt_FOLLOWCODE;
        public TextView txt_SERVICEID;

        public ImageView img_barcode;

        public MyViewHolder(View view) {
            super(view);
            // txt_STATUS and txt_SERVICEID are never looked up, so they stay null.
            txt_FADATE = view.findViewById(R.id.txt_FADATE);
            txt_OFFICEID = view.findViewById(R.id.txt_OFFICEID);
            txt_FOLLOWCODE = view.findViewById(R.id.txt_FOLLOWCODE);

            img_barcode = view.findViewById(R.id.img_barcode);
        }
    }


    // Create new views (invoked by the layout manager)
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // create a new view
        View itemView =  LayoutInflater.from(parent.getContext())
                .inflate(R.layout.queue_list_item, parent, false);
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

        final QueueDBResponse queue =  items.get(position);

        Typeface ctf = Typeface.createFromAsset(mContext.getAssets(), "fonts/iransansweb.ttf");

        holder.txt_FADATE.setTypeface(ctf, Typeface.BOLD);
        holder.txt_FADATE.setTextSize(15.0F);
        // Appending "" also turns a null date into the text "null" instead of failing.
        holder.txt_FADATE.setText(queue.getFaDate() + "");


        holder.txt_FOLLOWCODE.setText(queue.getFollowCode());

        holder.txt_OFFICEID.setText(queue.getOfficeId());

        // render the follow code as a QR code
        String codeText = queue.getFollowCode();
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            // Encodes a 200x200 pixel QR matrix; an empty follow code makes the encoder throw.
            BitMatrix bitMatrix = multiFormatWriter.encode(codeText, BarcodeFormat.QR_CODE,200,200);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
            holder.img_barcode.setImageBitmap(bitmap);

        } catch (WriterException | IllegalArgumentException e) {
            // A follow code that can't be encoded shows no QR code, not the one a recycled row
            // showed before.
            e.printStackTrace();
            holder.img_barcode.setImageDrawable(null);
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
    public void updateList(List<QueueDBResponse> items){
        this.items = items;
        notifyDataSetChanged();
    }

}

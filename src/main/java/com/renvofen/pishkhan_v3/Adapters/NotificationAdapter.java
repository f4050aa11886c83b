/*
 * Shows notifications, each row with a date and with a title and body parsed from the
 * notification's JSON message. onCreateViewHolder keeps the parent's context for the font lookup
 * in onBindViewHolder, and updateList swaps in a new list and redraws all rows.
 */
package com.renvofen.pishkhan_v3.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvofen.pishkhan_v3.Models.MessageExtenedClass;
import com.renvofen.pishkhan_v3.Models.NotificationClass;
import com.renvofen.pishkhan_v3.R;
import com.google.gson.Gson;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder, which runs before any bind, and used only to
     * read the font from assets.
     */
    Context mContext;
    List<NotificationClass> items;

    public NotificationAdapter(List<NotificationClass> items) {
        this.items = items;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_list_item, parent, false);
        mContext = parent.getContext();
        return new MyViewHolder(itemView);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_FADATE, txt_Topic, txt_Message;

        public MyViewHolder(View view) {
            super(view);
            txt_FADATE = view.findViewById(R.id.txt_FADATE);
            txt_Topic = view.findViewById(R.id.txt_Topic);
            txt_Message = view.findViewById(R.id.txt_Message);

        }
    }

    @Override
    public void onBindViewHolder(NotificationAdapter.MyViewHolder holder, int position) {
        NotificationClass notification = items.get(position);

        Typeface wf = Typeface.createFromAsset(mContext.getAssets(), "fonts/iransansweb.ttf");
        holder.txt_FADATE.setTypeface(wf, Typeface.BOLD);
        holder.txt_FADATE.setTextSize(15f);

        // Appending an empty string turns the date into text whatever its type; a null date shows
        // as the word null.
        holder.txt_FADATE.setText(notification.getFaDate() + "");

        // Every newline character is removed from the raw message before Gson parses it; the
        // message must not be null, because replaceAll is called on it.
        String messageJson = notification.getMessage().replaceAll("\n", "");

        // Gson maps the JSON object onto MessageExtenedClass, whose title and message values fill
        // the two text views.
        MessageExtenedClass messageEntry = new Gson().fromJson(messageJson, MessageExtenedClass.class);
        // Appending an empty string shows a missing title or body as the word null instead of
        // passing null to setText.
        holder.txt_Topic.setText(messageEntry.getTitle() + "");
        holder.txt_Message.setText(messageEntry.getMessage() + "");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the new list by reference and rebinds every row, so each message is parsed again.
     */
    public void updateList(List<NotificationClass> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}

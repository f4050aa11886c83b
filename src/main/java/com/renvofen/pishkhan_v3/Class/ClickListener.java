package com.renvofen.pishkhan_v3.Class;

import android.view.View;

/**
 * Row callbacks of RecyclerTouchListener: the row's view and its adapter position.
 */
public interface ClickListener {
    void onClick(View view, int position);

    void onLongClick(View view, int position);
}

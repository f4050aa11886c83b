/*
 * The constructor only stores the text and listener. The views are built in onCreate, which the
 * Dialog runs the first time it is shown, so changing the fields afterwards has no effect on a
 * dialog that has already been shown.
 */
package com.renvofen.pishkhan_v3.Dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message and a single button; a click on the button closes the dialog and runs the listener.
 * The views are built in code.
 */
public class CustomDialogClass extends Dialog {
    private String message, buttonText;
    private View.OnClickListener listener;

    public CustomDialogClass(Activity activity, String message, String buttonText, View.OnClickListener listener) {
        super(activity);
        this.message = message;
        this.buttonText = buttonText;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be called before setContentView, which is why it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Converts 16 dp to pixels: at density 2.0 it gives 32 px on each side.
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView txt_message = new TextView(getContext());
        txt_message.setText(message);
        txt_message.setGravity(Gravity.CENTER);
        Button btn = new Button(getContext());
        btn.setText(buttonText);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the dialog is already closing when the listener runs, so
                // the listener can open another one.
                dismiss();
                listener.onClick(v);
            }
        });
        root.addView(txt_message);
        root.addView(btn);
        setContentView(root);
    }
}

// Stand-in for the persian-material-datetimepicker library's DatePickerDialog: year, month and
// day pickers and an OK button that hands the date to the listener (month counted from 0).
package com.mohamadamin.persianmaterialdatetimepicker.date;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

public class DatePickerDialog extends DialogFragment {
    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    /**
     * These values are not written to the instance state, unlike the library's dialog, which saves
     * the selected date and restores it when the dialog is recreated.
     */
    private OnDateSetListener listener;
    private int year;
    private int month;
    private int day;

    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.listener = listener;
        dialog.year = year;
        dialog.month = monthOfYear;
        dialog.day = dayOfMonth;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NumberPicker yearPicker = picker(year - 100, year + 100, year);
        NumberPicker monthPicker = picker(0, 11, month);
        monthPicker.setDisplayedValues(PersianCalendar.MONTH_NAMES);
        NumberPicker dayPicker = picker(1, month < 6 ? 31 : 30, day);
        // The first six months have 31 days, the rest 30 (Esfand 29 outside leap years).
        monthPicker.setOnValueChangedListener((p, oldValue, newValue) -> dayPicker.setMaxValue(newValue < 6 ? 31 : 30));

        LinearLayout pickers = new LinearLayout(getActivity());
        pickers.addView(yearPicker);
        pickers.addView(monthPicker);
        pickers.addView(dayPicker);

        // Only a confirm button is built here; the library's dialog also has a cancel button.
        Button ok = new Button(getActivity());
        ok.setText("تایید");
        ok.setOnClickListener(v -> {
            listener.onDateSet(this, yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
            dismiss();
        });

        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(pickers);
        root.addView(ok);
        return root;
    }

    private NumberPicker picker(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(getActivity());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        return picker;
    }
}

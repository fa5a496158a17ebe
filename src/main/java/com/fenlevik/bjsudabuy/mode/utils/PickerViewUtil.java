/*
 * Offers two dialogs, a single-choice list and a date picker. Callers pass a distinct id per
 * picker and switch on it in one shared listener.
 */
package com.fenlevik.bjsudabuy.mode.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.List;

/**
 * Option and date pickers on the platform's dialogs; the choice goes back to the listener with the caller's id.
 */
public class PickerViewUtil {

    public interface OnPickListener {
        void optionsBack(String option, int index, int id);

        /**
         * A default no-op, like optionCancel, so list-only callers need to implement just
         * optionsBack.
         */
        default void optionsTimeBack(long time, int id) {
        }

        default void optionCancel(int id) {
        }
    }

    public static void showOptionsList(String title, List<String> options, Activity activity,
                                       OnPickListener listener, int selected, int id) {
        // selected is the index checked when the list opens; -1 checks none.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setSingleChoiceItems(options.toArray(new String[0]), selected, (dialog, which) -> {
                    // A tap dismisses the list at once and reports the text, its index and the id.
                    dialog.dismiss();
                    listener.optionsBack(options.get(which), which, id);
                })
                .show();
    }

    /**
     * type says which of year, month, day, hour, minute, second are picked; the platform picker offers the date.
     */
    public static void showCustomTimePicker(String title, String sure, String cancel, boolean[] type,
                                            Activity activity, OnPickListener listener, int id) {
        Calendar calendar = Calendar.getInstance();
        // No date-set listener is given, because the positive button below reads the picker
        // itself; the dialog opens on today.
        DatePickerDialog dialog = new DatePickerDialog(activity, null, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle(title);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, sure, (d, which) -> {
            DatePicker picker = dialog.getDatePicker();
            Calendar chosen = Calendar.getInstance();
            // Zeroes the time fields first, so the result is local midnight of the chosen day.
            chosen.clear();
            // getMonth is zero-based, like Calendar, so it passes straight through.
            chosen.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
            listener.optionsTimeBack(chosen.getTimeInMillis(), id);
        });
        // Closing the dialog with back or an outside touch calls neither callback.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancel, (d, which) -> listener.optionCancel(id));
        dialog.show();
    }
}

/*
 * Shows a date dialog opened on today; once a day is confirmed, it formats the day and posts it on
 * the event bus, and dismissing the dialog posts nothing.
 */
package com.melmelix.client.util2;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;

import com.melmelix.client.a.provider.Providers;

import java.util.Calendar;

/**
 * Birthday picker: posts the chosen "yyyy-MM-dd" under the key "date" as "UserInfoActivity.date"
 * on the event bus.
 */
public class DatePickerHelper {
    private final Context context;

    public DatePickerHelper(Context context) {
        this.context = context;
    }

    public void show() {
        final Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // month arrives zero-based from the dialog, as Calendar.set expects, so it is
                // passed through unchanged; the time of day stays from now, but the pattern drops
                // it.
                calendar.set(year, month, dayOfMonth);
                Bundle bundle = new Bundle();
                bundle.putString("date", DateUtils.formatDate(calendar.getTime(), "yyyy-MM-dd"));
                Providers.getEventCenter().getBus().post("UserInfoActivity.date", bundle);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}

/*
 * Chains two dialogs over one Calendar: the date dialog fills year, month and day, then opens a
 * time dialog that fills hour and minute and posts the result. Cancelling either dialog posts
 * nothing.
 */
package com.melmelix.client.util2;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.melmelix.client.a.provider.Providers;

import java.util.Calendar;

/**
 * Picks a date, then a time, and posts "yyyy-MM-dd HH:mm" under the key "date" on the event bus:
 * show() answers "SetOrderActivity.date", show(1) "PublishActivity.date" (start) and show(2)
 * "PublishActivity.date2" (end).
 */
public class DateTimePicker {
    private final Activity activity;

    public DateTimePicker(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        pick("SetOrderActivity.date");
    }

    public void show(int which) {
        // Any value other than 2, including 1, posts "PublishActivity.date".
        pick(which == 2 ? "PublishActivity.date2" : "PublishActivity.date");
    }

    private void pick(final String event) {
        // Starts at the current moment, which the dialogs show as their first date and time;
        // seconds stay from now but are not formatted.
        final Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                calendar.set(year, month, dayOfMonth);
                new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
                        Bundle bundle = new Bundle();
                        bundle.putString("date", DateUtils.formatDate(calendar.getTime(), "yyyy-MM-dd HH:mm"));
                        Providers.getEventCenter().getBus().post(event, bundle);
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}

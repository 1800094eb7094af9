// Working replacement for the TimeSelector library (not the published library): a date and time picker
// dialog bounded by a start and an end time ("yyyy-MM-dd HH:mm"); confirming hands back the chosen time.
package org.feezu.liuli.timeselector;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Parses both bounds with one pattern, taking a bad or null one as no bound. It then shows a
 * dialog of date and 24-hour time pickers, starting at the start time or now. Confirming clamps
 * the chosen minute into the bounds, closes the dialog and hands the time back in the same
 * pattern.
 */
public class TimeSelector {

    public interface ResultHandler {
        void handle(String time);
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final Context context;
    private final ResultHandler handler;
    private final Date start;
    private final Date end;

    public TimeSelector(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.context = context;
        this.handler = resultHandler;
        this.start = parse(startDate);
        this.end = parse(endDate);
    }

    private static Date parse(String text) {
        try {
            return new SimpleDateFormat(FORMAT, Locale.CHINA).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public void show() {
        final Dialog dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(context);
        final TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        Calendar initial = Calendar.getInstance();
        if (start != null) {
            initial.setTime(start);
            datePicker.setMinDate(start.getTime() - 60000L * 60 * 24);
        }
        if (end != null && (start == null || !end.before(start))) {
            datePicker.setMaxDate(end.getTime());
        }
        datePicker.updateDate(initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        timePicker.setCurrentHour(initial.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(initial.get(Calendar.MINUTE));
        Button ok = new Button(context);
        ok.setText("确定");
        root.addView(datePicker);
        root.addView(timePicker);
        root.addView(ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                        timePicker.getCurrentHour(), timePicker.getCurrentMinute());
                Date chosen = c.getTime();
                if (start != null && chosen.before(start)) chosen = start;
                if (end != null && chosen.after(end)) chosen = end;
                dialog.dismiss();
                handler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(chosen));
            }
        });
        dialog.setContentView(root);
        dialog.show();
    }
}

// Working replacement for Android-PickerView 3.x's TimePickerView (not the published library): a date
// picker bounded by the given range; confirming calls the listener with the date and the shown-for view.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final OnTimeSelectListener listener;
    private final DatePicker datePicker;

    private TimePickerView(Builder builder) {
        super(builder.context, null, true, 0, 0);
        this.listener = builder.listener;
        datePicker = new DatePicker(context);
        if (builder.startDate != null) datePicker.setMinDate(builder.startDate.getTimeInMillis());
        if (builder.endDate != null && (builder.startDate == null || !builder.endDate.before(builder.startDate))) {
            datePicker.setMaxDate(builder.endDate.getTimeInMillis());
        }
        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        columns.addView(datePicker);
    }

    @Override
    protected void returnData() {
        if (listener != null) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            listener.onTimeSelect(c.getTime(), clickView);
        }
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * Ignored here, since this picker always shows year, month and day, while the library
         * shows the wheels the type names.
         */
        public Builder setType(Type type) {
            return this;
        }

        /**
         * Labels, label centering, colors and text size are ignored here, while the library
         * applies them to its wheels.
         */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setTextColorCenter(int color) {
            return this;
        }

        public Builder setContentSize(int size) {
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}

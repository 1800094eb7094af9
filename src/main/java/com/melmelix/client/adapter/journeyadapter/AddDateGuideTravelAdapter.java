/*
 * Edits a list of GuideDataBean date-and-price entries in a RecyclerView and writes user input
 * straight back into the list the caller passed in. Each row shows a departure date, a return date
 * and two editable prices. Tapping a date builds a fresh picker for that row and shows it. The
 * chosen date is written both to the tapped TextView and to the bean. Price edits are copied into
 * the bean after every text change, and the delete control removes its entry and redraws the whole
 * list. The delete control is invisible while only one entry remains, so the last entry cannot be
 * removed from a row.
 */
package com.melmelix.client.adapter.journeyadapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.melmelix.client.R;
import com.melmelix.client.bean.GuideDataBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AddDateGuideTravelAdapter extends RecyclerView.Adapter<AddDateGuideTravelAdapter.AddDateViewHolder> {

    private Context mContext;
    /**
     * The caller's own list object. Removals and edits made here change the caller's data
     * directly.
     */
    private List<GuideDataBean> dates;
    /**
     * Rebuilt on every date tap, so only the picker for the latest tap is kept; its callback
     * carries the position it was built for.
     */
    private TimePickerView pvTime;

    public AddDateGuideTravelAdapter(Context mContext, List<GuideDataBean> dates) {
        this.mContext = mContext;
        this.dates = dates;
    }

    /**
     * Creates a new SimpleDateFormat per call. The dashed yyyy-MM-dd text it returns is both
     * displayed and stored as a start or end time.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Compact yyyyMMdd variant of getTime.
     */
    private String getTimeS(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        return format.format(date);
    }


    //出发时间
    private void initTimePicker(final int position) {
        // Builds a year-month-day picker that opens on the current date and allows dates from now
        // up to the 5th of next month. A confirmed pick fills the tapped view and the start time
        // of the entry at position.
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so MONTH + 1 is next month; in January this sets the
        // upper bound to February 5 of the current year. In December, month 12 rolls over to
        // January 5 of the next year under lenient Calendar.
        endDate.set(Calendar.getInstance().get(Calendar.YEAR), (Calendar.getInstance().get(Calendar.MONTH) + 1), 5);
        // The lower bound is the current moment, so the range starts today.
        Calendar startDate = Calendar.getInstance();
        // The View handed to onTimeSelect is the one passed to pvTime.show in the click handlers.
        // Here that is always a TextView, so the cast holds.
        pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                ((TextView) v).setText(getTime(date));
                // Uses the position captured when the picker was built, that is, the row bound at
                // the time of the tap.
                dates.get(position).setStatTime(getTime(date));
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.GRAY) //设置选中项的颜色
                .setContentSize(18)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();
    }


    //回程时间
    private void initTimePicker2(final int position) {
        // Same range, styling and start date as initTimePicker, but a pick sets the entry's end
        // time instead of its start time.
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(Calendar.getInstance().get(Calendar.YEAR), (Calendar.getInstance().get(Calendar.MONTH) + 1), 5);
        Calendar startDate = Calendar.getInstance();
        pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                ((TextView) v).setText(getTime(date));
                dates.get(position).setEndTime(getTime(date));
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.GRAY) //设置选中项的颜色
                .setContentSize(18)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();
    }


    @Override
    public int getItemCount() {
        // One row per entry in the shared list.
        return dates.size();
    }

    @Override
    public void onBindViewHolder(AddDateViewHolder holder, final int position) {

        // With a single entry the delete control keeps its place in the layout but is INVISIBLE,
        // which also stops it from receiving taps.
        if (dates.size() == 1) {
            holder.tvGuideDeleteDate.setVisibility(View.INVISIBLE);
        } else {
            holder.tvGuideDeleteDate.setVisibility(View.VISIBLE);
        }
        // Every bind reloads all four fields from the bean, so a recycled holder always shows the
        // data of its current entry.
        holder.tvDepartDay.setText(dates.get(position).getStatTime());
        holder.tvBacktrackingDay.setText(dates.get(position).getEndTime());
        holder.tvCurrentPrice.setText(dates.get(position).getCurrentPrice());
        holder.tvOriginalPrice.setText(dates.get(position).getOriginalPrice());


        // notifyDataSetChanged rebinds every row. Remaining rows get new positions, and the delete
        // visibility is recomputed when one entry is left.
        holder.tvGuideDeleteDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dates.remove(position);
                notifyDataSetChanged();
            }
        });
        // The picker must be built before show is called, because pvTime is replaced on each tap
        // and the new one targets this row.
        holder.tvDepartDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initTimePicker(position);
                pvTime.show(holder.tvDepartDay);
            }
        });
        holder.tvBacktrackingDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initTimePicker2(position);
                pvTime.show(holder.tvBacktrackingDay);
            }
        });

        // The watcher reads the holder's adapter position at the moment of the edit, not the bound
        // position. It skips the write when the holder is detached and reports NO_POSITION.
        holder.tvCurrentPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    dates.get(pos).setCurrentPrice(holder.tvCurrentPrice.getText().toString());
                }
            }
        });

        // Mirrors the current-price watcher, writing to the original price.
        holder.tvOriginalPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    dates.get(pos).setOriginalPrice(holder.tvOriginalPrice.getText().toString());
                }
            }
        });

    }

    @Override
    public AddDateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated against the parent with attachToRoot false. The parent's layout params apply,
        // and RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_date, parent, false);
        AddDateViewHolder vh = new AddDateViewHolder(view);
        return vh;

    }

    /**
     * Caches the five row views once per inflated row. The two prices are EditTexts, while the
     * dates and the delete control are plain TextViews.
     */
    public static class AddDateViewHolder extends RecyclerView.ViewHolder {

        public TextView tvDepartDay, tvBacktrackingDay, tvGuideDeleteDate;
        public EditText tvOriginalPrice, tvCurrentPrice;

        public AddDateViewHolder(View itemView) {
            super(itemView);

            tvDepartDay = itemView.findViewById(R.id.tv_guide_date_vehicle_cb_departday);
            tvBacktrackingDay = itemView.findViewById(R.id.tv_guide_date_vehicle_cb_backtrackingday);
            tvGuideDeleteDate = itemView.findViewById(R.id.tv_guide_delete_date);
            tvCurrentPrice = itemView.findViewById(R.id.et_guide_date_current_price);
            tvOriginalPrice = itemView.findViewById(R.id.et_guide_date_original_price);

        }
    }
}

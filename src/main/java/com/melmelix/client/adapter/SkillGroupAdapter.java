/*
 * Lays out a RecyclerView of skill categories: an optional header first, then one row per
 * SkillGroupBean, then an optional bottom view. setData puts each category's skills, as
 * FilterBeans, into a FilterAdapter of its own, so each category keeps one selection. Every
 * category row binds its grid to that adapter. A tap in any grid goes through that adapter's
 * callback to OnFilterResultListener, which receives the current selections of all categories.
 */
package com.melmelix.client.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmelix.client.R;
import com.melmelix.client.bean.SkillBean;
import com.melmelix.client.bean.SkillGroupBean;
import com.melmelix.client.month.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Skill categories, each with a grid of its skills (a FilterAdapter per category), between an
 * optional header and bottom view. A skill's FilterBean carries the skill name as keyName and the
 * skill id as valueName. Picking a skill reports the selection at once.
 */
public class SkillGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_GROUP = 1;
    private static final int TYPE_BOTTOM = 2;

    private final Activity activity;
    private List<SkillGroupBean> data;
    /**
     * Runs parallel to data: index i holds the grid adapter of category i, because setData builds
     * both together.
     */
    private final List<FilterAdapter> groupAdapters = new ArrayList<>();
    private View header;
    private View bottom;
    private OnFilterResultListener onFilterResultListener;

    public interface OnFilterResultListener {
        void onResult(List<FilterAdapter.FilterBean> selectedFilterBean);
    }

    public SkillGroupAdapter(Activity activity, List<SkillGroupBean> data) {
        this.activity = activity;
        setData(data);
    }

    public void setData(List<SkillGroupBean> data) {
        this.data = data;
        // Rebuilding drops every old FilterAdapter, so all selections are lost when new data
        // arrives.
        groupAdapters.clear();
        if (data != null) {
            for (SkillGroupBean group : data) {
                List<FilterAdapter.FilterBean> beans = new ArrayList<>();
                if (group.getSkill_list() != null) {
                    for (SkillBean skill : group.getSkill_list()) {
                        // id is always 0 here, and remark carries the category id, so each
                        // selected skill also records which category it came from.
                        beans.add(new FilterAdapter.FilterBean(0, skill.getSkill_name(), skill.getSkill_id(), group.getSkill_cate_id()));
                    }
                }
                FilterAdapter filterAdapter = new FilterAdapter(activity);
                filterAdapter.setList(beans);
                filterAdapter.setOnFilterItemClickListener(new FilterAdapter.OnFilterItemClickListener() {
                    @Override
                    public void onSelected(FilterAdapter.FilterBean preBean, FilterAdapter.FilterBean nowBean) {
                        // The listener field is read at tap time, so a listener set after setData
                        // still receives results.
                        if (onFilterResultListener != null) {
                            onFilterResultListener.onResult(getSelectedFilterBeanList());
                        }
                    }
                });
                groupAdapters.add(filterAdapter);
            }
        }
        notifyDataSetChanged();
    }

    public void setHeader(View header) {
        this.header = header;
        notifyDataSetChanged();
    }

    public void setBottom(View bottom) {
        this.bottom = bottom;
        notifyDataSetChanged();
    }

    public void setOnFilterResultListener(OnFilterResultListener onFilterResultListener) {
        this.onFilterResultListener = onFilterResultListener;
    }

    /**
     * The skills picked in all categories, in category order.
     */
    public List<FilterAdapter.FilterBean> getSelectedFilterBeanList() {
        List<FilterAdapter.FilterBean> selected = new ArrayList<>();
        for (FilterAdapter filterAdapter : groupAdapters) {
            // Reads selectedBean directly instead of calling getSelectedBean, so a category with
            // nothing picked adds nothing rather than its first option.
            if (filterAdapter.selectedBean != null) {
                selected.add(filterAdapter.selectedBean);
            }
        }
        return selected;
    }

    private int headerCount() {
        return header == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return TYPE_HEADER;
        }
        // Example: with a header, three categories and a bottom view, the count is five. Position
        // 0 is the header, positions 1 to 3 are categories 0 to 2, and position 4 is the bottom.
        // Without a header, position 3 is the bottom.
        return position - headerCount() < groupAdapters.size() ? TYPE_GROUP : TYPE_BOTTOM;
    }

    @Override
    public int getItemCount() {
        return headerCount() + groupAdapters.size() + (bottom == null ? 0 : 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // The header and bottom views are wrapped as given, without inflation, and
            // onBindViewHolder never touches them.
            return new RecyclerView.ViewHolder(header) {
            };
        } else if (viewType == TYPE_BOTTOM) {
            return new RecyclerView.ViewHolder(bottom) {
            };
        }
        return new GroupHolder(LayoutInflater.from(activity).inflate(R.layout.item_skill_group, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GroupHolder) {
            // Each bind hands the grid that category's own FilterAdapter, so its selection
            // survives the row being recycled and rebound.
            int index = position - headerCount();
            ((GroupHolder) holder).nameTv.setText(data.get(index).getSkill_cate_name());
            ((GroupHolder) holder).skillGv.setAdapter(groupAdapters.get(index));
        }
    }

    static class GroupHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        MyGridView skillGv;

        /**
         * Finds the category name and skill grid once, when the row is inflated.
         */
        GroupHolder(View itemView) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(R.id.tv_skill_group_name);
            skillGv = (MyGridView) itemView.findViewById(R.id.gv_skill_group);
        }
    }
}

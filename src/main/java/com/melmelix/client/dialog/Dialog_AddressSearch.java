/*
 * Shows a searchable, alphabetical city list in a dialog. The caller passes the cities to setData,
 * which sorts them, builds the list adapter and makes the letter side bar jump to the first city
 * under the touched letter. setOnClickListener hooks up the close icon, the locate controls and
 * the search box, whose text filters the adapter. The class is also the adapter's AdapterListener,
 * so it supplies the row layout and fills in each row's name.
 */
package com.melmelix.client.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melmelix.client.Common.CommonMethod;
import com.melmelix.client.R;
import com.melmelix.client.adapter.CommonCityListViewAdapter;
import com.melmelix.client.adapter.ListViewBaseAdapter;
import com.melmelix.client.bean.CityBean;
import com.melmelix.client.util.LogUtil;
import com.melmelix.client.view.QuickSearchSideBar;

import java.util.Collections;
import java.util.List;

public class Dialog_AddressSearch extends BaseDialog implements CommonCityListViewAdapter.AdapterListener{

    private View view;
    private ListView listView;
    private EditText cityEt;
    private ImageView dingweiIv;
    private TextView currentCityTv,showTv,dingweiTv;
    private List<CityBean> citybeanList;
    private CommonCityListViewAdapter commonAdapter;
    private QuickSearchSideBar quickSearchSideBar;
    private ImageView cancelIv;


    public Dialog_AddressSearch(Context context) {
        super(context);
        init(context);
    }

    protected Dialog_AddressSearch(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    public Dialog_AddressSearch(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    @Override
    protected View initView() {
        view = CommonMethod.getView(context, R.layout.popupwindow_addresssearch);
        listView = (ListView) view.findViewById(R.id.searchAndPublishRv);
        cityEt = (EditText) view.findViewById(R.id.searchAndPublish_cityEt);
        currentCityTv = (TextView) view.findViewById(R.id.searchAndPublish_currentCityTv);
        showTv = (TextView) view.findViewById(R.id.searchAndPublish_showTv);
        quickSearchSideBar = (QuickSearchSideBar) view.findViewById(R.id.searchAndPublishQssb);
        quickSearchSideBar.setTextView(showTv);
        dingweiIv = (ImageView) view.findViewById(R.id.searchAndPublish_dingweiIv);
        dingweiTv = (TextView) view.findViewById(R.id.searchAndPublish_dingweiTv);
        cancelIv = (ImageView) view.findViewById(R.id.titlebar_menuBack);
        return view;
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // cancelIv is the title bar's close icon, which dismisses the dialog.
        cancelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The locate icon and the locate text share the caller's listener, which can tell them
        // apart only by view id.
        dingweiIv.setOnClickListener(onClickListener);
        dingweiTv.setOnClickListener(onClickListener);
        cityEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // commonAdapter is created in setData, so setData must run before the user types
                // here.
                commonAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    /**
     * Swaps the locate icon for the locate text and hides the close icon, which leaves no close
     * control in the title bar.
     */
    public void setType(){
        cancelIv.setVisibility(View.GONE);
        dingweiIv.setVisibility(View.GONE);
        dingweiTv.setVisibility(View.VISIBLE);

    }
    public void setData(final List<CityBean> list) {
        this.citybeanList = list;
        quickSearchSideBar.setOnTouchingLetterChangedListener(new QuickSearchSideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Scans in list order and stops at the first city whose getArea_shou equals the
                // touched letter; when nothing matches, the list does not move. Because list is
                // the same object that is sorted below, the scan follows the sorted order shown on
                // screen.
                for (int position = 0; position < list.size(); position++) {
                    LogUtil.t(list.get(position).getArea_shou() + "," + s);
                    if (TextUtils.equals(list.get(position).getArea_shou(), s)) {
                        listView.setSelection(position);
                        break;
                    }
                }
            }
        });
        // Sorts the caller's list in place by CityBean's own ordering, which both the side-bar
        // scan and the adapter then see.
        Collections.sort(this.citybeanList);
        commonAdapter = new CommonCityListViewAdapter(context, this, this.citybeanList);
        listView.setAdapter(commonAdapter);


    }

    @Override
    public boolean getCache() {
        return true;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_hotcity;
    }

    @Override
    public void initViewHolder(ListViewBaseAdapter.ViewHolder holder, View convertView) {
        // Rows are inflated from item_hotcity, so the name view is looked up in that layout.
        holder.nameTv = (TextView) convertView.findViewById(R.id.spanerName);
    }

    @Override
    public void initItemData(ListViewBaseAdapter.ViewHolder holder, View convertView, int position) {
        // Reads the name from the adapter's own list rather than citybeanList, so each row
        // position indexes the list the adapter is showing.
        holder.nameTv.setText(((CityBean) commonAdapter.getListcity().get(position)).getArea_name());
    }
}

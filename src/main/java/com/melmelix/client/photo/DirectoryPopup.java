/*
 * Focusable popup listing photo folders, each row showing the folder name, a cover thumbnail and
 * its picture count. The base constructor stores the list, then calls initView to bind an adapter
 * to it and initListener to forward a tapped row's folder to the registered
 * OnDirectorySelectedListener.
 */
package com.melmelix.client.photo;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

/**
 * 图片目录弹出框
 */

public class DirectoryPopup extends BasePopupWindow<PhotoDirectory> {

    public DirectoryPopup(int widthPx, int heightPx, List<PhotoDirectory> list, View contentView) {
        super(contentView, widthPx, heightPx, true, list);
    }

    @Override
    public void initView() {
        dirList = (ListView) findViewById(com.melmelix.client.R.id.id_list_dir);
        // items was set by the base constructor before initView runs, so the adapter and the click
        // handler read the same list.
        dirList.setAdapter(new BaseViewHolderAdapter<PhotoDirectory>(context, items, com.melmelix.client.R.layout.allpicture_item_listdir) {
            @Override
            public void convert(CommonViewHolder helper, PhotoDirectory item, int position) {
                helper.setText(com.melmelix.client.R.id.id_dir_item_name, item.getName());
                helper.loadImage(com.melmelix.client.R.id.id_dir_item_image, item.getCover());
                helper.setText(com.melmelix.client.R.id.id_dir_item_count, item.getCount() + "张");
            }
        });
    }

    private OnDirectorySelectedListener listener;

    public void setListener  (OnDirectorySelectedListener listener) {
        this.listener  = listener;
    }

    /**
     * Never called here, because the base constructor receives an empty params array.
     */
    @Override
    protected void setParams(Object... params) {
    }

    /**
     * Declared without an initializer, so the value set in initView during the base constructor
     * survives; an initializer here would run afterwards and reset it to null.
     */
    private ListView dirList;

    /**
     * 路径选择监听器
     */
    public interface OnDirectorySelectedListener {
        void selected(PhotoDirectory dir);
    }

    @Override
    public void initListener() {
        dirList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.selected(items.get(position));
                }
            }
        });
    }

    @Override
    public void initData() {

    }
}

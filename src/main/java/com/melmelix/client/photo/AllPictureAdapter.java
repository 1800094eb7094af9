/*
 * Grid adapter for picking up to nine pictures, where tapping a thumbnail toggles it in and out of
 * pathListTemp, the caller's own list, so the caller sees the selection with no extra call. When
 * myPath is empty, each item is already a full path and is stored as is. Otherwise each item is a
 * file name inside myPath, and it is loaded and stored as myPath + "/" + item. convert resets
 * every cell before reapplying the selected look, because cells are reused.
 */
package com.melmelix.client.photo;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.melmelix.client.R;
import com.melmelix.client.util.ScreenUtil;
import com.melmelix.client.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AllPictureAdapter extends BaseViewHolderAdapter<String> {

    private Activity activity;
    private String myPath = "";
    /**
     * Selection limit; once the list holds this many entries, new picks are refused but removing
     * one still works.
     */
    private final int MAXCOUNT = 9;
    private ArrayList<String> pathListTemp = new ArrayList<>();
    private int width = 0;

    public AllPictureAdapter(Activity context, List<String> mDatas, int itemLayoutId,String path,ArrayList<String> pathList) {
        super(context, mDatas, itemLayoutId);
        this.activity = context;
        this.myPath = path;
        this.pathListTemp = pathList;
        // Thumbnail height: screen width less ScreenUtil.dip2px(context,20), split three ways; if
        // the screen is 1080 px and that call gives 60, each cell is 340 px tall.
        width = (ScreenUtil.getScreenWidth(context)-ScreenUtil.dip2px(context,20))/3;
    }

    @Override
    public void convert(CommonViewHolder helper,final String item,int position) {
        helper.setImageResource(R.id.givPic,R.mipmap.allpictures_no);
        helper.setImageResource(R.id.isSelect,R.drawable.allpicture_unselected);
        final ImageView givPic = (ImageView) helper.findView(R.id.givPic);
        RelativeLayout.LayoutParams lp =  new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,width);
        givPic.setLayoutParams(lp);
        final ImageView isSelect = (ImageView) helper.findView(R.id.isSelect);
        if(TextUtils.equals(myPath,"")){
            Glide.with(activity).load("file://" + item).into(givPic);
        }else{
            Glide.with(activity).load("file://" + myPath + "/" + item).into(givPic);
        }
        givPic.setColorFilter(null);
        givPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.equals(myPath,"")) {
                    if (pathListTemp.contains(item)) {
                        pathListTemp.remove(item);
                        givPic.setColorFilter(null);
                        isSelect.setImageResource(R.drawable.allpicture_unselected);
                    } else {
                        // With nine entries held, a toast is shown and nothing changes.
                        if(pathListTemp.size() >= MAXCOUNT) {
                            ToastUtil.showToast(activity, "最多只能上传" + MAXCOUNT + "张图片哦");
                        }
                        else {
                            pathListTemp.add(item);
                            givPic.setColorFilter(Color.parseColor("#77000000"));
                            isSelect.setImageResource(R.drawable.allpicture_selected);
                        }
                    }
                }else {
                    if (pathListTemp.contains(myPath + "/" + item)) {
                        pathListTemp.remove(myPath + "/" + item);
                        givPic.setColorFilter(null);
                        isSelect.setImageResource(R.drawable.allpicture_unselected);
                    } else {
                        if(pathListTemp.size() >= MAXCOUNT) {
                            ToastUtil.showToast(activity, "最多只能上传" + MAXCOUNT + "张图片哦");
                        }
                        else {
                            pathListTemp.add(myPath + "/" + item);
                            givPic.setColorFilter(Color.parseColor("#77000000"));
                            isSelect.setImageResource(R.drawable.allpicture_selected);
                        }
                    }
                }
            }
        });
        // Either form of the path counts as selected, so a cell is shaded whether the list holds
        // the bare item or the joined path.
        if(pathListTemp.contains(item)||pathListTemp.contains(myPath + "/" + item)) {
            givPic.setColorFilter(Color.parseColor("#77000000"));
            isSelect.setImageResource(R.drawable.allpicture_selected);
        }
    }
}

/*
 * Grid adapter for the picker that loads each image with Glide and toggles selection on tap.
 * Selection is tracked in a path list shared with the activity and capped at maxCount. With an
 * empty folderPath, items are absolute paths. Otherwise items are file names and are stored as
 * folderPath + "/" + name, so an image has the same key in both modes.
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
import com.melmelix.client.util2.ScreenUtils;
import com.melmelix.client.util2.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoGridAdapter extends BaseViewHolderAdapter<String> {
	private Activity activity;
	
	private String folderPath="";
	/**
	 * This is the caller's list instance, so adds and removes here are what the activity returns.
	 */
	private ArrayList<String> selectedPaths=new ArrayList<String>();
	private int maxCount=8;//最大可选择数
	private int itemSize=0;
	
	public PhotoGridAdapter(Activity activity, List<String> imagePaths,int layoutResId,String folderPath,ArrayList<String> selectedPaths,int maxCount) {
		super(activity, imagePaths, layoutResId);
		this.activity=activity;
		this.folderPath=folderPath;
		this.selectedPaths=selectedPaths;
		this.maxCount=maxCount;
		
		// Three columns across the screen width minus 20dp. For example, 1080px wide at density 3
		// gives (1080 - 60) / 3 = 340px square cells.
		itemSize=(ScreenUtils.getScreenWidth(activity)-ScreenUtils.dpToPx(activity,20.0F))/3;
	}
	
	@Override
	public void convert(CommonViewHolder holder, String path, int position) {
		// Views are recycled, so the placeholder and unselected icon are reset before this item's
		// state is applied.
		holder.setImageResource(R.id.givPic, R.mipmap.allpictures_no);//先设置占位图
		holder.setImageResource(R.id.isSelect, R.drawable.allpicture_unselected);//先设置为未选择
		
		final ImageView imageView=(ImageView) holder.findView(R.id.givPic);
		imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, itemSize));
		
		final ImageView selectIcon=(ImageView) holder.findView(R.id.isSelect);
		
		if(TextUtils.equals(folderPath, "")){
			Glide.with(activity).load("file://"+path).into(imageView);
		}else{
			Glide.with(activity).load("file://"+folderPath+"/"+ path).into(imageView);
		}
		
		// Clears any dim overlay left from a recycled item. It is reapplied below if this item is
		// selected.
		imageView.setColorFilter(null);
		
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(TextUtils.equals(folderPath, "")){//说明所有图片
					if(selectedPaths.contains(path)){
						selectedPaths.remove(path);
						imageView.setColorFilter(null);
						selectIcon.setImageResource(R.drawable.allpicture_unselected);//选择为否
					}else{
						// Once the cap is reached, new picks only show a toast, e.g. maxCount 3
						// with 3 chosen. Deselecting is still allowed.
						if(selectedPaths.size() >= maxCount){
							ToastUtils.showToast(activity, "最多只能上传"+maxCount+"张图片哦");
						}else{
							selectedPaths.add(path);
							// The semi-transparent black overlay marks a selected image.
							imageView.setColorFilter(Color.parseColor("#77000000"));
							selectIcon.setImageResource(R.drawable.allpicture_selected);//选择为是
						}
					}
				}else{
					if(selectedPaths.contains(folderPath+"/"+path)){
						selectedPaths.remove(folderPath+"/"+path);
						imageView.setColorFilter(null);
						selectIcon.setImageResource(R.drawable.allpicture_unselected);
					}else{
						if(selectedPaths.size() >= maxCount){
							ToastUtils.showToast(activity, "最多只能上传"+maxCount+"张图片哦");
						}else{
							selectedPaths.add(folderPath+"/"+path);
							imageView.setColorFilter(Color.parseColor("#77000000"));
							selectIcon.setImageResource(R.drawable.allpicture_selected);
						}
					}
				}
			}
		});
		
		// Both key forms are checked, so images selected in either mode show as selected here.
		if(selectedPaths.contains(path) || selectedPaths.contains(folderPath+"/"+path)){
			imageView.setColorFilter(Color.parseColor("#77000000"));
			selectIcon.setImageResource(R.drawable.allpicture_selected);//选择为是
		}
	}
}

/*
 * Multi-image picker screen. onCreate builds the views, hooks up the buttons, reads the incoming
 * selection and starts a background MediaStore scan. The scan fills imagePaths and dirList, with
 * an "all pictures" entry first and then one entry per folder, and then messages the handler. On
 * the main thread the handler attaches a PhotoGridAdapter and builds the folder popup. Choosing a
 * folder swaps the adapter. Confirm returns selectedPaths, which every adapter shares and edits in
 * place, as the "pathList" result.
 */
package com.melmelix.client.photo;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmelix.client.R;
import com.melmelix.client.util.CommonUtils;
import com.melmelix.client.util2.ScreenUtils;
import com.melmelix.client.util2.ToastUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class PhotoActivity extends Activity implements View.OnClickListener,DirectoryPopup.OnDirectorySelectedListener {
	/**
	 * Holds this activity so anonymous classes and the worker thread can use it as a Context.
	 */
	private Activity activity;
	
	private TextView allPhotoTv;	//所有图片按钮
	private TextView previewTv;		//预览按钮
	private TextView sureTv;		//确认按钮
	
	private GridView gridView;
	private PhotoGridAdapter photoAdapter;
	
	private ListView dirListView;
	private DirectoryPopup dirPopup;
	private PhotoDirectory currentDir;
	
	/**
	 * Read from the "intent_max_number" extra, defaulting to 1, and passed to each adapter as its
	 * selection cap.
	 */
	private int maxNumber;//图片最大选择数
	
	private ArrayList<String> resultPaths=new ArrayList<String>();//返回的图片路径集合
	/**
	 * Each PhotoGridAdapter gets this same list object and adds or removes entries on tap, so
	 * selections survive switching folders. Entries are absolute file paths.
	 */
	private ArrayList<String> selectedPaths=new ArrayList<String>();//已选择的图片路径集合
	
	/**
	 * Absolute paths of folders that already have a PhotoDirectory, so each folder is listed once.
	 * It is set to null once the scan finishes.
	 */
	private HashSet<String> scannedDirs=new HashSet<String>();
	private List<PhotoDirectory>  dirList=new ArrayList<PhotoDirectory>();//包存文件夹信息集合
	
	/**
	 * Absolute paths filled by the scan thread. After a folder is chosen it holds that folder's
	 * bare file names instead.
	 */
	private List<String>  imagePaths=new ArrayList<String>();//包存图片路径信息集合
	private List<String> allImagePaths=new ArrayList<String>();// 包装所有图片信息路径集合
	/**
	 * Added to per folder during the scan, then overwritten in the handler with the number of
	 * scanned images.
	 */
	private int totalCount=0;
	private boolean isFirstDir = true;//创建索引为0的文件夹,存储的是所有照片
	
	private int screenHeight=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity=this;
		initViews();
		initListeners();
		initData();
	}
	
	protected void initViews(){
		setContentView(R.layout.allpicture_activity_photo);
		
		screenHeight=ScreenUtils.getScreenHeight(activity);
		
		gridView=(GridView) findViewById(R.id.photo_gridView);
		allPhotoTv=(TextView) findViewById(R.id.photo_allPhotoTv);
		previewTv=(TextView) findViewById(R.id.photo_previewTv);
		  sureTv=(TextView) findViewById(R.id.photo_sureTv);
		
		  final RelativeLayout headRl=(RelativeLayout) findViewById(R.id.photo_headRl);
		  final RelativeLayout bottomRl=(RelativeLayout) findViewById(R.id.photo_bottomRl);
		  // Margins are set after layout because only then are the header and bottom bar heights
		  // known. The grid is inset 3dp on each side, plus the height of each bar at top and
		  // bottom.
		  CommonUtils.addLayoutListener(bottomRl, new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					int margin=ScreenUtils.dpToPx(activity, 3.0F);
					ScreenUtils.setViewMargins(activity, margin, headRl.getHeight()+margin, margin, bottomRl.getHeight()+margin, gridView);
				}
			});
	}
	protected void initListeners(){
		allPhotoTv.setOnClickListener(this);
		previewTv.setOnClickListener(this);
		sureTv.setOnClickListener(this);
	}
	protected void initData(){
		@SuppressWarnings("unchecked")
		ArrayList<String> ele=(ArrayList<String>) getIntent().getSerializableExtra("pathList");
		maxNumber=getIntent().getIntExtra("intent_max_number", 1);
		if(selectedPaths.size()>0){
			selectedPaths.clear();
		}
		if(ele.size()>0){
			for(int i=0;i<ele.size()-1;i++){		//舍弃最后一张(+)号标志图片
				selectedPaths.add(ele.get(i));
			}
		}
		ele.clear();
		
		// The selection is filled before the scan starts, so the first adapter the handler builds
		// already marks these images.
		loadImages();
		
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.photo_allPhotoTv:
			// The popup exists only after the scan message arrives, so before then this button
			// does nothing. Dismissing also scrolls the folder list back to the top.
			if(dirPopup !=null && !dirPopup.isShowing()){
				dirPopup.showAsDropDown(v);
			}else{
				if(dirPopup !=null && dirPopup.isShowing()){
					dirPopup.dismiss();
					dirListView.setSelection(0);
				}
			}	
			break;
		case R.id.photo_previewTv:
			if(selectedPaths.size() ==0){
				ToastUtils.showToast(activity, "您还没有选择任何图片");
			}else{
				String[] pa=new String[selectedPaths.size()];
				for(int i=0;i<selectedPaths.size();i++){
					pa[i]="file://"+selectedPaths.get(i);
				}
				CommonUtils.openBigImage(activity,0, pa);
			}
			break;
		case R.id.photo_sureTv:
			imagePaths=allImagePaths;
			// The selection is copied into resultPaths before selectedPaths is cleared, because
			// the adapters share selectedPaths.
			resultPaths.clear();
			
			for(int i=0;i<selectedPaths.size();i++){
				resultPaths.add(selectedPaths.get(i));
			}
			selectedPaths.clear();
			
			Intent intent=new Intent();
			intent.putExtra("pathList", resultPaths);
			setResult(Activity.RESULT_OK, intent);
			finish();
			break;
		default:
			break;
		}
		
	}

	/**
	 * Created with the activity on the main thread, so handleMessage runs on the UI thread. what
	 * == 1 means the scan has finished.
	 */
	private Handler handler=new Handler(){
		@Override
		public void handleMessage(android.os.Message msg) {
			if(msg.what == 1){
				totalCount=imagePaths.size();
				// allImagePaths points to the same list rather than a copy. selected() swaps it
				// back into imagePaths for the "all" entry.
				allImagePaths=imagePaths;
				if(currentDir != null){
					currentDir.setCount(totalCount);
				}
				
				// An empty folder path tells the adapter that entries are absolute paths.
				photoAdapter=new PhotoGridAdapter(activity, imagePaths, R.layout.allpicture_item_addnew, "",selectedPaths,maxNumber);
				gridView.setAdapter(photoAdapter);
				
				// Built only here, after dirList is complete, because the popup receives the list.
				showDirPopup();
			}
		};	
	};
	
	private void loadImages(){
		//加载所有的图片并获取其路径
		new Thread(new Runnable() {
			@Override
			public void run() {
				Uri mImageUrl=MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				ContentResolver mContentResolver= activity.getContentResolver();
				// 获取指定类型的图片
				Cursor  mCursor = mContentResolver.query(mImageUrl, null,  
                        MediaStore.Images.Media.MIME_TYPE + "=? or "  
                                + MediaStore.Images.Media.MIME_TYPE + "=? or "  
                                + MediaStore.Images.Media.MIME_TYPE + "=?",  
                        new String[] { "image/jpg", "image/jpeg", "image/png" },  
                        MediaStore.Images.Media.DATE_MODIFIED );
				String path = null;
				while(mCursor.moveToNext()){
                	// 获取图片的路径
					path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
					
                	// Added before the parent check, so an image with no parent still appears in
                	// the "all" grid.
                	imagePaths.add(path);
                	// 建立文件夹
                	File parentFile=new File(path).getParentFile();
                	if (parentFile == null) {
						continue;
					}
                	String folderName = parentFile.getAbsolutePath();
                	// 添加第一个文件夹,保存所有图片
					if (isFirstDir) {
						currentDir = new PhotoDirectory();
						currentDir.setPath("/所有图片");// 路径名
						currentDir.setCover(path);// 封面图片
						currentDir.setSelected(isFirstDir);
						dirList.add(currentDir);
						isFirstDir = false;
					}
					// 已添加过的文件夹跳过
					if (scannedDirs.contains(folderName)) {
						continue;
					}
					scannedDirs.add(folderName);

					// A folder's cover is the first scanned image found in it.
					PhotoDirectory directory = new PhotoDirectory();
					directory.setPath(folderName);
					directory.setCover(path);
					// 个数
					final String[] picNames = parentFile.list(new FilenameFilter() {
						@Override
						public boolean accept(File dir, String filename) {
							if (filename.endsWith(".jpg")
									|| filename.endsWith(".png")
									|| filename.endsWith(".jpeg")) {
								return true;
							}
							return false;
						}
					});
					// list() returns null when the folder cannot be read, which gives a count of
					// 0.
					final int picSize = picNames == null ? 0 : picNames.length;
					// 不断叠加图片总数
					totalCount = totalCount + picSize;

					directory.setCount(picSize);
					dirList.add(directory);
                }
				mCursor.close();
				scannedDirs=null;
                // 发送查找图片完毕的消息
				Message locMessage=new Message();
				locMessage.what=1;
				handler.sendMessage(locMessage);
			}
		}).start();
	}
	
	private void showDirPopup(){
		View view=CommonUtils.inflateView(this, R.layout.allpicture_layout_listdir);
		
		dirListView=(ListView) view.findViewById(R.id.id_list_dir);
		RelativeLayout bottomRl=(RelativeLayout) view.findViewById(R.id.bottom);

		bottomRl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dirPopup.dismiss();
				dirListView.setSelection(0);
			}
		});
		
		RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) dirListView.getLayoutParams();
		// Two thirds of the screen height with integer division first, e.g. 1000 / 3 * 2 = 666.
		layoutParams.height=screenHeight/3*2;
		dirListView.setLayoutParams(layoutParams);
		
		// The popup is full width and full screen height. Tapping the area below the list
		// dismisses it.
		dirPopup=new DirectoryPopup(RelativeLayout.LayoutParams.MATCH_PARENT, screenHeight,dirList, view);
		dirPopup.setAnimationStyle(R.style.BottomDialog_Animation);//动画
		dirPopup.setListener(this);
		dirPopup.setFocusable(false);
	}

	@Override
	public void selected(PhotoDirectory directory) {
		dirPopup.dismiss();
		dirListView.setSelection(0);
		// Only the "all" entry was created with its selected flag set, so it restores the full
		// path list.
		if(directory.isSelected()){
			imagePaths=allImagePaths;
			
			photoAdapter=new PhotoGridAdapter(activity, imagePaths, R.layout.allpicture_item_addnew, "",selectedPaths,maxNumber);
			gridView.setAdapter(photoAdapter);
		}else{
			// The cover is an image inside this folder, so its parent is the folder to list.
			File imgFile = new File(directory.getCover()).getParentFile();
			// These are bare file names filtered like the scan, so the adapter gets the folder
			// path to build full paths.
			imagePaths = Arrays.asList(imgFile.list(new FilenameFilter() {
				@Override
				public boolean accept(File dir, String filename) {
					if (filename.endsWith(".jpg")
							|| filename.endsWith(".jpeg")
							|| filename.endsWith(".png")) return true;
					return false;
				}
			}));
			
			photoAdapter=new PhotoGridAdapter(activity, imagePaths, R.layout.allpicture_item_addnew, directory.getPath(),selectedPaths,maxNumber);
			gridView.setAdapter(photoAdapter);
		}
	}
}

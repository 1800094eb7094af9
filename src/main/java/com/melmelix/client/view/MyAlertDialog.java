/*
 * Builder-style wrapper around a Dialog showing a title, a message, up to two fixed buttons and
 * any number of added item buttons. The constructor stores the context, style and a default width.
 * builder() must be called next because it inflates the layout and creates the dialog that every
 * other method uses. Setters fill in text and raise show flags, and show() runs setLayout to turn
 * those flags into visibility, button backgrounds and width before showing the dialog.
 */
package com.melmelix.client.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmelix.client.R;

/**
 * 自定义AlertDialog
 * 
 */
public class MyAlertDialog {
	/* 窗体的总布局 */
	private LinearLayout myalertdialog_root;
	/* 标题 */
	private TextView txt_title;
	private boolean showTitle = false;
	/* 信息 */
	private TextView txt_msg;
	private boolean showMsg = false;
	/* 右边正选 */
	private Button btn_pos;
	private boolean showPosBtn = false;
	/* 左边反选 */
	private Button btn_neg;
	private boolean showNegBtn = false;
	/* 左右正反选分割线 */
	private ImageView img_line;
	/* view Button 的线性布局 */
	private LinearLayout layout_btn;
	private Context context;
	private Dialog dialog;
	private int myDialogStyle = 0;
	private double myDialogWidth = 0;
	private boolean setDialogWidthHight = false;

	public MyAlertDialog(Context context) {
		init(context);
	}

	public MyAlertDialog(Context context, int dialog) {
		this.myDialogStyle = dialog;
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		// Style 0 means none was given, so the single-argument constructor and an explicit 0 both
		// get AlertDialogStyle.
		if (this.myDialogStyle == 0) {
			this.myDialogStyle = R.style.AlertDialogStyle;
		}
		// The default width is 85% of the screen width in pixels, truncated when used; a
		// 1080-pixel-wide screen gives 918.0, applied as 918.
		myDialogWidth = context.getResources().getDisplayMetrics().widthPixels * 0.85;
	}

	public MyAlertDialog builder() {
		View view = LayoutInflater.from(context).inflate(R.layout.layout_myalertdialog, null);
		this.myalertdialog_root = (LinearLayout) view.findViewById(R.id.myalertdialog_root);
		this.txt_title = (TextView) view.findViewById(R.id.txt_title);
		// Every optional part starts hidden; setLayout later shows only what the setters asked
		// for.
		this.txt_title.setVisibility(View.GONE);
		this.txt_msg = (TextView) view.findViewById(R.id.txt_msg);
		this.txt_msg.setVisibility(View.GONE);
		this.btn_neg = (Button) view.findViewById(R.id.btn_neg);
		this.btn_neg.setVisibility(View.GONE);
		this.btn_pos = (Button) view.findViewById(R.id.btn_pos);
		this.btn_pos.setVisibility(View.GONE);
		this.img_line = (ImageView) view.findViewById(R.id.img_line);
		this.img_line.setVisibility(View.GONE);
		this.layout_btn = (LinearLayout) view.findViewById(R.id.layout_btn);
		dialog = new Dialog(context, myDialogStyle);
		dialog.setContentView(view);
		return this;
	}

	/* 设置宽高 */
	public MyAlertDialog setDialogWidth(int dialogWidth, int myDialogHight) {
		// Zero means not given. Both nonzero sets both; only a width gives that width with
		// wrap-content height; only a height keeps the default 85% width. Two zeros change nothing
		// and leave the flag false, so setLayout applies the default width.
		if (dialogWidth != 0 && myDialogHight != 0) {
			setDialogWidthHight = true;
			myalertdialog_root.setLayoutParams(new FrameLayout.LayoutParams(dialogWidth, myDialogHight));
		} else {
			if (dialogWidth != 0) {
				setDialogWidthHight = true;
				myalertdialog_root.setLayoutParams(new FrameLayout.LayoutParams(dialogWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
			}
			if (myDialogHight != 0) {
				setDialogWidthHight = true;
				myalertdialog_root.setLayoutParams(new FrameLayout.LayoutParams((int) myDialogWidth, myDialogHight));
			}
		}
		return this;
	}

	public MyAlertDialog setTitle(String title) {
		showTitle = true;
		// Only the empty string is replaced by the default text; any other value is shown as
		// given.
		if ("".equals(title)) {
			txt_title.setText("标题");
		} else {
			txt_title.setText(title);
		}
		return this;
	}

	public MyAlertDialog setMsg(String msg) {
		showMsg = true;
		if ("".equals(msg)) {
			txt_msg.setText("内容");
		} else {
			txt_msg.setText(msg);
		}
		return this;
	}

	/**
	 * Item buttons are appended to layout_btn, each followed by a one-pixel full-width divider.
	 * They are visible at once and do not set showPosBtn or showNegBtn, so a dialog with only item
	 * buttons still gets the default positive button from setLayout.
	 */
	public MyAlertDialog addItemBtn(String btnStr, final View.OnClickListener listener) {
		Button btn = new Button(context);
		btn.setText(btnStr);
		btn.setGravity(Gravity.CENTER);
		btn.setTextSize(16);
		btn.setBackgroundResource(R.drawable.alertdialog_left_selector);
		btn.setTextColor(context.getResources().getColor(R.color.actionsheet_blue));
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onClick(v);
				}
				// The caller's listener runs first, then the dialog is dismissed whatever the
				// listener did.
				dialog.dismiss();
			}
		});
		layout_btn.addView(btn);
		View line = new View(context);
		line.setBackgroundResource(R.color.alertdialog_line);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
		line.setLayoutParams(params);
		layout_btn.addView(line);
		return this;
	}

	public MyAlertDialog setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}

	public MyAlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
		showPosBtn = true;
		if ("".equals(text)) {
			btn_pos.setText("确定");
		} else {
			btn_pos.setText(text);
		}
		btn_pos.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onClick(v);
				}
				dialog.dismiss();
			}
		});
		return this;
	}

	public MyAlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
		showNegBtn = true;
		if ("".equals(text)) {
			btn_neg.setText("取消");
		} else {
			btn_neg.setText(text);
		}
		btn_neg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onClick(v);
				}
				dialog.dismiss();
			}
		});
		return this;
	}

	private void setLayout() {
		// With neither title nor message set, the title is shown with a default text so the dialog
		// still has a heading.
		if (!showTitle && !showMsg) {
			txt_title.setText("提示");
			txt_title.setVisibility(View.VISIBLE);
		}
		if (showTitle) {
			txt_title.setVisibility(View.VISIBLE);
		}
		if (showMsg) {
			txt_msg.setVisibility(View.VISIBLE);
		}
		// With no button set, the positive button is shown with default text and a listener that
		// only dismisses.
		if (!showPosBtn && !showNegBtn) {
			btn_pos.setText("确定");
			btn_pos.setVisibility(View.VISIBLE);
			btn_pos.setBackgroundResource(R.drawable.alertdialog_single_selector);
			btn_pos.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		}
		// Two buttons use the left and right selectors with the divider between them; a single one
		// uses the single selector.
		if (showPosBtn && showNegBtn) {
			btn_pos.setVisibility(View.VISIBLE);
			btn_pos.setBackgroundResource(R.drawable.alertdialog_right_selector);
			btn_neg.setVisibility(View.VISIBLE);
			btn_neg.setBackgroundResource(R.drawable.alertdialog_left_selector);
			img_line.setVisibility(View.VISIBLE);
		}
		if (showPosBtn && !showNegBtn) {
			btn_pos.setVisibility(View.VISIBLE);
			btn_pos.setBackgroundResource(R.drawable.alertdialog_single_selector);
		}
		if (!showPosBtn && showNegBtn) {
			btn_neg.setVisibility(View.VISIBLE);
			btn_neg.setBackgroundResource(R.drawable.alertdialog_single_selector);
		}
		// setDialogWidth sets this flag, so the default width applies only when it was not called
		// with a nonzero value.
		if (!setDialogWidthHight) {
			myalertdialog_root.setLayoutParams(new FrameLayout.LayoutParams((int) myDialogWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
		}
	}

	public void show() {
		// setLayout must run before show so that the flags chosen by the setters are applied.
		setLayout();
		dialog.show();
	}
}

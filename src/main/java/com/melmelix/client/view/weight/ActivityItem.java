/*
 * Builds a read-only row by inflating layout_activityitem into itself, with a label on the left, a
 * value on the right and a divider view. The constructor reads the seven positional activityItem
 * attributes into fields, and initView applies them to the children. After that, the public
 * setters and getters work on those children. The divider reference is set at the end of initView,
 * so setGoneView can be used once construction is done.
 */
package com.melmelix.client.view.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmelix.client.R;

public class ActivityItem extends RelativeLayout {

    private TextView leftTv, rightTv;
    private RelativeLayout activityItem_root;
    private View select_line_view;

    private String leftStr = "";
    private String lefthintStr = "";
    private String rightStr = "";
    private int activityItemResource;
    private int leftBackgroundResource;
    private int rightBackgroundResourc;
    private int leftTextColor = 0;
    private int rightTextColor = 0;

    public ActivityItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_activityitem, this);
        // The array is recycled in the finally block, so the pooled TypedArray is returned even
        // when initView throws.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.activityItem, 0, 0);
        try {
            getStyleable(array);
            initView();
        } finally {
            array.recycle();
        }
    }

    private void getStyleable(TypedArray array) {
        activityItemResource = array.getResourceId(0, 0);
        leftBackgroundResource = array.getResourceId(1, 0);
        rightBackgroundResourc = array.getResourceId(2, 0);
        // Index 3 feeds only the text here. getString returns null when the attribute is missing,
        // which the isEmpty checks accept.
        leftStr = array.getString(3);
        rightStr = array.getString(4);
        leftTextColor = array.getColor(5, 0);
        rightTextColor = array.getColor(6, 0);
    }

    private void initView() {
        activityItem_root = (RelativeLayout) findViewById(R.id.activityItem_root);
        if (activityItemResource != 0) {
            activityItem_root.setBackgroundResource(activityItemResource);
        }
        leftTv = (TextView)findViewById(R.id.select_leftTv);
        if (!TextUtils.isEmpty(leftStr)) {
            leftTv.setText(leftStr);
        }
        if(TextUtils.isEmpty(lefthintStr)){
            leftTv.setHint(lefthintStr);
        }
        if (leftBackgroundResource != 0) {
            setLeftBackgroundResource(leftBackgroundResource);
        }
        rightTv = (TextView)findViewById(R.id.select_rightTv);
        if (!TextUtils.isEmpty(rightStr)) {
            rightTv.setText(rightStr);
        }
        // This runs even when the attribute id is 0, and in that case it clears rightTv's compound
        // drawables instead of keeping those from the layout.
        setRightBackgroundResource(this.rightBackgroundResourc);
        if (leftTextColor != 0) {
            leftTv.setTextColor(leftTextColor);
        }
        if (rightTextColor != 0) {
            rightTv.setTextColor(rightTextColor);
        }
        select_line_view = findViewById(R.id.select_line_view);
    }

    public String getRightText() {
        return rightTv.getText().toString();
    }

    public String getleftText() {
        return leftTv.getText().toString();
    }

    public void setGoneView(){
        // Unlike INVISIBLE, GONE also frees the divider's space in the layout.
        select_line_view.setVisibility(GONE);
    }

    public void setLeftBackgroundResource(int leftBackgroundResource) {
        if (leftBackgroundResource != 0) {
            this.leftBackgroundResource = leftBackgroundResource;
            Drawable leftdrawable = this.getResources().getDrawable(leftBackgroundResource);
            // The bounds must be set because setCompoundDrawables uses them as given, so the icon
            // is drawn at its minimum size. A zero id is skipped, so this method cannot remove an
            // icon.
            leftdrawable.setBounds(0, 0, leftdrawable.getMinimumWidth(), leftdrawable.getMinimumHeight());
            this.leftTv.setCompoundDrawables(leftdrawable, null, null, null);
        }
    }

    public void setLeftHintText(String leftStr){
        // Non-empty input becomes the hint and is also stored in leftStr. Null or empty input
        // changes nothing.
        if(!TextUtils.isEmpty(leftStr)&&!TextUtils.equals(leftStr,"")){
            this.leftStr = leftStr;
            leftTv.setHint(leftStr);
        }
    }

    //设置左侧的String
    public void setLeftText(String leftStr) {
        if ((!TextUtils.isEmpty(leftStr)) && (!TextUtils.equals(leftStr, ""))) {
            this.leftStr = leftStr;
            leftTv.setText(leftStr);
        }
    }

    public void setLeftTextColor(int colorRes) {
        // colorRes is a colour resource id resolved through the resources, whereas the attribute
        // path stored a colour that was already resolved.
        leftTv.setTextColor(getResources().getColor(colorRes));
    }

    public void setModeSelectBackgroundResource(int activityItemResource) {
        if (activityItemResource != 0) {
            this.activityItemResource = activityItemResource;
            // Zero is ignored, so this method can replace the root background but not remove it.
            activityItem_root.setBackgroundResource(activityItemResource);
        }
    }

    public void setRightBackgroundResource(int rightBackgroundResourc) {
        if (rightBackgroundResourc != 0) {
            this.rightBackgroundResourc = rightBackgroundResourc;
            Drawable drawable = getResources().getDrawable(rightBackgroundResourc);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            rightTv.setCompoundDrawables(drawable, null, null, null);
        } else {
            rightTv.setCompoundDrawables(null, null, null, null);
        }
    }

    public void setRightBackgroundRightResource(int rightBackgroundResourc) {
        if (rightBackgroundResourc != 0) {
            this.rightBackgroundResourc = rightBackgroundResourc;
            Drawable drawable = getResources().getDrawable(rightBackgroundResourc);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // Puts the icon in the right slot and clears the other three slots, which removes an
            // icon set by setRightBackgroundResource. With 0, both variants leave rightTv with no
            // compound drawables.
            rightTv.setCompoundDrawables(null, null, drawable, null);
        } else if (rightBackgroundResourc == 0) {
            rightTv.setCompoundDrawables(null, null, null, null);
        } else {
            rightTv.setCompoundDrawables(null, null, null, null);
        }
    }

    public void setRightText(String rightStr) {
        // Null or empty input is ignored, so this setter cannot clear the right text.
        if ((!TextUtils.isEmpty(rightStr)) && (!rightStr.equals(""))) {
            this.rightStr = rightStr;
            rightTv.setText(rightStr);
        }
    }

    public void setRightTextColor(int colorRes) {
        rightTv.setTextColor(getResources().getColor(colorRes));
    }
}

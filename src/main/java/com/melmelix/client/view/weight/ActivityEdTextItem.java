/*
 * Builds a form row by inflating layout_activityeditem into itself, with an editable text field on
 * the left and a text view on the right. The constructor reads seven positional attributes into
 * fields, and initView then applies each value that is set to the child views. The public setters
 * later replace text, hint, colours, the root background and the compound icons, and the getters
 * return what is currently shown. Every setter and getter relies on the child references that
 * initView fills in during construction.
 */
package com.melmelix.client.view.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmelix.client.R;

public class ActivityEdTextItem extends RelativeLayout {

    private EditText  leftTv;
    private RelativeLayout activityItem_root;
    private TextView rightTv;

    /**
     * These start as empty strings, but getStyleable may replace them with null when an attribute
     * is absent, so every use goes through TextUtils.isEmpty.
     */
    private String leftStr = "";
    private String hintStr = "";
    private String rightStr = "";
    /**
     * Resource ids and colours use 0 to mean "not set": initView and the setters skip a zero, so a
     * fully transparent colour attribute is never applied.
     */
    private int activityItemResource;
    private int leftBackgroundResource;
    private int rightBackgroundResourc;
    private int leftTextColor = 0;
    private int rightTextColor = 0;

    public ActivityEdTextItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_activityeditem, this);
        // The TypedArray is read before initView runs because initView only reads the fields. The
        // finally block returns the array to the pool even if a view lookup or drawable load
        // throws.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.activityItem, 0, 0);
        try {
            getStyleable(array);
            initView();
        } finally {
            array.recycle();
        }
    }

    private void getStyleable(TypedArray array) {
        // The indices are positional and follow the attribute order in the activityItem styleable,
        // so reordering that declaration changes which value lands in which field.
        activityItemResource = array.getResourceId(0, 0);
        leftBackgroundResource = array.getResourceId(1, 0);
        rightBackgroundResourc = array.getResourceId(2, 0);
        // One attribute supplies both the initial text and the hint, so a row with this attribute
        // starts with its text and hint equal.
        hintStr = leftStr = array.getString(3);
        rightStr = array.getString(4);
        leftTextColor = array.getColor(5, 0);
        rightTextColor = array.getColor(6, 0);
    }

    private void initView() {
        activityItem_root = (RelativeLayout) findViewById(R.id.activityItem_root);
        if (activityItemResource != 0) {
            activityItem_root.setBackgroundResource(activityItemResource);
        }
        leftTv = (EditText)findViewById(R.id.select_leftTv);
        if (!TextUtils.isEmpty(leftStr)) {
            leftTv.setText(leftStr);
        }
        if (leftBackgroundResource != 0) {
            setLeftBackgroundResource(leftBackgroundResource);
        }
        rightTv = (TextView)findViewById(R.id.select_rightTv);
        if (!TextUtils.isEmpty(rightStr)) {
            rightTv.setText(rightStr);
        }
        if (rightBackgroundResourc != 0) {
            setRightBackgroundResource(rightBackgroundResourc);
        }
        if (leftTextColor != 0) {
            leftTv.setTextColor(leftTextColor);
        }
        if (rightTextColor != 0) {
            rightTv.setTextColor(rightTextColor);
        }
        if(!TextUtils.isEmpty(hintStr)){
            leftTv.setHint(hintStr);
        }
    }

    public String getRightText() {
        return rightTv.getText().toString();
    }

    public String getleftText() {
        // Returns what the field holds now, including user typing, not the leftStr field.
        return leftTv.getText().toString();
    }

    public void setLeftBackgroundResource(int leftBackgroundResource) {
        if (leftBackgroundResource != 0) {
            this.leftBackgroundResource = leftBackgroundResource;
            // setCompoundDrawables draws with the drawable's existing bounds, so the bounds are
            // set to its minimum size first. A zero id is ignored, which leaves any earlier icon
            // in place.
            Drawable leftdrawable = this.getResources().getDrawable(leftBackgroundResource);
            leftdrawable.setBounds(0, 0, leftdrawable.getMinimumWidth(), leftdrawable.getMinimumHeight());
            this.leftTv.setCompoundDrawables(leftdrawable, null, null, null);
        }
    }
    public void setLeftHintText(String hintStr){
        if(!TextUtils.isEmpty(hintStr)&&!TextUtils.equals(hintStr,"")){
            this.hintStr = hintStr;
            leftTv.setHint(this.hintStr);
        }
    }

    //设置左侧的String
    public void setLeftText(String leftStr) {
        // Null or empty input is ignored, so this setter cannot clear the field.
        if ((!TextUtils.isEmpty(leftStr)) && (!TextUtils.equals(leftStr, ""))) {
            this.leftStr = leftStr;
            leftTv.setText(this.leftStr);
        }
    }

    public void setLeftTextColor(int colorRes) {
        // Takes a colour resource id and resolves it here, whereas the attribute path stores a
        // colour value that is already resolved.
        leftTv.setTextColor(getResources().getColor(colorRes));
    }

    public void setModeSelectBackgroundResource(int activityItemResource) {
        if (activityItemResource != 0) {
            this.activityItemResource = activityItemResource;
            activityItem_root.setBackgroundResource(activityItemResource);
        }
    }

    public void setRightBackgroundResource(int rightBackgroundResourc) {
        if (rightBackgroundResourc != 0) {
            this.rightBackgroundResourc = rightBackgroundResourc;
            Drawable drawable = getResources().getDrawable(rightBackgroundResourc);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // Each call replaces all four compound drawables of rightTv. The right-slot variant
            // below does the same, so the two methods overwrite each other's icon.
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
            rightTv.setCompoundDrawables(null, null, drawable, null);
        } else if (rightBackgroundResourc == 0) {
            rightTv.setCompoundDrawables(null, null, null, null);
        } else {
            rightTv.setCompoundDrawables(null, null, null, null);
        }
    }

    public void setRightText(String rightStr) {
        if ((!TextUtils.isEmpty(rightStr)) && (!rightStr.equals(""))) {
            this.rightStr = rightStr;
            rightTv.setText(this.rightStr);
        }
    }

    public void setRightTextColor(int colorRes) {
        rightTv.setTextColor(getResources().getColor(colorRes));
    }
}

/*
 * Inflates a fixed title-bar layout into itself and exposes setters for its texts, the back arrow
 * and the right-hand menu views. The back text gets a built-in click handler that reads the
 * listener and activity fields only when tapped. So setActivity and setOnBackClickListener may be
 * called in any order after construction.
 */
package com.melmelix.client.view.weight;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmelix.client.R;

/**
 * 标题栏: back text on the left (with an arrow), title in the middle, a text menu and two icons on
 * the right. The back tap goes to setBackLisetener's listener, else to the OnBackClickListener,
 * else it finishes the activity given to setActivity.
 */
public class TitleBar extends RelativeLayout {

    private TextView backTv, titleTv, menuTv;
    private ImageView menuIv, menuBack;
    private Activity activity;
    private OnBackClickListener onBackClickListener;

    public interface OnBackClickListener {
        void onClick(View v);
    }

    public TitleBar(Context context) {
        // Delegates with null attributes, so bars built in code inflate the same layout.
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_title_bar, this);
        backTv = (TextView) findViewById(R.id.titlebar_backTv);
        titleTv = (TextView) findViewById(R.id.titlebar_titleTv);
        menuTv = (TextView) findViewById(R.id.titlebar_menuTv);
        menuIv = (ImageView) findViewById(R.id.titlebar_menuIv);
        menuBack = (ImageView) findViewById(R.id.titlebar_menuBack);
        // With neither a listener nor an activity set, a back tap does nothing.
        backTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBackClickListener != null) {
                    onBackClickListener.onClick(v);
                } else if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    /** The activity that the back tap finishes. */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setOnBackClickListener(OnBackClickListener onBackClickListener) {
        this.onBackClickListener = onBackClickListener;
    }

    /** Replaces the back behaviour with the given listener. */
    public void setBackLisetener(OnClickListener listener) {
        // This replaces the built-in handler entirely, so afterwards neither the
        // OnBackClickListener nor setActivity's activity is reached.
        backTv.setOnClickListener(listener);
    }

    public void setTitleText(String title) {
        titleTv.setText(title);
    }

    public void setBackText(String text) {
        backTv.setText(text);
    }

    /** Shows or hides the back arrow; the back text stays. */
    public void setBackIv(boolean show) {
        // A resource id of 0 leaves the left slot empty; the top, right and bottom slots are
        // always cleared.
        backTv.setCompoundDrawablesWithIntrinsicBounds(show ? R.drawable.abc_ic_ab_back_material : 0, 0, 0, 0);
    }

    /**
     * Shows the given text on the right menu, or clears it when show is false. The menu view itself
     * stays, so an icon a caller set on it (getMenuTv()) still shows and takes taps.
     */
    public void setMenuTvVisibility(boolean show, String text) {
        menuTv.setText(show ? text : "");
    }

    public void setMenuIvVisibility(boolean show) {
        // GONE rather than INVISIBLE, so a hidden icon also gives up its space in the layout.
        menuIv.setVisibility(show ? VISIBLE : GONE);
    }

    public void setMenuBackVisibility(boolean show) {
        // Same GONE rule as the menu icon.
        menuBack.setVisibility(show ? VISIBLE : GONE);
    }

    public void setMenuTvLisetener(OnClickListener listener) {
        menuTv.setOnClickListener(listener);
    }

    public TextView getMenuTv() {
        // Hands out the view itself, so a caller can set an icon or other attributes that the
        // setters don't cover.
        return menuTv;
    }
}

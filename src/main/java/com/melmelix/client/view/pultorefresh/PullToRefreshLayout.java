/*
 * Wraps one content view and turns vertical drags at its top or bottom edge into a pull-to-refresh
 * or load-more gesture. dispatchTouchEvent sees every event before the children do. It adds half
 * of the finger travel to pullDownY or pullUpY and moves state between INIT and the two RELEASE
 * states. On release it either starts REFRESHING or LOADING and calls the listener, or snaps back.
 * updateViews is the one place that turns pullDownY, pullUpY and state into translations and
 * texts, so every state change is followed by a call to it. No new pull starts until the caller
 * ends a running action with refreshFinish or loadmoreFinish.
 */
package com.melmelix.client.view.pultorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 下拉刷新/上拉加载 container. Its content is the first child from the layout; it asks the content
 * whether it is at its top or bottom (PullToRefreshImp, or canScrollVertically for any other view).
 * Pulling down at the top past REFRESH_DIST_DP and releasing calls onRefresh; pulling up at the
 * bottom past the same distance and releasing calls onLoadMore. The head or foot stays shown until
 * refreshFinish / loadmoreFinish. isDownUp() tells which one is running: 1 refresh, 2 load more,
 * 0 neither.
 */
public class PullToRefreshLayout extends RelativeLayout {

    public static final int SUCCEED = 0;
    public static final int FAIL = 1;
    /** Distance (dp) the finger must pull, after halving, before a release starts the action. */
    public static final int REFRESH_DIST_DP = 60;

    /**
     * At most one of pullDownY and pullUpY is above zero at a time. A RELEASE state means the pull
     * has reached refreshDist, and REFRESHING or LOADING lasts until finish().
     */
    private static final int INIT = 0, RELEASE_TO_REFRESH = 1, REFRESHING = 2, RELEASE_TO_LOAD = 3, LOADING = 4;

    private int state = INIT;
    private int downUp = 0;
    private OnRefreshListener onRefreshListener;
    /**
     * Pull threshold in pixels. It is also the height of the head and foot and the offset held
     * while an action runs; for example, density 3 gives 180 px.
     */
    private final float refreshDist;
    private float lastY;
    /**
     * Current offsets of the content in px: pullDownY moves it down and pullUpY moves it up.
     */
    private float pullDownY, pullUpY;
    /**
     * True once the current gesture has become a pull; the content has then received
     * ACTION_CANCEL, and the release is consumed here.
     */
    private boolean pulling;
    private final TextView headView, footView;

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshDist = REFRESH_DIST_DP * getResources().getDisplayMetrics().density;
        // Head and foot are added in the constructor, so children inflated from XML come after
        // them; getPullableView tells them apart by identity, not by position.
        headView = addEdgeView(context, ALIGN_PARENT_TOP);
        footView = addEdgeView(context, ALIGN_PARENT_BOTTOM);
        // With both offsets at 0, the head starts refreshDist above the top and the foot
        // refreshDist below the bottom, both out of sight.
        updateViews();
    }

    private TextView addEdgeView(Context context, int rule) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, (int) refreshDist);
        lp.addRule(rule);
        addView(tv, lp);
        return tv;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    /** 1 while a pull-down refresh runs, 2 while a load-more runs, else 0. */
    public int isDownUp() {
        return downUp;
    }

    /** Ends the refresh (result SUCCEED or FAIL) and hides the head. */
    public void refreshFinish(int result) {
        finish();
    }

    /** Ends the load-more (result SUCCEED or FAIL) and hides the foot. */
    public void loadmoreFinish(int result) {
        finish();
    }

    /**
     * Resets to INIT with both offsets at zero, which puts head, content and foot back in their
     * resting places.
     */
    private void finish() {
        state = INIT;
        downUp = 0;
        pullDownY = 0;
        pullUpY = 0;
        updateViews();
    }

    /**
     * The content is the first child that is neither head nor foot. It is null when the layout has
     * no other child, and then moves are passed straight through.
     */
    private View getPullableView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headView && child != footView) {
                return child;
            }
        }
        return null;
    }

    /**
     * A PullToRefreshImp child decides for itself; any other view can be pulled down only when it
     * cannot scroll further up (direction -1).
     */
    private boolean canPullDown(View content) {
        return content instanceof PullToRefreshImp ? ((PullToRefreshImp) content).pullDown()
                : !content.canScrollVertically(-1);
    }

    private boolean canPullUp(View content) {
        return content instanceof PullToRefreshImp ? ((PullToRefreshImp) content).pullUp()
                : !content.canScrollVertically(1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = getPullableView();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts from a fresh base for its deltas, and is not treated as a
                // pull until a MOVE shows it is one.
                lastY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Half of the finger's travel, so the pull feels heavier than a scroll.
                float dy = (ev.getY() - lastY) / 2;
                // Updated even when the move is ignored, so the next delta never includes travel
                // made during REFRESHING or LOADING.
                lastY = ev.getY();
                // While an action runs, moves reach the content unchanged.
                if (content == null || state == REFRESHING || state == LOADING) {
                    break;
                }
                // An open pull-down keeps taking the moves, in both directions, until it is pushed
                // back to 0. A new one starts only on a downward move, with the content at its top
                // and no pull-up open. Example with refreshDist 180: deltas of +100 and +100 give
                // pullDownY 200 and RELEASE_TO_REFRESH, and a further -30 gives 170 and INIT
                // again.
                if (pullDownY > 0 || (pullUpY == 0 && dy > 0 && canPullDown(content))) {
                    pullDownY = Math.max(0, pullDownY + dy);
                    state = pullDownY >= refreshDist ? RELEASE_TO_REFRESH : INIT;
                } else if (pullUpY > 0 || (dy < 0 && canPullUp(content))) {
                    // Mirrors the pull-down branch; pullUpY grows when dy is negative, hence the
                    // subtraction.
                    pullUpY = Math.max(0, pullUpY - dy);
                    state = pullUpY >= refreshDist ? RELEASE_TO_LOAD : INIT;
                } else {
                    // Not a pull, so the event goes to the content as a normal scroll.
                    break;
                }
                updateViews();
                if (!pulling) {
                    // The content stops tracking this gesture (no click, no scroll) once it pulls.
                    pulling = true;
                    // Once per gesture, a copy of this MOVE turned into ACTION_CANCEL is sent
                    // down, so children drop pressed states and pending clicks.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                // Moves that pull are consumed and never reach the content.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Read before it is cleared, so the release that ends a pull can be consumed
                // below.
                boolean wasPulling = pulling;
                pulling = false;
                // A release past the threshold starts the action and holds the edge view fully
                // shown at refreshDist; the views are updated before the listener runs.
                if (state == RELEASE_TO_REFRESH) {
                    state = REFRESHING;
                    downUp = 1;
                    pullDownY = refreshDist;
                    updateViews();
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefresh(this);
                    }
                } else if (state == RELEASE_TO_LOAD) {
                    state = LOADING;
                    downUp = 2;
                    pullUpY = refreshDist;
                    updateViews();
                    if (onRefreshListener != null) {
                        onRefreshListener.onLoadMore(this);
                    }
                } else if (state == INIT) {
                    pullDownY = 0;
                    pullUpY = 0;
                    updateViews();
                }
                // After a pull the content has already received ACTION_CANCEL, so the release is
                // not passed on.
                if (wasPulling) {
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Moves head, content and foot by the pulled distances and sets the texts for the state. */
    private void updateViews() {
        // The head slides from -refreshDist (hidden above) to 0 as pullDownY reaches refreshDist;
        // with refreshDist 180 and pullDownY 90 it sits at -90, half shown. The foot mirrors this
        // from below, and the content moves by the net offset.
        headView.setTranslationY(pullDownY - refreshDist);
        footView.setTranslationY(refreshDist - pullUpY);
        View content = getPullableView();
        if (content != null) {
            content.setTranslationY(pullDownY - pullUpY);
        }
        headView.setText(state == REFRESHING ? "正在刷新..." : state == RELEASE_TO_REFRESH ? "释放立即刷新" : "下拉刷新");
        footView.setText(state == LOADING ? "正在加载..." : state == RELEASE_TO_LOAD ? "释放立即加载" : "上拉加载更多");
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs again after inflation, because the content child did not exist when the constructor
        // first positioned the views.
        updateViews();
    }
}

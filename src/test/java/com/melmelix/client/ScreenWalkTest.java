/*
 * Walks the app by simulated touch and records every control that cannot be reached. walk starts
 * one activity per class and asks next for its untouched controls, scrolling lists on as it goes.
 * reach scrolls each control into view and checks its size, its place on the screen and that a hit
 * test at its middle lands on it; then a down and an up are sent to the root. Windows that appear
 * after a touch are checked and dismissed, and in-package intents the touch started are walked one
 * touch deeper once the screen is done. walked keeps each activity class to one visit per pass,
 * and faults collects every failure, which must stay empty.
 */
package com.melmelix.client;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import com.melmelix.client.view.activity.LauncherActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app walked by touch from its start on a phone of 360 x 740 dp, first as a guest, then
 * signed in: every control shown within three touches has a size, lies on the screen (scrolled to
 * where it can) and takes the touch aimed at its middle; so do the controls of the dialogs that the
 * touches open.
 */
@Config(qualifiers = "w360dp-h740dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest extends BackendTestCase {

    /**
     * Depth limit: at this depth controls are still reached and checked but no longer touched, so
     * nothing more than three touches from the start is opened.
     */
    private static final int TOUCHES = 3;
    /**
     * Activity class names already walked in the current pass; each screen is entered once per
     * pass, whatever intent leads to it.
     */
    private final Set<String> walked = new HashSet<>();
    /**
     * One entry per failed control, written as screen name, control name and reason; the test
     * passes only when this list is empty.
     */
    private final List<String> faults = new ArrayList<>();
    /**
     * Off-screen canvas the size of the configured screen at mdpi (360 x 740 px); it is drawn into
     * only to force frames so layouts and animations move on.
     */
    private final Canvas frame = new Canvas(Bitmap.createBitmap(360, 740, Bitmap.Config.ARGB_8888));

    @Test
    public void everyControlWithinThreeTouchesOfTheStartIsShownAndTakesItsTouch() {
        // Set before any screen starts, so the stub location is in place for the first walk; the
        // value is passed through as it stands.
        System.setProperty("stub.location", "39.9042,116.4074,北京");
        walk(new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class), 0);
        // Clearing lets the signed-in pass walk again the screens already walked as a guest, which
        // may then show other controls.
        walked.clear();
        logIn("13800000001");
        walk(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), 0);
        assertEquals(new ArrayList<String>(), faults);
    }

    /**
     * Walks one screen: starts it, touches each reachable control in turn and, once all are done,
     * walks the screens those touches started; touches is how many touches this screen lies from
     * the start.
     */
    private void walk(Intent intent, int touches) {
        Class<? extends Activity> type = screenClass(intent);
        // Set.add returns false for a class already walked, which also stops cycles where two
        // screens open each other.
        if (!walked.add(type.getName())) {
            return;
        }
        // A copy is started, so the intent kept for restarts at the end of the loop stays as it
        // was.
        Activity screen = start(type, new Intent(intent));
        if (screen instanceof LauncherActivity) {
            // The launcher hands off on a timer, so the looper is moved past it and the walk goes
            // on with whatever it started, at the same depth.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100)); // its own hand-off
            walk(nextStarted(), touches);
            return;
        }
        ViewPager guide = screen.findViewById(R.id.guide_vp);
        // Jumping a guide pager to its last page brings that page's controls into reach, since
        // offPage skips every page but the current one.
        if (guide != null) {
            guide.setCurrentItem(guide.getAdapter().getCount() - 1);
        }
        List<Intent> opened = new ArrayList<>();
        Set<String> touched = new HashSet<>();
        // next records each control it returns in touched by its view path, so a control that is
        // rebuilt after a restart is not touched twice.
        for (View control = next(screen, touched); control != null; control = next(screen, touched)) {
            // Snapshot of the windows open before the touch; any window found afterwards that is
            // not in it was opened by the touch.
            List<View> windows = windows();
            float[] middle = reach(control, screen);
            // A control is reached first, so its faults are recorded even when it is then left
            // untouched: at the depth limit, or when it is a text field.
            if (middle == null || touches == TOUCHES || control instanceof EditText) {
                continue;
            }
            long now = SystemClock.uptimeMillis();
            View root = control.getRootView();
            // A down and an up at the same point, 50 ms apart, make a tap; the point is in root
            // coordinates, as reach returns it.
            root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, middle[0], middle[1], 0));
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, middle[0], middle[1], 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            root.draw(frame); // a frame drawn half a second on lets a page that slides in (a tab) settle
            shadowOf(Looper.getMainLooper()).idle();
            for (View window : windows()) {
                // Only windows that are new since the touch and still shown count; each is checked
                // and then dismissed, so the next control is touched with the screen in front
                // again.
                if (!windows.contains(window) && window.isShown()) {
                    check(window, screen);
                    close(window);
                }
            }
            // Drains every intent the touch started; only those naming a component in the app's
            // own package are kept, so intents with no component or aimed at other apps are not
            // walked.
            for (Intent started; (started = nextStarted()) != null; ) {
                if (started.getComponent() != null && started.getComponent().getPackageName().equals(screen.getPackageName())) {
                    opened.add(started);
                }
            }
            // A touch that finished the screen would leave nothing to touch, so a fresh instance
            // is started and next goes on with the paths already in touched.
            if (screen.isFinishing()) {
                screen = start(type, new Intent(intent));
            }
        }
        // Screens opened here are walked only after every control of this screen is done; any
        // already walked are skipped by walked.
        for (Intent next : opened) {
            walk(next, touches + 1);
        }
    }

    /**
     * The next control shown on the screen that has not been touched yet: first those in lists and
     * scroll views, which then scroll on as a finger would to show more, then the others (bars,
     * tabs: a tab brings new ones).
     */
    private View next(Activity screen, Set<String> touched) {
        View root = screen.getWindow().getDecorView();
        // Each round either returns an untouched control inside a scrolling container, or scrolls
        // one container on by half its height and looks again; only when nothing can scroll
        // further are the other controls offered, and null ends the screen.
        while (true) {
            List<View> controls = new ArrayList<>();
            controls(root, controls);
            for (View control : controls) {
                if (scrolls(control) && touched.add(path(control))) {
                    return control;
                }
            }
            if (!scrollOn(root)) {
                for (View control : controls) {
                    if (touched.add(path(control))) {
                        return control;
                    }
                }
                return null;
            }
        }
    }

    /**
     * True when any ancestor is a scroll view or a list, so rows and the buttons inside them come
     * first.
     */
    private static boolean scrolls(View v) {
        for (Object at = v.getParent(); at instanceof View; at = ((View) at).getParent()) {
            if (at instanceof ScrollView || at instanceof RecyclerView || at instanceof AbsListView) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scrolls the first visible container, found depth first, that still has content below, by
     * half its height (a 600 px list moves 300 px per call), then draws a frame so new rows are
     * laid out; false means every container is at its end.
     */
    private boolean scrollOn(View v) {
        if (v.getVisibility() != View.VISIBLE || offPage(v)) {
            return false;
        }
        if ((v instanceof ScrollView || v instanceof RecyclerView || v instanceof AbsListView) && v.canScrollVertically(1)) {
            // Lists move through scrollListBy, which shifts their rows; other containers shift
            // their content with scrollBy.
            if (v instanceof AbsListView) {
                ((AbsListView) v).scrollListBy(v.getHeight() / 2);
            } else {
                v.scrollBy(0, v.getHeight() / 2);
            }
            shadowOf(Looper.getMainLooper()).idle();
            v.getRootView().draw(frame);
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (scrollOn(((ViewGroup) v).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Collects, depth first, the controls a finger could use: clickable views with a click
     * listener, clickable rows of a recycler or a list, and every row of an AbsListView, which
     * handles item clicks itself; hidden branches, pages not shown and closed drawers are skipped
     * whole.
     */
    private static void controls(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE || offPage(v)) {
            return;
        }
        boolean row = v.getParent() instanceof RecyclerView || v.getParent() instanceof AbsListView;
        // Rows not on screen now are left out; a later scroll brings them in on another call.
        if (row && !v.getGlobalVisibleRect(new Rect())) {
            return; // rows come and go as a list scrolls
        }
        if (v.isClickable() && (v.hasOnClickListeners() || row) || v.getParent() instanceof AbsListView) {
            out.add(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            controls(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** A page of a pager that is not the current one, or a closed drawer. */
    private static boolean offPage(View v) {
        // Pager pages lie side by side and the pager scrolls sideways; with width 360 and scrollX
        // 360, a page at 0-360 is off and one at 360-720 is shown.
        if (v.getParent() instanceof ViewPager) {
            ViewPager pager = (ViewPager) v.getParent();
            return v.getRight() <= pager.getScrollX() || v.getLeft() >= pager.getScrollX() + pager.getWidth();
        }
        // Drawer children have a nonzero gravity; the content child has gravity 0 and never counts
        // as off.
        return v.getParent() instanceof DrawerLayout && ((DrawerLayout.LayoutParams) v.getLayoutParams()).gravity != 0
                && !((DrawerLayout) v.getParent()).isDrawerOpen(v);
    }

    /** Where a finger touches the control (its middle, scrolled into view), or null, with the fault, when it can't. */
    private float[] reach(View control, Activity screen) {
        View root = control.getRootView();
        // Asks the ancestors to scroll the whole control into view at once; idle lets that settle
        // before positions are read.
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        int[] origin = new int[2];
        // Visible rects are in screen coordinates while touches go to the root in its own, so the
        // root's screen origin is subtracted; for a dialog that origin is not 0,0.
        root.getLocationOnScreen(origin);
        String name = screen.getClass().getSimpleName() + " " + name(control);
        if (control.getWidth() == 0 || control.getHeight() == 0) {
            faults.add(name + ": 0 px");
            return null;
        }
        // intersect also clips shown to the root's bounds, so a control partly off the screen is
        // aimed at the middle of its visible part.
        if (!control.getGlobalVisibleRect(shown) || !shown.intersect(origin[0], origin[1], origin[0] + root.getWidth(), origin[1] + root.getHeight())) {
            faults.add(name + ": off the screen");
            return null;
        }
        float x = shown.centerX() - origin[0], y = shown.centerY() - origin[1];
        View target = target(root, x, y);
        // A row of an AbsListView counts as hit when the touch lands on the list itself, which
        // handles item clicks.
        if (target != control && !(target == control.getParent() && target instanceof AbsListView)) {
            faults.add(name + ": the touch goes to " + (target == null ? "nothing" : name(target)));
            return null;
        }
        return new float[] {x, y};
    }

    /** The view that a touch at (x, y) goes to, picked the way ViewGroup hands down a touch. */
    private static View target(View v, float x, float y) {
        // x and y are local to v; a point outside v, or a hidden v, hits nothing.
        if (v.getVisibility() != View.VISIBLE || x < 0 || y < 0 || x >= v.getWidth() || y >= v.getHeight()) {
            return null;
        }
        // Children are tried from last to first, since later children draw on top; the point is
        // moved into each child's coordinates by adding v's scroll and taking off the child's
        // position and translation, so x 50 in a parent scrolled by 100 becomes 130 for a child at
        // left 20.
        for (int i = v instanceof ViewGroup ? ((ViewGroup) v).getChildCount() - 1 : -1; i >= 0; i--) {
            View child = ((ViewGroup) v).getChildAt(i);
            View hit = target(child, x + v.getScrollX() - child.getLeft() - child.getTranslationX(),
                    y + v.getScrollY() - child.getTop() - child.getTranslationY());
            if (hit != null) {
                return hit;
            }
        }
        // When no child takes the touch, v takes it only if it is clickable or long-clickable.
        return v.isClickable() || v.isLongClickable() ? v : null;
    }

    /** The controls of a dialog or popup that a touch opened can be reached as well. */
    private void check(View window, Activity screen) {
        List<View> controls = new ArrayList<>();
        controls(window, controls);
        for (View control : controls) {
            reach(control, screen);
        }
    }

    private static void close(View window) {
        // A dialog is matched by its decor view; when none matches, the window is taken to be the
        // latest popup.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow().getDecorView() == window) {
                dialog.dismiss();
                return;
            }
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    /** The windows shown now: the screens', dialogs' and popups' root views. */
    @SuppressWarnings("unchecked")
    private static List<View> windows() {
        try {
            // WindowManagerGlobal keeps every window root in its private mViews list, so reading
            // it by reflection sees activities, dialogs and popups alike; the copy keeps later
            // windows out of the snapshot.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(global.getMethod("getInstance").invoke(null)));
        } catch (ReflectiveOperationException e) {
            // A reflection failure fails the test outright instead of walking with no windows
            // seen.
            throw new AssertionError(e);
        }
    }

    /** Where the view sits in its window: the ids (or child indexes) from the root down. */
    private static String path(View v) {
        StringBuilder path = new StringBuilder();
        for (View at = v; at.getParent() instanceof ViewGroup; at = (View) at.getParent()) {
            // Each level adds its id, or its index in the parent when it has none: an id-less
            // third child of a layout with id 42 ends its path in /42/2.
            path.insert(0, "/" + (at.getId() != View.NO_ID ? at.getId() : ((ViewGroup) at.getParent()).indexOfChild(at)));
        }
        return path.toString();
    }

    private static String name(View v) {
        // Ids with 0x7f as their top byte are looked up as resource entry names; any other id, or
        // none, gives the class's simple name.
        return v.getId() != View.NO_ID && (v.getId() >>> 24) == 0x7f
                ? v.getResources().getResourceEntryName(v.getId()) : v.getClass().getSimpleName();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> screenClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}

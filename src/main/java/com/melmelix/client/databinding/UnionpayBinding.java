/*
 * Binds an included title bar plus eight views: an image, a RelativeLayout row, four text views
 * and two edit texts. mapBindings fills ten slots: the root at 0, the title bar binding at 1, and
 * the id-mapped views at 2 to 9. The title bar is registered as a contained binding. Invalidation,
 * pending checks and execution all pass through to it along with this binding's own single flag.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmelix.client.R;

public class UnionpayBinding extends ViewDataBinding {

    /**
     * Ten slots; the include table applies only to the root at slot 0.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(10);
    private static final SparseIntArray sViewsWithIds;
    public final EditText edYinghang;
    public final ImageView headImage;
    private final LinearLayout rootLayout;
    public final LayoutTitlebarBinding layoutTitlebar;
    public final RelativeLayout sexLayout;
    public final EditText selectLeftText;
    public final TextView tvAge;
    public final TextView tvGoodPrice;
    public final TextView tvName;
    public final TextView tvSex;
    private long mDirtyFlags = -1;

    static {
        // The layout_titlebar include under the root becomes slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_titlebar"}, new int[]{1}, new int[]{R.layout.layout_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headIv, 2);
        sViewsWithIds.put(R.id.rlSex, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_sex, 5);
        sViewsWithIds.put(R.id.tv_age, 6);
        // adapter_tv_good_price fills tvGoodPrice; field names do not follow the ids one to one.
        sViewsWithIds.put(R.id.adapter_tv_good_price, 7);
        sViewsWithIds.put(R.id.ed_yinghang, 8);
        sViewsWithIds.put(R.id.select_leftTv, 9);
    }

    public UnionpayBinding(DataBindingComponent bindingComponent, View root) {
        // One local field, the slot for the included binding.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.tvGoodPrice = (TextView) bindings[7];
        this.edYinghang = (EditText) bindings[8];
        this.headImage = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sexLayout = (RelativeLayout) bindings[3];
        // select_leftTv is cast to EditText, so the layout must inflate an EditText there or
        // construction throws ClassCastException.
        this.selectLeftText = (EditText) bindings[9];
        this.layoutTitlebar = (LayoutTitlebarBinding) bindings[1];
        // Makes this binding the parent of the title bar binding, so the child's rebinds are
        // routed here.
        setContainedBinding(this.layoutTitlebar);
        this.tvAge = (TextView) bindings[6];
        this.tvName = (TextView) bindings[4];
        this.tvSex = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Also true when only the title bar has work left.
        if (this.layoutTitlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 is the invalidate-all bit, one place above the single local-field bit.
            this.mDirtyFlags = 2;
        }
        this.layoutTitlebar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The title bar's bindings run in this same pass.
        executeBindingsOn(this.layoutTitlebar);
    }

    public static UnionpayBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_unionpay_0".equals(view.getTag())) {
            return new UnionpayBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

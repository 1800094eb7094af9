/*
 * Binds the activity_report_guide layout to typed fields: a TitleBar view, a reason TextView, an
 * EditText and a submit TextView. mapBindings fills 5 slots, and some fields share a slot:
 * reportReasonText and tvReportReason are the same TextView, and reportExplainEdit and
 * etReportContent are the same EditText. The flag methods track only this binding, since the
 * layout has no include.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmelix.client.R;
import com.melmelix.client.view.weight.TitleBar;

public class ReportGuideBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final EditText reportExplainEdit;
    /**
     * -1 keeps the binding pending until executeBindings() clears it.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;
    public final TitleBar titleBar;
    public final TextView reportReasonText;
    public final TextView reportSubmitText;
    public final TextView tvReportReason;
    public final EditText etReportContent;

    public ReportGuideBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Slot 0 is the root and slots 1 to 4 come from the id table; for example,
        // et_report_explain at slot 3 is cast to EditText twice below.
        Object[] objArr = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.reportExplainEdit = (EditText) objArr[3];
        this.rootLayout = (RelativeLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBar) objArr[1];
        this.reportReasonText = (TextView) objArr[2];
        this.reportSubmitText = (TextView) objArr[4];
        this.tvReportReason = (TextView) objArr[2];
        this.etReportContent = (EditText) objArr[3];
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Sets the flag to a nonzero value and schedules a rebind; hasPendingBindings stays true until
     * executeBindings clears it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Accepts only a root tagged for activity_report_guide; any other tag, or no tag at all,
     * throws.
     */
    public static ReportGuideBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_report_guide_0".equals(view.getTag())) {
            return new ReportGuideBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.tv_report_reason, 2);
        sViewsWithIds.put(R.id.et_report_explain, 3);
        sViewsWithIds.put(R.id.tv_report_submit, 4);
    }
}

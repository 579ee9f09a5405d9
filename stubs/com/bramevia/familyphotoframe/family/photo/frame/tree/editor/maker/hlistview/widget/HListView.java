// Stand-in for the HListView library widget: a horizontal row that holds its layout children or, once given
// a ListAdapter, the adapter's views side by side, rebuilt on data changes and scrolled by dragging.
package com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.hlistview.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

public class HListView extends LinearLayout {
    private ListAdapter adapter;
    private int contentWidth;
    private float lastX;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }

        @Override
        public void onInvalidated() {
            fill();
        }
    };

    public HListView(Context context) {
        this(context, null);
    }

    public HListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        fill();
    }

    // Lays the adapter's views out in order, handing back the old child at each position for reuse.
    private void fill() {
        View[] old = new View[getChildCount()];
        for (int i = 0; i < old.length; i++) old[i] = getChildAt(i);
        removeAllViews();
        // Every item view is built at once, unlike the library's list, which builds only the
        // visible ones.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) addView(adapter.getView(i, i < old.length ? old[i] : null, this));
    }

    public void setHeaderDividersEnabled(boolean enabled) {
        setShowDividers(enabled ? getShowDividers() | SHOW_DIVIDER_BEGINNING : getShowDividers() & ~SHOW_DIVIDER_BEGINNING);
    }

    public void setFooterDividersEnabled(boolean enabled) {
        setShowDividers(enabled ? getShowDividers() | SHOW_DIVIDER_END : getShowDividers() & ~SHOW_DIVIDER_END);
    }

    // With an adapter the items keep their own widths and may run past the view's edge.
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(adapter == null ? widthSpec : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightSpec);
        contentWidth = getMeasuredWidth();
        setMeasuredDimension(resolveSize(contentWidth, widthSpec), getMeasuredHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        scrollTo(Math.min(getScrollX(), scrollRange()), 0);
    }

    private int scrollRange() {
        return Math.max(0, contentWidth - getWidth());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) lastX = e.getX();
        return scrollRange() > 0 && e.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(e.getX() - lastX) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            scrollTo(Math.max(0, Math.min(scrollRange(), getScrollX() + (int) (lastX - e.getX()))), 0);
            lastX = e.getX();
        }
        return scrollRange() > 0 || super.onTouchEvent(e);
    }
}

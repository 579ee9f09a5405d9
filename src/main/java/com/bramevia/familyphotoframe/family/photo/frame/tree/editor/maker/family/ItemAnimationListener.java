/*
 * Completes a deferred tap from FrameListAdapter: when the click animation ends, it reports the
 * frame to the context's ItemSelectListener and then stores the position as selected.
 */
package com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.family;

import android.view.animation.Animation;

class ItemAnimationListener implements Animation.AnimationListener {
    final FrameListAdapter adapter;
    final int frameResId;
    final int position;

    ItemAnimationListener(FrameListAdapter adapter, int frameResId, int position) {

        this.adapter = adapter;
        this.frameResId = frameResId;
        this.position = position;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ((FrameListAdapter.ItemSelectListener) FrameListAdapter.getContext(adapter)).onItemSelected(frameResId, FrameListAdapter.getLayoutMode(adapter), position);
        FrameListAdapter.setSelectedPosition(adapter, position);
        // A full refresh rebinds every row, which in mode 4 hides the old mark and shows the new
        // one.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

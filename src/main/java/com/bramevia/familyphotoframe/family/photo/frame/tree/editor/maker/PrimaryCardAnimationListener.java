/*
 * Animation listener that acts only when a card's animation ends, opening a more-apps link through
 * LaunchPage's static helpers.
 */
package com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker;

import android.content.Intent;
import android.net.Uri;
import android.view.animation.Animation;
import android.widget.Toast;

/**
 * Does the drawer's More Apps action once the card's click animation ends.
 */
class PrimaryCardAnimationListener implements Animation.AnimationListener {
    final LaunchPage page;

    PrimaryCardAnimationListener(LaunchPage page) {
        this.page = page;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        try {
            // Uses the link if it is already known. Otherwise it starts a task to fetch the link
            // from moreAppsUrl when the network is available, or else shows a toast. Any
            // exception, such as no activity for the view intent, is only printed.
            if (LaunchPage.getMoreAppsLink(page) != null) {
                page.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(LaunchPage.getMoreAppsLink(page))));
            } else if (LaunchPage.isNetworkAvailableFor(page, page)) {
                page.new FetchMoreAppsTask(LaunchPage.moreAppsUrl).execute();
            } else {
                Toast.makeText(page, "Please check the connection...", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

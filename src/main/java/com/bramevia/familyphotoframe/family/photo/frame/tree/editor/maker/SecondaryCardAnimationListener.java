/*
 * Animation listener that, when the animation ends, passes the drawer's rate menu item to
 * LaunchPage's item handler, so the card and the drawer run the same code.
 */
package com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker;

import android.view.animation.Animation;

import com.google.android.material.navigation.NavigationView;

import app.ads.ViewIds;

/**
 * Once the card's click animation ends, rates the app as the drawer's item does.
 */
class SecondaryCardAnimationListener implements Animation.AnimationListener {
    final LaunchPage page;

    SecondaryCardAnimationListener(LaunchPage page) {
        this.page = page;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Looks up the NavigationView on each call and passes its rate item, so the navigation
        // view must be present in the page's layout.
        page.onNavigationItemSelected(((NavigationView) page.findViewById(ViewIds.navigationView)).getMenu().findItem(ViewIds.navRate));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

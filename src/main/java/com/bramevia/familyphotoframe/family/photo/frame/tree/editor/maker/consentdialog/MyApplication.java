/*
 * Keeps a static reference to the running Application and a ConsentManager created in onCreate,
 * and canShowAds asks that manager whether ads may be shown. Errors while creating the manager are
 * printed and swallowed.
 */
package com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.consentdialog;

import consent.ConsentManager;

public class MyApplication extends android.app.Application {
    public static MyApplication instance;
    ConsentManager consentManager;

    public static MyApplication getInstance() {
        if(instance == null)
            instance = new MyApplication();
        return instance;
    }

    public boolean canShowAds() {
        return consentManager.canShowAds();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            instance = this;
            consentManager = ConsentManager.getInstance(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}

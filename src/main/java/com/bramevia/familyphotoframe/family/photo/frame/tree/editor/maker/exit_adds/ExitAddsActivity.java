/*
 * Exit screen that lists cross-promoted apps from a JSON file in the app's private files directory
 * and lets the user close the screen or leave the app. onCreate sets up a two-column grid with an
 * adapter over an empty list. If the file exists, it then calls loadAds, which parses the file and
 * swaps in an adapter over the chosen ads. The three static step flags advance on close, exit and
 * back. The ad holders read these flags, together with the static root and footer layouts set in
 * onCreate, when each item view is created. Tapping an icon opens that app's store link,
 * preferring the Play Store app.
 */
package com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.exit_adds;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads.AttrIds;
import app.ads.ColorIds;
import app.ads.IntegerIds;
import app.ads.ViewIds;

import model.AppAd;

public class ExitAddsActivity extends Activity {

    public String adsFilePath;
    /**
     * Every ad defined in the file; selectedAds is built from it by looking up app numbers.
     */
    ArrayList<AppAd> allAds = new ArrayList<>();
    /**
     * The ads actually shown, in the order named by the section; the adapter reads this list by
     * position.
     */
    ArrayList<AppAd> selectedAds = new ArrayList<>();


    /**
     * Static so the inner holder class can recolor these layouts; onCreate assigns them before it
     * sets any adapter.
     */
    public static RelativeLayout rootLayout;
    public static LinearLayout footerLayout;
    TextView titleView;
    TextView noAdsView;
    ScheduledExecutorService executor;
    RecyclerView adsRecyclerView;

    // Three-state cycle advanced on every exit; read when styling the ad items
    public static int exitStepA = 0;
    public static int exitStepB = 0;
    public static int exitStepC = 0;

    /**
     * Advances the step cycle and stops the executor if one exists. It then calls finishAffinity,
     * which finishes this activity and those below it in the task that share its affinity, and
     * System.exit(0), which ends the process.
     */
    private void exitApp(View view) {
        // Cycle trace: all zero → A=1, B=1 → A=1, B=0, C=1 → all zero. Checking A first matches
        // only the all-zero state, because A stays 1 through the other two.
        if (exitStepA == 0) {
            exitStepB = 1;
            exitStepA = 1;
        } else if (exitStepB == 1) {
            exitStepC = 1;
            exitStepB = 0;
        } else if (exitStepC == 1) {
            exitStepC = 0;
            exitStepA = 0;
        }
        if (executor != null) {
            executor.shutdownNow();
        }
        finishAffinity();
        System.exit(0);
    }

    /**
     * Same step advance as exitApp, but only this activity finishes and the app keeps running.
     */
    private void closeActivity(View view) {
        if (exitStepA == 0) {
            exitStepB = 1;
            exitStepA = 1;
        } else if (exitStepB == 1) {
            exitStepC = 1;
            exitStepB = 0;
        } else if (exitStepC == 1) {
            exitStepC = 0;
            exitStepA = 0;
        }
        if (executor != null) {
            executor.shutdownNow();
        }
        finish();
    }

    /**
     * Expects an object with an "all_ads" array whose entries carry app_number, app_name,
     * app_icon_link and app_play_store_link. It also expects an object under the key sectionKey
     * holding a comma-separated "app_numbers". Example: "3,1" shows ad 3 then ad 1. Unknown
     * numbers are skipped, and a repeated number appears twice.
     */
    public void loadAds(String sectionKey) {
        try {
            allAds = new ArrayList<>();

            File ad_file = new File(adsFilePath);

            StringBuilder text = new StringBuilder();
            // Lines are rejoined with '\n', which JSON parsing treats as whitespace.
            BufferedReader br = new BufferedReader(new FileReader(ad_file));

            String line;
            while ((line = br.readLine()) != null) {
                text.append(line);
                text.append('\n');
            }
            br.close();

            String jsonString = text.toString();

            // getJSONArray and getString throw JSONException when a key is missing. The catch
            // below only logs it, so the adapter set earlier stays in place.
            JSONArray all_Ads = new JSONObject(jsonString).getJSONArray("all_ads");

            for (int i=0; i<all_Ads.length(); i++) {
                JSONObject jsonObject = all_Ads.getJSONObject(i);
                String app_number     = jsonObject.getString("app_number");
                String app_name       = jsonObject.getString("app_name");
                String app_icon_link  = jsonObject.getString("app_icon_link");
                String play_store_link= jsonObject.getString("app_play_store_link");
                AppAd appAd = new AppAd();
                appAd.setAppName(app_name);
                appAd.setAppIconLink(app_icon_link);
                appAd.setAppNumber(app_number);
                appAd.setAppPlayStoreLink(play_store_link);
                allAds.add(appAd);
            }


            JSONObject root = new JSONObject(jsonString);
            JSONObject exitAdsJsonObject = root.getJSONObject(sectionKey);
            String app_numbers = exitAdsJsonObject.getString("app_numbers");
            // Parts are compared as they are, without trimming: "3, 1" yields " 1", which matches
            // no app number and is skipped.
            String[] app_nos = app_numbers.split(",");

            for (int i=0; i<app_nos.length; i++) {
                String app_number = app_nos[i];
                // Linear scan for each requested number; the break keeps only the first ad with
                // that number if the file repeats one.
                for (int j=0; j<allAds.size(); j++) {
                    AppAd appAd = allAds.get(j);
                    if (appAd.getAppNumber().equals(app_number)) {
                        selectedAds.add(appAd);
                        break;
                    }
                }
            }
            // Replaces the adapter that onCreate set over the empty list. Any exception above
            // skips this line, and the grid stays empty.
            adsRecyclerView.setAdapter(new AdsAdapter(false));

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public class AdsAdapter extends RecyclerView.Adapter {

        boolean isExitScreen;

        DisplayMetrics metrics;

        public AdsAdapter(boolean isExitScreen) {
            this.isExitScreen = isExitScreen;
            metrics = getResources().getDisplayMetrics();
        }

        @Override
        public int getItemCount() {
            return selectedAds.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((AdHolder) holder, position);
        }

        /**
         * Glide is given the application context, so the icon load is not tied to this activity's
         * lifecycle.
         */
        public void bindHolder(AdHolder h, int position) {
            AppAd appAd = selectedAds.get(position);
            Glide.with(ExitAddsActivity.this.getApplicationContext()).load(appAd.getAppIconLink()).into(h.iconView);
            h.nameView.setTextColor(getResources().getColor(ColorIds.adNameColor));
            h.nameView.setText(appAd.getAppName());
            h.iconView.setOnClickListener(view -> openStore(appAd,view));

        }

        /**
         * Tries the Play Store app first. If no activity resolves for that package, or starting it
         * throws ActivityNotFoundException, it retries the same URI with no package so any
         * handler, such as a browser, can open it. Any other exception leads to one last plain
         * VIEW attempt, and a failure there is ignored.
         */
        private void openStore(AppAd appAd, View view) {
            try {
                Uri uri = Uri.parse(appAd.getAppPlayStoreLink());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setPackage("com.android.vending");
                if (intent.resolveActivity(getPackageManager()) != null) {
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                } else {
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            } catch (Exception e) {
                try {
                    Uri uri = Uri.parse(appAd.getAppPlayStoreLink());
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    startActivity(intent);
                } catch (Exception e1) {
                }
            }
        }


        @Override
        public AdHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(IntegerIds.exitAdItem, parent, false);
            return new AdHolder(view);
        }

        public class AdHolder extends RecyclerView.ViewHolder {
            public ImageView iconView;
            public TextView nameView;

            public AdHolder(View view) {
                super(view);
                Animation anim1 = AnimationUtils.loadAnimation(getApplicationContext(), AttrIds.adIconAnimation);
                Animation anim2 = AnimationUtils.loadAnimation(getApplicationContext(), AttrIds.adIconAnimation);
                Animation anim3 = AnimationUtils.loadAnimation(getApplicationContext(), AttrIds.adIconAnimation);

                iconView = view.findViewById(ViewIds.adIcon);
                nameView = view.findViewById(ViewIds.adName);

                // The icon is a square one 4.5th of the screen width: 1080 px gives 240 px.
                iconView.getLayoutParams().width = (int) (metrics.widthPixels / 4.5f);
                iconView.getLayoutParams().height = (int) (metrics.widthPixels / 4.5f);

                // The first flag that matches picks the branch. Each branch attaches its own
                // freshly loaded copy of the same animation resource and applies the same colors.
                // If no flag matches, no animation is set and the colors stay unchanged.
                if (ExitAddsActivity.exitStepA == 0) {
                    iconView.setAnimation(anim1);
                    // The root and footer are static views of the current activity, recolored
                    // again for every holder that is created.
                    rootLayout.setBackgroundColor(getResources().getColor(ColorIds.rootBackgroundColor));
                    footerLayout.setBackgroundColor(getResources().getColor(ColorIds.footerBackgroundColor));
                } else if (ExitAddsActivity.exitStepB == 1) {
                    iconView.setAnimation(anim2);
                    rootLayout.setBackgroundColor(getResources().getColor(ColorIds.rootBackgroundColor));
                    footerLayout.setBackgroundColor(getResources().getColor(ColorIds.footerBackgroundColor));
                } else if (ExitAddsActivity.exitStepC == 1) {
                    iconView.setAnimation(anim3);
                    rootLayout.setBackgroundColor(getResources().getColor(ColorIds.rootBackgroundColor));
                    footerLayout.setBackgroundColor(getResources().getColor(ColorIds.footerBackgroundColor));
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes before advancing the step; because the flags are static, the next exit screen
        // still sees the change.
        finish();
        if (exitStepA == 0) {
            exitStepB = 1;
            exitStepA = 1;
        } else if (exitStepB == 1) {
            exitStepC = 1;
            exitStepB = 0;
        } else if (exitStepC == 1) {
            exitStepC = 0;
            exitStepA = 0;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(IntegerIds.activityExitAdds);


        // On API 26 and later the system chooses the orientation; older versions are locked to
        // portrait.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        rootLayout = findViewById(ViewIds.exitRootLayout);
        footerLayout = findViewById(ViewIds.exitFooterLayout);
        titleView = (TextView) findViewById(ViewIds.exitTitle);
        noAdsView = (TextView) findViewById(ViewIds.noAdsText);
        // The ads file sits in a hidden folder inside the app's private files directory; whether
        // it exists alone decides if the no-ads text is shown.
        adsFilePath = getFilesDir().getPath() + File.separator + ".Exampleto" + File.separator + "pramotionaladds.txt";

        if (new File(adsFilePath).exists()) {
            noAdsView.setVisibility(View.GONE);
        } else {
            noAdsView.setVisibility(View.VISIBLE);
        }
        adsRecyclerView = (RecyclerView) findViewById(ViewIds.adsRecyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(ExitAddsActivity.this, 2);
        adsRecyclerView.setLayoutManager(layoutManager);
        // Starts with an adapter over the still-empty selectedAds, so the grid has an adapter even
        // when loading fails or the file is missing.
        adsRecyclerView.setAdapter(new AdsAdapter(true));
        if (new File(adsFilePath).exists()) {
            try {
                loadAds("exit_ads");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Button exitButton = (Button) findViewById(ViewIds.exitButton);
        Button closeButton = (Button) findViewById(ViewIds.closeButton);
        // Exit ends the whole process, while close only leaves this screen.
        exitButton.setOnClickListener(v -> exitApp(v));
        closeButton.setOnClickListener(v->closeActivity(v));
    }
}

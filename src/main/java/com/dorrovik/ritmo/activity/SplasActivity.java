/*
 * Splash screen that loads remote config, stores its reporter and subscription settings, and
 * decides whether an update dialog comes before navigation. onCreate hides imgRightel, tvPlus and
 * tvDesc when AppManager.isRightelOnMobileData is false, then starts ConfigPresenter.
 * onConfigLoaded compares the server version with the installed one and shows the mandatory or
 * optional dialog when the server's is newer; otherwise it calls navigateNext. navigateNext posts
 * a short task that opens MainActivity or AuthenticationActivity and finishes the splash.
 */
package com.dorrovik.ritmo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.dialog.update.UpdateAvailableDialog;
import com.dorrovik.ritmo.dialog.update.UpdatePromptDialog;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.common.PreferenceStore;
import com.dorrovik.ritmo.utils.common.Utils;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo_core.flow.config.ConfigPresenter;
import com.dorrovik.ritmo_core.flow.config.ConfigView;
import com.dorrovik.ritmo_core.model.update.UpdateModel;

public class SplasActivity extends AppCompatActivity implements ConfigView {

    @BindView(R.id.imgRightel) ImageView imgRightel;
    @BindView(R.id.tvPlus) CustomTextView tvPlus;
    @BindView(R.id.tvDesc) CustomTextView tvDesc;
    /**
     * Set to this in onCreate before loadConfig, since navigateNext and onConfigLoaded read it and
     * cast it to Activity for the dialogs.
     */
    private Context context;

    private void navigateNext() {
        try {
            // Posts to the main looper with a 1 ms delay, so the choice runs on the UI thread
            // after the current callback returns.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

                @Override
                public void run() {

                    // The two conditions cover every case: a guest or a verified user goes to
                    // MainActivity, and a logged-in user without a verified phone goes to
                    // AuthenticationActivity.
                    if ((AppManager.isLoggedIn(context) && AppManager.getProfile(context).isPhoneVerified()) || !AppManager.isLoggedIn(context)) {
                        Intent i = new Intent(context, MainActivity.class);
                        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in the task
                        // and removes anything above it.
                        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    } else if (AppManager.isLoggedIn(context) && !AppManager.getProfile(context).isPhoneVerified()) {
                        Intent i = new Intent(context, AuthenticationActivity.class);
                        startActivity(i);
                    }

                    finish();
                }
            }, 1);
        } catch (Exception e) {
            // Only failures while posting reach this fallback; ones thrown inside run() happen
            // later and are not caught here.
            e.printStackTrace();
            Intent i = new Intent(context, MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    final void onSplashFinished() {
        navigateNext();
    }

    /** Compares dotted version names by the number each part starts with; a missing part counts as 0. */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        // Runs to the longer length, so "1.2" equals "1.2.0" and "1.2.1" is newer than "1.2".
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(versionPart(x, i), versionPart(y, i));
            if (c != 0) return c;
        }
        return 0;
    }

    private static int versionPart(String[] parts, int i) {
        // Keeps the leading digits after trimming. Example: "10b" gives 10, " 3 " gives 3, "beta"
        // gives 0. A part too long for an int makes parseInt throw, which onConfigLoaded's catch
        // turns into plain navigation.
        String digits = i < parts.length ? parts[i].trim().replaceAll("\\D.*", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    @Override
    public void onConfigLoaded(boolean success, UpdateModel configModel) {

        if (success) {
            try {
                String version = Utils.getVersionName(context);
                // Compares version names part by part as numbers ("1.10" is newer than "1.9"), so
                // compared > 0 means the server's version is newer than the local one.
                int compared = compareVersions(configModel.getVersion().getVersion(), version);

                // These settings are stored whenever the version comparison succeeds, whether or
                // not an update dialog follows.
                AppManager.saveReporterTime(context, configModel.getWs().getInterval());
                AppManager.setReporterEnabled(configModel.getWs().is_enable());
                AppManager.setSecondaryUrl(configModel.getWs().getWs_address());

                // A null subscription_method leaves any previously stored value in place.
                if (configModel.subscription_method != null) {
                    PreferenceStore.putString(context, "subscription_method", configModel.subscription_method);
                }

                if (compared > 0) {
                    // A null update_status throws in the switch and falls to the catch, which
                    // navigates on.
                    switch (configModel.getVersion().getUpdate_status()) {
                        case "mandatory":
                            // No navigation is started here, so a mandatory update leaves the user
                            // on the splash behind the dialog.
                            UpdateAvailableDialog.getInstance((Activity) context).show(configModel);
                            break;
                        case "optional":
                            // The optional dialog receives onSplashFinished as its continuation.
                            UpdatePromptDialog.getInstance((Activity) context).show(configModel, () -> onSplashFinished());
                            break;

                        default:
                            navigateNext();
                            break;
                    }
                } else {
                    navigateNext();
                }
            } catch (Exception e) {
                // Any failure while reading or storing the config still moves on from the splash.
                e.printStackTrace();
                navigateNext();
            }
        } else {
            navigateNext();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_splash);
        ButterKnife.bind(this);
        context = this;

        if (!AppManager.isRightelOnMobileData(context)) {
            try {
                imgRightel.setVisibility(View.GONE);
                tvPlus.setVisibility(View.GONE);
                tvDesc.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The config load starts only after context is set, since the callback depends on it.
        new ConfigPresenter(new MainModelLayer(context), this).loadConfig();
    }
}

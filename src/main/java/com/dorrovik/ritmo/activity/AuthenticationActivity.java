/*
 * Hosts the mobile-update fragment inside the authentication layout. onCreate inflates the layout
 * and adds the fragment only on a fresh start, because the fragment manager restores fragments
 * that were already added when the activity is recreated.
 */
package com.dorrovik.ritmo.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.fragment.setting.FragmentUpdateMobile;

public class AuthenticationActivity extends AppCompatActivity {

    protected void showUpdateMobileFragment() {
        Fragment fragment = new FragmentUpdateMobile();

        Bundle args = new Bundle();
        args.putString("from", "fromSplashActivity");
        fragment.setArguments(args);

        // Adds the fragment without a back-stack entry, so Back leaves the activity instead of
        // removing the fragment and leaving an empty container.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.rlAuthenticationLayout, fragment)
                .disallowAddToBackStack()
                .commit();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_authentication);
        if (savedInstanceState == null) {
            showUpdateMobileFragment();
        }
    }
}

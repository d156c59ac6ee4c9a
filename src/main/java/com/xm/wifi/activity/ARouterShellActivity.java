/*
 * Hosts one fragment chosen by an ARouter path in the intent and hands it all of the intent's
 * extras. The activity finishes itself when the path is empty or does not resolve to a Fragment.
 * The static fields are shared by all instances and keep their values until reassigned.
 */
package com.xm.wifi.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Shows the fragment whose ARouter path is in the {@link #KEY_PATH} extra. The static fields
 * hold the page's name, title and source page for the pages' reports.
 */
public class ARouterShellActivity extends AppCompatActivity {

    public static final String KEY_PATH = "path";

    public static String pageName = "";

    public static String pageTitle = "";

    public static String SOURCE_PAGE = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the restore check, so a recreated activity shows the title too.
        if (!TextUtils.isEmpty(pageTitle)) {
            setTitle(pageTitle);
        }
        // After recreation the fragment manager restores the fragment itself, and adding it again
        // would stack a second copy.
        if (savedInstanceState != null) {
            return;
        }
        String path = getIntent().getStringExtra(KEY_PATH);
        Object page = TextUtils.isEmpty(path) ? null : ARouter.getInstance().build(path).with(getIntent().getExtras()).navigation(this);
        if (page instanceof Fragment) {
            Fragment fragment = (Fragment) page;
            // commitNow puts the fragment in place before onCreate returns, replacing whatever the
            // content view held.
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        } else {
            finish();
        }
    }
}

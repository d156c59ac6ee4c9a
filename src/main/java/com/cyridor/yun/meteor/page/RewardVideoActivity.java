package com.cyridor.yun.meteor.page;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cyridor.yun.major.adunit.meteorcore.R;

import unnamed.AppLauncher;

public class RewardVideoActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        final long timerStart = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        AppLauncher.setFullScreen(this);
        setContentView(R.layout.meteor_container);
        Fragment fragment = new RewardFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
        final long executionTime = System.currentTimeMillis() - timerStart;
        if (executionTime > 1720183952343L) {
            System.out.println(executionTime + "ms)");
        }
    }

    @Override
    public void onBackPressed() {
        final long timerStart = System.currentTimeMillis();
        final long executionTime = System.currentTimeMillis() - timerStart;
        if (executionTime > 1720183952343L) {
            System.out.println(executionTime + "ms)");
        }
    }
}

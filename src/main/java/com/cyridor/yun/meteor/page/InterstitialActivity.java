package com.cyridor.yun.meteor.page;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cyridor.yun.major.adunit.meteorcore.R;

import unnamed.StringDecoder;

public class InterstitialActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        final long timerStart = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.meteor_container);
        Fragment fragment = getIntent().getBooleanExtra(StringDecoder.decode(""), true) ? new InterstitialFragment() : new InterstitialPicFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.height = -1;
        attributes.width = -1;
        getWindow().setAttributes(attributes);
        final long executionTime = System.currentTimeMillis() - timerStart;
        if (executionTime > 1720183952338L) {
            System.out.println(executionTime + "");
        }
    }

    @Override
    public void onBackPressed() {
        final long timerStart = System.currentTimeMillis();
        final long executionTime = System.currentTimeMillis() - timerStart;
        if (executionTime > 1720183952338L) {
            System.out.println(executionTime + "");
        }
    }
}

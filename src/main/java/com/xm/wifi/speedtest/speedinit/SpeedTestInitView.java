/*
 * Builds the speed-test start screen as a FrameLayout whose child views come from an inflated
 * binding, and connects them to a SpeedInitViewModel. The host calls initViewModel, which fetches
 * the view model, attaches the ad container, registers this view as the finish callback,
 * subscribes the readouts to the view model's LiveData and only then enables the button. Clicks on
 * the button toggle between starting and stopping a test, based on the button's current text. When
 * the view model reports a finish, onFinish switches the layout to a result-and-ad state through
 * showConnecting.
 */
package com.xm.wifi.speedtest.speedinit;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.wifi.R;
import com.xm.wifi.activity.ARouterShellActivity;
import com.xm.wifi.databinding.LayoutSpeedTestInitBinding;

import java.util.Locale;

import unnamed.EventTracker;
import unnamed.NetworkUtils2;
import unnamed.SpeedTestCallback;
import unnamed.StringDecoder;

public class SpeedTestInitView extends FrameLayout implements View.OnClickListener, SpeedTestCallback {
    /**
     * Stays null until initViewModel runs, so onClick must not be reachable before then;
     * bindClickListener is deliberately called last in initViewModel.
     */
    public SpeedInitViewModel viewModel;

    public final LayoutSpeedTestInitBinding binding;

    public SpeedTestInitView(@NonNull Context context) {
        this(context, null);
    }

    public SpeedTestInitView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeedTestInitView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true adds the layout's children directly under this
        // FrameLayout; every method below reaches its views only through this binding.
        binding = LayoutSpeedTestInitBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * The Boolean value is ignored, so every emission of the finished LiveData clears both source
     * tags and restores the button to its isStart=true style.
     */
    private void resetState(Boolean isFinished) {
        ARouterShellActivity.SOURCE_PAGE = StringDecoder.decode("");
        EventTracker.setSource(StringDecoder.decode(""));
        updateButtonStyle(true);
    }

    /**
     * Runs on each emission of the ad-visible LiveData; only true clears the readouts, while false
     * leaves them as they are.
     */
    private void onResetRequested(Boolean shouldReset) {
        if (shouldReset) {
            resetProgress();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view == binding.startButton) {
            String text = binding.startButton.getText().toString();
            // The button's label doubles as its state: a match with the decoded label means the
            // same thing as isStartState returning true.
            boolean isStart = StringDecoder.decode("").equals(text);

            // On a match the click stops the running test and resets only the dial. It then calls
            // updateButtonStyle(true), which keeps that label. Otherwise it clears every readout
            // before starting a new test and switches the button to its other style.
            if (isStart) {
                EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""));
                binding.progressView.reset();
                viewModel.stopSpeedTest();
            } else {
                EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""));
                resetProgress();
                viewModel.startSpeedTest();
            }

            updateButtonStyle(isStart);
        }
        // Reports every click to the analytics helper, including clicks on views other than the
        // start button.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onFinish() {
        showConnecting();
    }

    public boolean isStartState() {
        return StringDecoder.decode("").equals(binding.startButton.getText().toString());
    }

    public final void bindClickListener() {
        binding.startButton.setOnClickListener(this);
    }

    /**
     * Reached through onFinish once the view model calls its finish listener, and hides the dial,
     * panel, button and status in favour of the result text.
     */
    public final void showConnecting() {
        // The ad container is made visible only when the network is available; otherwise the
        // offline layout is shown below instead.
        if (NetworkUtils2.isNetworkAvailable()) {
            binding.adContainer.setVisibility(VISIBLE);
        }
        binding.resultText.setVisibility(VISIBLE);
        // The decoded template is formatted with the fixed value 75 under the China locale and
        // rendered as HTML.
        String htmlText = String.format(Locale.CHINA, StringDecoder.decode(""), 75);
        binding.resultText.setText(Html.fromHtml(htmlText));

        binding.progressView.setVisibility(GONE);
        binding.progressPanel.setVisibility(GONE);

        binding.startButton.setVisibility(GONE);

        binding.statusLayout.setVisibility(GONE);

        if (!NetworkUtils2.isNetworkAvailable()) {
            binding.offlineLayout.setVisibility(VISIBLE);
        }
    }

    public final void resetProgress() {
        // All three value views get the same decoded placeholder before a new test starts.
        binding.speedValueView.setNumericalValue(StringDecoder.decode(""));
        binding.downloadValueView.setNumericalValue(StringDecoder.decode(""));
        binding.uploadValueView.setNumericalValue(StringDecoder.decode(""));
        // A single space is used rather than an empty string.
        binding.summaryText.setText(" ");
        binding.progressView.reset();
    }

    public final void updateButtonStyle(boolean isStart) {
        // Colours are opaque ARGB values: the blue-ish text goes with the filled background when
        // isStart is true, and white text goes with the stroked background otherwise.
        binding.startButton.setTextColor(isStart ? 0xFF01A8FF : 0xFFFFFFFF);
        binding.startButton.setText(StringDecoder.decode(isStart ? "" : ""));
        binding.startButton.setBackgroundResource(isStart ?
                R.drawable.bg_33000_crn20 : R.drawable.bg_fff_crn20_stroke2);
    }


    public final void observeViewModel(LifecycleOwner lifecycleOwner) {
        // Each LiveData pushes its value straight into its view for as long as the owner is
        // active, so the view model alone drives the readouts during a test.
        viewModel.getSpeedText().observe(lifecycleOwner, binding.speedValueView::setNumericalValue);
        viewModel.getDownloadText().observe(lifecycleOwner, binding.downloadValueView::setNumericalValue);
        viewModel.getUploadText().observe(lifecycleOwner, binding.uploadValueView::setNumericalValue);
        viewModel.getSummaryText().observe(lifecycleOwner, binding.summaryText::setText);
        viewModel.getProgress().observe(lifecycleOwner, binding.progressView::setPercent);
        viewModel.getAdVisible().observe(lifecycleOwner, this::onResetRequested);
        viewModel.getFinishedLiveData().observe(lifecycleOwner, this::resetState);
    }

    public void initViewModel(@NonNull LifecycleOwner lifecycleOwner) {
        // The cast throws ClassCastException if the owner is not also a ViewModelStoreOwner.
        // Repeated calls with the same owner receive the same view model instance.
        viewModel = new ViewModelProvider((ViewModelStoreOwner) lifecycleOwner).get(SpeedInitViewModel.class);
        viewModel.initAds(binding.adContainer);
        viewModel.setFinishListener(this);
        // Observers are registered after the view model exists and before clicks are enabled, so a
        // click can never reach a null viewModel.
        observeViewModel(lifecycleOwner);
        bindClickListener();
    }

}

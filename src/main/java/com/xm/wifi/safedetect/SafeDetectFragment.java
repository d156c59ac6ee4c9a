/*
 * Drives a safety-scan screen: initView hooks this fragment to its view model, fills the scan
 * list, starts loading ads into adContainer and starts the spinning rings. The adapter calls back
 * into onProgress with each step and into onDetectFinished at the end, which slides the result
 * panel in and schedules the popup ad. A true value from the view model's ad-closed live data
 * swaps the loading view for the result view. The static skipBackAd flag decides whether the next
 * back press sends a report.
 */
package com.xm.wifi.safedetect;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.xm.wifi.activity.ARouterShellActivity;
import com.xm.wifi.databinding.FragmentSafeDetectBinding;
import com.xm.wifi.fragment.BaseBindingFragment;
import com.xm.wifi.safedetect.data.DetectListAdapter;

import unnamed.DelayedRunner;
import unnamed.EventTracker;
import unnamed.StringDecoder;
import unnamed.NetworkUtils2;
import unnamed.AdLoaderFactory;

@Route(path = "/wifi/SafetyDetectFragment")
public class SafeDetectFragment extends BaseBindingFragment<FragmentSafeDetectBinding>
        implements DetectListAdapter.OnDetectListener {

    /**
     * When true, the next back press skips the report and clears the flag, so one set suppresses
     * exactly one report; being static, it is shared by every instance and can be set from
     * outside.
     */
    public static boolean skipBackAd = false;

    public SafeDetectViewModel viewModel;
    public DetectListAdapter adapter;

    @Override
    public FragmentSafeDetectBinding createBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        return FragmentSafeDetectBinding.inflate(inflater);
    }

    @Override
    public void initView() {

        ARouterShellActivity.pageName = StringDecoder.decode("");
        EventTracker.track(StringDecoder.decode(""));
        viewModel = obtainViewModel(this, SafeDetectViewModel.class);
        // Only true switches views; false leaves them unchanged, so once the result view is shown
        // it stays shown.
        viewModel.getAdClosedLiveData().observe(this, isClosed -> showResult(isClosed));
        setupRecyclerView();

        // adContainer is handed on as the container the view model's native ad is shown in.
        viewModel.loadSplashAd(binding.adContainer);
        startSpinAnimations();
    }

    private void showResult(Boolean isAdClosed) {
        if (isAdClosed) {
            binding.loadingView.setVisibility(View.GONE);
            binding.resultView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDetectFinished() {
        //检测结束后上报数据
        ARouterShellActivity.pageName = StringDecoder.decode("");
        EventTracker.track(StringDecoder.decode(""));
        // X stays at 0; Y starts one full own height below (1 relative to self) and ends at 0, so
        // the panel slides up into place over 500 ms.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0,
                Animation.RELATIVE_TO_SELF,0,
                Animation.RELATIVE_TO_SELF,1,
                Animation.RELATIVE_TO_SELF,0
        );
        animation.setDuration(500);
        // Made visible before the animation starts so the slide itself is seen rather than a jump.
        binding.slideView.setVisibility(View.VISIBLE);
        binding.progressLayout.setVisibility(View.GONE);
        // With no network the ad area is hidden instead of left empty.
        if(!NetworkUtils2.isNetworkAvailable()){
            binding.adLayout.setVisibility(View.GONE);
        }
        binding.slideView.startAnimation(animation);



        //检测结束后延时展示广告
        DelayedRunner.postDelayed(() -> showPopupAdDelayed(),800);
    }

    private void showPopupAdDelayed() {
        viewModel.showPopupAd();
    }

    @Override
    public void onDetectStart() {
        // 检测开始
    }

    @Override
    public void onDetectPause() {
        // 检测暂停
    }

    @Override
    public void onDetectStop() {
        // 检测停止
    }

    /**
     * 页面返回键监听
     */
    @Override
    public boolean onBackPressed() {
        // Reports the back press for the current page name unless skipBackAd was set, in which
        // case the flag is reset instead.
        if (!skipBackAd) {
            EventTracker.report(ARouterShellActivity.pageName, StringDecoder.decode(""));
        } else {
            skipBackAd = false;
        }
        return super.onBackPressed();
    }

    /**
     * 开启内外两圈的循环动画
     */
    public final void startSpinAnimations() {
        // Outer ring turns 0 to 360 degrees and inner ring 0 to -360, so they spin in opposite
        // directions.
        final ObjectAnimator outerAnim = ObjectAnimator.ofFloat(binding.ringOuter, StringDecoder.decode(""), 0f, 360f);
        final ObjectAnimator innerAnim = ObjectAnimator.ofFloat(binding.ringInner, StringDecoder.decode(""), 0f, -360f);

        outerAnim.setDuration(1000);
        innerAnim.setDuration(1000);

        // Nine repeats mean ten passes of 1000 ms, so the spin lasts about 10 seconds.
        outerAnim.setRepeatCount(9);
        innerAnim.setRepeatCount(9);

        outerAnim.setInterpolator(new LinearInterpolator());
        innerAnim.setInterpolator(new LinearInterpolator());

        outerAnim.setRepeatMode(ObjectAnimator.RESTART);
        innerAnim.setRepeatMode(ObjectAnimator.RESTART);

        // A single listener on the outer ring is enough because both animators share duration,
        // repeat count and start time; when the outer one ends it also stops the inner one.
        outerAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                binding.ringOuter.clearAnimation();
                outerAnim.cancel();
                outerAnim.removeAllListeners();



                innerAnim.cancel();
                innerAnim.removeAllListeners();
                binding.ringInner.clearAnimation();
                // dismissView is hidden only after the full spin has run.
                binding.dismissView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        outerAnim.start();
        innerAnim.start();
    }

    public final void setupRecyclerView() {
        // Passing this as listener routes the adapter's progress and start, pause, stop and finish
        // callbacks back into this fragment.
        adapter = new DetectListAdapter(false,this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Four dp above and below every item gives an 8 dp gap between neighbours.
                outRect.top = SizeUtils.dp2px(4);
                outRect.bottom = SizeUtils.dp2px(4);
            }
        });

        // 设置检测列表项
        adapter.setItems(viewModel.getDetectState().getItems());
    }

    @Override
    public void onProgress(int progress, String content) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        // Guard in case no layout manager is attached.
        if (linearLayoutManager == null) {
            return;
        }
        //最后一个完全可见项的位置
        int position = linearLayoutManager.findLastCompletelyVisibleItemPosition();

        // Hands the visible position, current progress, list view and item count to the object the
        // factory creates.
        AdLoaderFactory.create()
                .setPosition(position)
                .load(progress, binding.recyclerView, adapter.getItems().size());

        // The adapter's step text becomes the status line.
        binding.statusText.setText(content);
    }
}

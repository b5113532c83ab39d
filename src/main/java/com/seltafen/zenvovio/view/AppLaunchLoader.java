package com.seltafen.zenvovio.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.renlato.databinding.AppLaunchLoaderBinding;

/**
 * The home screen's loader while the user's location is looked up: three steps (book, eat, save),
 * each an image with its word, and a marker that moves from step to step, lighting the current
 * step's word. MainActivity starts it with g() and stops it with f().
 */
public class AppLaunchLoader extends FrameLayout {

    private static final long STEP_DURATION = 600L;
    private static final float DIMMED_ALPHA = 0.4f;

    private AppLaunchLoaderBinding binding;
    private ValueAnimator animator;

    public AppLaunchLoader(Context context) {
        super(context);
        setupViews();
    }

    public AppLaunchLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews();
    }

    public AppLaunchLoader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupViews();
    }

    private void setupViews() {
        binding = AppLaunchLoaderBinding.inflate(LayoutInflater.from(getContext()));
        addView(binding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the loader and runs the marker through the three steps until f() is called.
     */
    public void g() {
        setVisibility(View.VISIBLE);
        if (animator != null && animator.isRunning()) return;
        animator = ValueAnimator.ofFloat(0f, 3f);
        animator.setDuration(STEP_DURATION * 3);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> showStep((float) animation.getAnimatedValue()));
        animator.start();
    }

    /**
     * Stops the marker and hides the loader.
     */
    public void f() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        setVisibility(View.GONE);
    }

    /**
     * progress runs from 0 to 3: its whole part is the current step, its fraction how far the
     * marker has moved toward the next one.
     */
    private void showStep(float progress) {
        ImageView[] steps = {binding.logoImage, binding.firstImage, binding.secondImage};
        View[] words = {binding.titleText, binding.footerText, binding.statusText};
        int step = Math.min((int) progress, steps.length - 1);
        int next = (step + 1) % steps.length;
        float fraction = progress - step;
        float fromX = steps[step].getX();
        float toX = next == 0 ? fromX : steps[next].getX();
        binding.loaderImage.setTranslationX(fromX + (toX - fromX) * fraction - binding.loaderImage.getLeft());
        for (int index = 0; index < words.length; index++) {
            words[index].setAlpha(index == step ? 1f : DIMMED_ALPHA);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) animator.cancel();
        super.onDetachedFromWindow();
    }
}

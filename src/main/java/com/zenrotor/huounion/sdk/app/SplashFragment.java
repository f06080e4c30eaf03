/*
 * Shows a full-screen, non-cancelable white dialog that fades a splash image in from transparent
 * over three seconds and dismisses itself when the fade ends. Layout and view ids are resolved by
 * resource name in the host activity's package at runtime. The animation listener holds the
 * fragment weakly and calls dismissSplash. That method clears the animation and uses
 * dismissAllowingStateLoss when the fragment manager has already saved state, so a dismissal after
 * onSaveInstanceState does not throw.
 */
package com.zenrotor.huounion.sdk.app;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.zenrotor.huounion.sdk.util.LogUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class SplashFragment extends DialogFragment {
    private View splashImage;
    /**
     * Set in onAttach and used for the package name and the window service, so the fragment must
     * be attached before onCreateView and onStart run.
     */
    private Activity activity;

    public SplashFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        LogUtils.e("SplashFragment, onCreateView");
        // getIdentifier returns 0 when no resource of that name and type exists in the package.
        int layoutId = getResources().getIdentifier("huouniongame_splash_activity", "layout",
            activity.getPackageName());
        View view = inflater.inflate(layoutId, container);

        startSplashAnimation(view);

        // Back presses and outside touches cannot close the splash; only the end of the animation
        // dismisses it.
        this.setCancelable(false);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The window is sized to the display's full pixel size, e.g. 1080x1920, so the splash
        // covers the screen.
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(displayMetrics.widthPixels, displayMetrics.heightPixels);
        }
    }

    /**
     * 开始闪屏动画
     */
    private void startSplashAnimation(View view) {
        // Fades from fully transparent to opaque; with a repeat count of 0 it runs once, so the
        // reverse mode only matters if the count is raised.
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(0);
        // 3000 ms, so the splash stays about three seconds before dismissSplash runs.
        anim.setDuration(3000);

        int imgId = getResources().getIdentifier("huouniongame_splash_activity_img",
            "id", activity.getPackageName());
        splashImage = view.findViewById(imgId);
        // 检查如果无法获取到splashImage，则从已加载的布局中重新获取
        if (splashImage == null) {
            LogUtils.e("SplashFragment, image = null");
            int layoutId = getResources().getIdentifier("huouniongame_splash_activity_layout", "id",
                activity.getPackageName());
            RelativeLayout splashLayout = view.findViewById(layoutId);
            // Fallback to the first child of the layout with id
            // huouniongame_splash_activity_layout; that layout must exist and hold at least one
            // child here.
            splashImage = splashLayout.getChildAt(0);
        }
        anim.setAnimationListener(new SplashAnimationListener(this));
        splashImage.setAnimation(anim);
        // Starts the fade immediately; when it ends, the listener set above calls dismissSplash.
        anim.startNow();
    }

    private void dismissSplash(Animation anim) {
        anim.cancel();
        if (splashImage != null) {
            splashImage.clearAnimation();
            // Dropping the reference lets a repeated call skip the image cleanup.
            splashImage = null;
        }

        // A plain dismiss commits a fragment transaction, which throws IllegalStateException once
        // state is saved, so state loss is accepted instead.
        if (isFragmentManagerStateSaved(getFragmentManager())) {
            super.dismissAllowingStateLoss();
        } else {
            super.dismiss();
        }
    }

    private boolean isFragmentManagerStateSaved(FragmentManager manager) {
        // Defaults to true, so a null manager or a failed reflective read takes the
        // dismissAllowingStateLoss path.
        boolean isSaved = true;
        if (manager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                isSaved = manager.isStateSaved();
            } else {
                // 低版本没有 isStateSaved()，通过反射读取内部状态
                try {
                    // The field is looked up on the runtime class only; if that class does not
                    // declare mStateSaved, the exception is printed and true is kept.
                    Field stateSaved = manager.getClass().getDeclaredField("mStateSaved");
                    stateSaved.setAccessible(true);
                    isSaved = stateSaved.getBoolean(manager);
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }

        return isSaved;
    }

    private static class SplashAnimationListener implements Animation.AnimationListener {
        /**
         * Weak reference, so the pending animation callback does not keep the fragment reachable;
         * once it has been collected, the end callback dismisses nothing.
         */
        final WeakReference<SplashFragment> wrFragment;

        SplashAnimationListener(SplashFragment splashFragment) {
            wrFragment = new WeakReference<>(splashFragment);
        }

        /*
         * 动画的开始，这一动画函数在动画开始的时候会被调用
         */
        @Override
        public void onAnimationStart(Animation animation) {

        }

        /*
         * 动画的结束，这一动画函数在动画结束的时候会被调用
         */
        @Override
        public void onAnimationEnd(Animation animation) {
            if (wrFragment.get() != null) {
                wrFragment.get().dismissSplash(animation);
            }
        }

        /*
         * 动画的重复，这一动画函数会在动画重复的时候会被调用
         */
        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
}

/*
 * Runs the splash screen: it lays out the version, today's date and an entry animation, shows a
 * random quote, then counts down from three while updating the skip label and opens the main
 * activity. The countdown and a tap on the skip label both go through one guarded navigation
 * method, so the main screen starts at most once. The views must be bound before the countdown and
 * click listener begin, because both use the skip label, and destroying the activity disposes the
 * countdown subscription.
 */
package com.zentetec.freebookstore.business.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.zentetec.freebookstore.R;

import app.codec.RandomQuote;
import app.codec.ScreenUtils;
import app.codec.StatusBarUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.observers.DisposableObserver;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;

public class FbSplashActivity extends AppCompatActivity{

    @BindView(R.id.tv_skip)
    TextView mTvSkip;
    @BindView(R.id.tv_remark)
    TextView mRemarkTv;
    private Unbinder unbinder;
    /**
     * Set by goToMain and onDestroy so that only the first navigation request proceeds.
     */
    private boolean navigated = false;
    /**
     * Holds the countdown subscription so onDestroy can stop the timer.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Builds the subscriber that writes each remaining-seconds value into the skip label and
     * triggers navigation when it reaches one.
     */
    private DisposableObserver<Object> createCountdownObserver(final int countdown) {
        return new DisposableObserver<Object>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(Object next) {
                int remainingSeconds = Integer.parseInt(next.toString());
                // Ticks keep arriving after navigation until onDestroy disposes them, and values
                // below zero are dropped.
                if (remainingSeconds < 0) {
                    return;
                }
                mTvSkip.setText(getString(R.string.splash_skip, remainingSeconds));
                // With a countdown of 3, the value 1 comes from tick 2, so navigation happens
                // about two seconds after start.
                if (remainingSeconds == 1) {
                    goToMain();
                }
            }

            @Override
            public void onError(Throwable t) {
            }
        };
    }

    @SuppressLint("SetTextI18n")
    private void initViews() {
        View splashContent = findViewById(R.id.splash_content);
        // Bottom padding keeps the content above an on-screen navigation bar.
        if (ScreenUtils.hasNavigationBar()) {
            splashContent.setPadding(0, 0, 0, ScreenUtils.getNavigationBarHeight());
        }
        ((TextView) splashContent.findViewById(R.id.tv_version)).setText("v2.1.2");
        SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.splash_date_format));
        LinearLayout animLayout = findViewById(R.id.splash_ll_anim);
        ((TextView) findViewById(R.id.tv_date)).setText(sdf.format(new Date()));
        Animation animation = AnimationUtils.loadAnimation(this,R.anim.splash_enter);
        animLayout.startAnimation(animation);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the activity closes without a transition animation.
        overridePendingTransition(0, 0);
    }

    private void onSkipClicked(View view) {
        goToMain();
    }
    /**
     * For example, a countdown of 3 and tick 2 give 1.
     */
    private static Integer remainingSeconds(int countdownSeconds, Long second) {
        return countdownSeconds - second.intValue();
    }

    /**
     * The skip click and the countdown can both reach this method, and the flag means only the
     * first one starts the main activity.
     */
    private synchronized void goToMain() {
        if (!navigated) {
            navigated = true;
            Intent mainIntent = new Intent(this, FbMainActivity.class);
            startActivity(mainIntent);
            finish();
        }
    }

    // Ticks once per second and maps each tick to the seconds left
    private void startCountdown(int countdownSeconds) {
        // An initial delay of 0 makes the first tick, value 0 and label 3, arrive at once, and
        // observeOn keeps the label updates on the main thread.
        disposables.add(Observable.interval(0, 1, TimeUnit.SECONDS).map(second -> remainingSeconds(countdownSeconds, second)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(createCountdownObserver(1)));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initViews();
        // Binding has to happen before startCountdown and the click listener, since both use
        // mTvSkip.
        unbinder = ButterKnife.bind(this);
        startCountdown(3);
        mTvSkip.setOnClickListener(view -> onSkipClicked(view));
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.splash_status));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Dark status bar icons
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        mRemarkTv.setText(RandomQuote.randomQuote());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Marks navigation as done so no later tick or click can start the main activity.
        navigated = true;
        unbinder.unbind();
        disposables.dispose();
    }

}

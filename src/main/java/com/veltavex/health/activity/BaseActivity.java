/*
 * Base for the app's activities; it runs an ad-watching unlock for VIP content through one
 * Handler. On creation, if the stored VIP lock is still set, a delayed message opens a prompt
 * after timeoutMs. Confirming the prompt starts a chain of ads that alternates between reward
 * video and interstitial, and each finished ad posts the new count back to the handler. When the
 * count reaches 10, the lock is cleared in PrefsStore and a reward token is stored. Pausing,
 * stopping or destroying the activity cancels a pending prompt.
 */
package com.veltavex.health.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ad.Ad;
import com.veltavex.health.dialog.DialogFragmentShow;

import com.veltavex.health.util.*;

public class BaseActivity extends AppCompatActivity {
    public String rewardToken = "";
    public boolean vipLocked = true;
    public int rewardCount = 0;
    public int timeoutMs = 30000;
    /**
     * Built without a Looper argument, so it handles messages on the thread that constructs the
     * activity. Every ad completion comes back through it.
     */
    public Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
            // 111 is the delayed VIP prompt; other values are the count of finished ads
            if (message.what == 111) {
                showVipDialog();
                return;
            }
            // The 111 check must come first because 111 is also at least 10. Ten finished ads end
            // the chain: the prompt starts the first ad, and counts 1 to 9 each start one more.
            if (message.what >= 10) {
                ToastHelper.showShort(BaseActivity.this, "视频已看完！");
                PrefsStore.getInstance().putBoolean(IntentKeys.VIP_LOCKED, false);
                rewardToken = RewardTokenProvider.getToken();
                PrefsStore.getInstance().putString(IntentKeys.REWARD_TOKEN, rewardToken);
                return;
            }
            // Odd counts follow a finished video with an interstitial, and even counts follow an
            // interstitial with a video. For example, count 1 shows an interstitial and count 2
            // shows a video.
            if (message.what % 2 == 0) {
                showRewardVideoAd();
            } else {
                showInterstitialAd();
            }
        }
    };

    public void showVipDialog() {
        // Drops a pending delayed prompt, so a dialog opened early from a button is not followed
        // by a second one.
        if (timerHandler.hasMessages(111)) {
            timerHandler.removeMessages(111);
        }
        DialogFragmentShow dialog = DialogFragmentShow.newInstance();
        dialog.setOnConfirmListener(new DialogFragmentShow.OnConfirmListener() {
            @Override
            public void onConfirm() {
                showRewardVideoAd();
            }
        });
        dialog.show(getSupportFragmentManager(), "show");
    }

    public final void showInterstitialAd() {
        Ad.showInterstitial(this, new Ad.AdListener() {
            @Override
            public void onComplete() {
                // Both ad types share rewardCount, so the parity of the next message decides which
                // type comes next.
                rewardCount++;
                Message message = Message.obtain();
                message.what = rewardCount;
                timerHandler.sendMessage(message);
            }

            @Override
            public void onShow() {
                super.onShow();
                ToastHelper.showLong(BaseActivity.this, "下载广告中的应用，体验1分钟，才是永久vip哦！");
            }
        });
    }

    public final void showRewardVideoAd() {
        Ad.showRewardVideo(this, new Ad.AdListener() {
            @Override
            public void onComplete() {
                rewardCount++;
                Message message = Message.obtain();
                message.what = rewardCount;
                timerHandler.sendMessage(message);
            }

            @Override
            public void onShow() {
                super.onShow();
                ToastHelper.showLong(BaseActivity.this, "下载广告中的应用，体验1分钟，才是永久vip哦！");
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vipLocked = PrefsStore.getInstance()
                .getBoolean(IntentKeys.VIP_LOCKED, true);
        if (vipLocked) {
            // Only one delayed prompt is posted per creation and none is posted on resume. After a
            // pause cancels it, no prompt appears until the activity is created again.
            timerHandler.sendEmptyMessageDelayed(111, timeoutMs);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timerHandler.hasMessages(111)) {
            timerHandler.removeMessages(111);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (timerHandler.hasMessages(111)) {
            timerHandler.removeMessages(111);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (timerHandler.hasMessages(111)) {
            timerHandler.removeMessages(111);
        }
    }
}

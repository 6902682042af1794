/*
 * Shows the VIP state on a single button, read again from preferences on every resume, and asks
 * the host activity for the VIP dialog when the button is tapped.
 */
package com.veltavex.health.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.veltavex.health.activity.BaseActivity;

import com.veltavex.health.util.*;

public class MineFragment extends Fragment implements View.OnClickListener {
    public Button vipButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        vipButton = new Button(getContext());
        vipButton.setOnClickListener(this);
        return vipButton;
    }

    @Override
    public void onResume() {
        super.onResume();
        // An absent key counts as locked, so a fresh install shows the unlock prompt until false
        // is stored.
        vipButton.setText(PrefsStore.getInstance().getBoolean(IntentKeys.VIP_LOCKED, true) ? "VIP未开通，点击开通" : "VIP已开通");
    }

    /**
     * Assumes the host is a BaseActivity; any other host makes the cast throw ClassCastException.
     */
    @Override
    public void onClick(View view) {
        ((BaseActivity) getActivity()).showVipDialog();
    }
}

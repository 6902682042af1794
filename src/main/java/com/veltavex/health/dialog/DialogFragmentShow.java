/*
 * Wraps a confirm-or-cancel AlertDialog in a DialogFragment and reports a press on the positive
 * button to a listener set by the host.
 */
package com.veltavex.health.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class DialogFragmentShow extends DialogFragment implements DialogInterface.OnClickListener {
    /**
     * Held only in memory and called without a null check, so it must be set before the dialog can
     * be confirmed.
     */
    public OnConfirmListener onConfirmListener;

    public interface OnConfirmListener {
        void onConfirm();
    }

    public static DialogFragmentShow newInstance() {
        return new DialogFragmentShow();
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        onConfirmListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The negative button gets no listener and only dismisses the dialog; only the positive
        // button reaches onClick.
        return new AlertDialog.Builder(requireContext()).setMessage("看完广告视频，即可永久开通VIP！")
                .setPositiveButton("确定", this).setNegativeButton("取消", null).create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        onConfirmListener.onConfirm();
    }
}

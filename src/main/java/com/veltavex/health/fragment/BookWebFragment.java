/*
 * Shows a fixed book page in a WebView created in code; the fragment keeps no reference to it, so
 * callers reach it through getView.
 */
package com.veltavex.health.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

public class BookWebFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getContext());
        webView.loadUrl("http://book.example/");
        return webView;
    }
}

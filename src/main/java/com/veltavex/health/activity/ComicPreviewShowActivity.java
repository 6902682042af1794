/*
 * Shows one chapter of a comic as a vertical scroll of page images. The chapter list and the
 * chosen index arrive in the launching Intent. Each image URL becomes an ImageView stacked in a
 * LinearLayout, and Picasso fills those views as the downloads complete.
 */
package com.veltavex.health.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import com.squareup.picasso.Picasso;
import com.veltavex.health.bean.ComicDetailBean.DataAllBean.DataBean.ListBean;

import java.util.List;

import com.veltavex.health.util.IntentKeys;

public class ComicPreviewShowActivity extends BaseActivity {
    public LinearLayout pages;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the chapter-list extra is missing, the cast gives null and get throws a
        // NullPointerException. A missing position falls back to 0, the first chapter.
        ListBean chapter = ((List<ListBean>) getIntent().getSerializableExtra(IntentKeys.CHAPTER_LIST))
                .get(getIntent().getIntExtra(IntentKeys.CHAPTER_POSITION, 0));
        pages = new LinearLayout(this);
        pages.setOrientation(LinearLayout.VERTICAL);
        for (String image : chapter.getImages()) {
            ImageView pageView = new ImageView(this);
            pages.addView(pageView);
            Picasso.with(this).load(image).into(pageView);
        }
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(pages);
        setContentView(scrollView);
    }
}

/*
 * Shows one comic's detail page. It reads a book id from the launching intent, fetches the detail
 * JSON and fills the cover images, title, intro, a two-column chapter grid and a comment list. The
 * lock flag from PrefsStore decides whether a VIP chapter opens the preview screen or the unlock
 * prompt from BaseActivity. The flag is re-read in onResume, so an unlock earned while away takes
 * effect on return. The header button opens the same prompt directly, and the header content fades
 * as the app bar collapses.
 */
package com.veltavex.health.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.veltavex.health.R;
import com.veltavex.health.adapter.ComicDetailAdapter;
import com.veltavex.health.adapter.ComicDetailTalkAdapter;
import com.veltavex.health.bean.ComicDetailBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.List;

import okhttp3.Call;

import com.squareup.picasso.Picasso;
import com.veltavex.health.util.*;

public class ComicDetailActivity extends BaseActivity implements View.OnClickListener {

    public ImageView backgroundView;
    public ImageView coverView;
    public TextView titleView;
    public TextView authorView;
    public TextView tagsView;
    public RecyclerView chapterList, commentList;
    public Context context;
    public Toolbar toolbar;
    public AppBarLayout appBar;
    public ConstraintLayout contentLayout;
    /**
     * Mirrors the stored VIP lock. It defaults to true when nothing is stored and stays true until
     * the ad chain clears it.
     */
    public boolean vipMode = true;
    public TextView introView;
    public TextView adButton;
    public String bookId;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_gg:
                showVipDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comic_detail);
        context = this;
        vipMode = PrefsStore.getInstance().getBoolean(IntentKeys.VIP_LOCKED, true);
        bookId = getIntent().getStringExtra(IntentKeys.BOOK_ID);
        initViews();
        // initViews must run first, because the response callback writes into the views it finds.
        loadDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
        vipMode = PrefsStore.getInstance().getBoolean(IntentKeys.VIP_LOCKED, true);
    }

    /**
     * Runs asynchronously. On success the callback binds the comic, then builds the chapter and
     * comment lists from the same parsed response. On failure only a toast is shown and the views
     * stay empty.
     */
    public final void loadDetail() {
        String url = "http://api.example/cgi/newapi.ashx/detail_static?bookid=" + bookId;
        OkHttpUtils.get().url(url).
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception exception, int id) {
                ToastHelper.showShort(ComicDetailActivity.this, "加载失败");
            }

            @Override
            public void onResponse(String response, int id) {
                // The response must contain dataAll with its comic, data list and comment parts,
                // since each one is used directly.
                ComicDetailBean detailBean = JsonParser.parse(response, ComicDetailBean.class);
                ComicDetailBean.DataAllBean dataAll = detailBean.getDataAll();
                bindComic(dataAll.getComic());
                List<ComicDetailBean.DataAllBean.DataBean.ListBean> chapters = dataAll.getData().getList();
                setupChapterList(chapters);
                setupCommentList(dataAll.getComment());
            }
        });
    }

    public final void initViews() {
        backgroundView = findViewById(R.id.iv_bg);
        coverView = findViewById(R.id.iv_cover);
        titleView = findViewById(R.id.tv_title);
        authorView = findViewById(R.id.tv_author);
        tagsView = findViewById(R.id.tv_tag_list);
        introView = findViewById(R.id.tv_des_content);
        adButton = findViewById(R.id.tv_title_gg);
        chapterList = findViewById(R.id.rv_list);
        commentList = findViewById(R.id.rv_list_tc);
        toolbar = findViewById(R.id.ac_toolbar);
        appBar = findViewById(R.id.ac_appBar);
        contentLayout = findViewById(R.id.cl_layout);
        adButton.setOnClickListener(this);

        // The back navigation listener is attached only on API 21 and above; on older versions it
        // is not set here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
        // Fade the header content out as the app bar collapses
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                int scrollRange = appBarLayout.getTotalScrollRange();
                // offset is 0 with the bar fully expanded and goes negative as it collapses, so
                // its absolute value is measured against the total scroll range. The alpha is 1
                // minus that fraction.
                float progress = 1.0F - ScrollProgress.fraction(Math.abs(offset), scrollRange);
                contentLayout.setAlpha(progress);
            }
        });
    }

    public final void setupChapterList(final List<ComicDetailBean.DataAllBean.DataBean.ListBean> list) {
        ComicDetailAdapter comicDetailAdapter = new ComicDetailAdapter(context, list);
        // Two chapters per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        chapterList.setLayoutManager(layoutManager);
        chapterList.setAdapter(comicDetailAdapter);
        comicDetailAdapter.setOnItemClickListener(new ComicDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A chapter is gated only when it is marked VIP (isvip == 1) and the lock is still
                // set. Free chapters, or any chapter once unlocked, go straight to the preview.
                if (list.get(position).getIsvip() == 1 && vipMode){
                    showVipDialog();
                }else {
                    // The whole chapter list and the tapped index are passed together. The cast
                    // needs the list object from the parsed response to be Serializable, or it
                    // fails at runtime.
                    context.startActivity(new Intent(context, ComicPreviewShowActivity.class)
                            .putExtra(IntentKeys.CHAPTER_LIST, (Serializable) list)
                            .putExtra(IntentKeys.CHAPTER_POSITION, position)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        });
    }

    public final void setupCommentList(List<ComicDetailBean.DataAllBean.CommentBean> list) {
        ComicDetailTalkAdapter commentAdapter = new ComicDetailTalkAdapter(context, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        commentList.setLayoutManager(layoutManager);
        commentList.setAdapter(commentAdapter);
    }

    /**
     * Loads the wide image into the background and the cover into its own view. Picasso fetches
     * asynchronously, so the text can appear before the images.
     */
    public final void bindComic(ComicDetailBean.DataAllBean.ComicBean comic) {
        Picasso.with(context)
                .load(comic.getCoverl())
                .into(backgroundView);
        Picasso.with(context)
                .load(comic.getCover())
                .into(coverView);
        titleView.setText(comic.getTitle());
        introView.setText(comic.getIntro());
    }
}

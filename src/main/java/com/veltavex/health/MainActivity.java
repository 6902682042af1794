/*
 * Hosts the three main pages (comics, novels, mine) in a ViewPager and keeps the bottom tab
 * highlight and the top title matched to the page on screen. initViews must run before
 * setupViewPager, because it fills the fragment list and finds the views that setupViewPager and
 * updateTabState use. Tab clicks and swipes both lead to updateTabState. Each of the two later
 * tabs triggers one ad the first time it is reached, tracked by the pending flags, and one more ad
 * is shown once while the views are set up.
 */
package com.veltavex.health;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ad.Ad;
import com.veltavex.health.activity.BaseActivity;
import com.veltavex.health.adapter.FragAdapter;
import com.veltavex.health.fragment.BookWebFragment;
import com.veltavex.health.fragment.HomePageFragment;
import com.veltavex.health.fragment.MineFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    public ViewPager viewPager;
    public RelativeLayout homeLayout;
    public RelativeLayout bookLayout;
    public RelativeLayout mineLayout;
    public TextView titleView;
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Titles are indexed by page position 0 to 2, in the same order as the fragments added in
     * initViews.
     */
    public String[] titles = {"漫画", "小说", "我的"};
    /**
     * Each pending flag is cleared right after its ad is shown, so each of these ads appears at
     * most once per activity instance.
     */
    public boolean firstAdPending = true;
    public boolean bookAdPending = true;
    public boolean mineAdPending = true;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_homepage:
                viewPager.setCurrentItem(0);
                updateTabState(homeLayout, titles[0]);
                break;
            case R.id.rl_btn1:
                viewPager.setCurrentItem(1);
                updateTabState(bookLayout, titles[1]);
                // setCurrentItem above can also reach onPageSelected, which checks the same flag.
                // Whichever path runs first clears it, so this tab still shows a single ad.
                if (bookAdPending) {
                    Ad.showAd(this, 3);
                    bookAdPending = false;
                }
                break;
            case R.id.rl_mine:
                viewPager.setCurrentItem(2);
                updateTabState(mineLayout, titles[2]);
                if (mineAdPending) {
                    Ad.showAd(this, 3);
                    mineAdPending = false;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initViews();
        setupViewPager();
    }

    /**
     * Clears the selected state of all three tabs before selecting one, so exactly one tab looks
     * selected. The caller passes the title text; it is not looked up from the page.
     */
    public final void updateTabState(RelativeLayout selectedTab, String title) {
        homeLayout.setSelected(false);
        bookLayout.setSelected(false);
        mineLayout.setSelected(false);
        selectedTab.setSelected(true);
        titleView.setText(title);
    }

    public final void setupViewPager() {
        FragAdapter adapter = new FragAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // The tab highlight and title are set directly here, so the first page starts in the same
        // state a tab click would give.
        viewPager.setCurrentItem(0);
        updateTabState(homeLayout, titles[0]);
    }

    public final void initViews() {
        fragments.add(new HomePageFragment());
        fragments.add(new BookWebFragment());
        fragments.add(new MineFragment());
        viewPager = findViewById(R.id.viewpager);
        homeLayout = findViewById(R.id.rl_homepage);
        bookLayout = findViewById(R.id.rl_btn1);
        mineLayout = findViewById(R.id.rl_mine);
        titleView = findViewById(R.id.tv_top_title);

        homeLayout.setOnClickListener(this);
        bookLayout.setOnClickListener(this);
        mineLayout.setOnClickListener(this);
        // A limit of 2 pages on each side keeps all three fragments alive, so switching tabs never
        // recreates them.
        viewPager.setOffscreenPageLimit(2);

        if (firstAdPending) {
            Ad.showAd(this, 3);
            firstAdPending = false;
        }

        // Swipes land here as well as tab clicks. The same tab update and one-time ad rules apply,
        // so both paths end in the same state.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        updateTabState(homeLayout, titles[0]);
                        break;
                    case 1:
                        updateTabState(bookLayout, titles[1]);
                        if (bookAdPending) {
                            Ad.showAd(MainActivity.this,3);
                            bookAdPending=false;
                        }
                        break;
                    case 2:
                        updateTabState(mineLayout, titles[2]);
                        if (mineAdPending){
                            Ad.showAd(MainActivity.this,3);
                            mineAdPending=false;
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}

/*
 * Four-page onboarding pager. initData finds the ViewPager and circle indicator. lazyLoad inflates
 * one page per index, each with a background image and a content image, and shows the enter button
 * only on the last page. The pages go into a list held by GuidePagerAdapter, which adds and
 * removes those same View objects instead of creating new ones. The indicator and page-change
 * listener are attached after the adapter. If initData left either field null, that step is
 * skipped.
 */
package com.gallatix.ubanquan.activity.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.base.BaseActivity;

import app.common.core.login.guide.GuideEnterClickListener;
import app.common.core.login.guide.GuidePageChangeListener;

import com.hnicae.hyg.R;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * @description ： 新引导界面
 */
public class GuideNewActivity extends BaseActivity {

    public ViewPager viewPager;
    public CirclePageIndicator pageIndicator;

    @Override
    public void initFields() {
        disableLightStatusBar();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        viewPager = findViewById(R.id.guideViewPager);
        pageIndicator = findViewById(R.id.guidePageIndicator);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void lazyLoad() {
        List<View> pages = new ArrayList<>();
        int[] pic = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3, R.drawable.guide_4};
        String[] con = {getString(R.string.guide_title_1), getString(R.string.guide_title_2), getString(R.string.guide_title_3), getString(R.string.guide_title_4)};
        int[] content = {R.drawable.icon_guide_content, R.drawable.icon_guide_content1,
                R.drawable.icon_guide_content2, R.drawable.icon_guide_content3};
        // The bound of 4 matches the lengths of pic and content; shorter arrays would throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 4; i++) {
            // With a null parent the XML root's layout params are not applied; ViewPager supplies
            // its own when instantiateItem adds the page.
            View page = LayoutInflater.from(this).inflate(R.layout.item_new_guide, null);
            pages.add(page);

            ImageView bgImg = page.findViewById(R.id.itemGuideImg);
            bgImg.setImageResource(pic[i]);

            ImageView txt = page.findViewById(R.id.itemGuideContent);
            txt.setImageResource(content[i]);

            LinearLayout floatBtn = page.findViewById(R.id.itemGuideEnter);
            // Index 3 is the last page, so only it shows the enter button with a
            // GuideEnterClickListener. GONE on the others means the button takes no space there.
            if (i == 3) {
                floatBtn.setVisibility(View.VISIBLE);
                floatBtn.setOnClickListener(new GuideEnterClickListener(this));
            } else {
                floatBtn.setVisibility(View.GONE);
            }
        }

        if (viewPager != null) {
            viewPager.setAdapter(new GuidePagerAdapter(pages));
        }
        // Runs after setAdapter because the indicator reads the pager's adapter for its page
        // count.
        if (pageIndicator != null) {
            pageIndicator.setViewPager(viewPager);
        }
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new GuidePageChangeListener(this));
        }
    }


    @Override
    public void releaseResources() {

    }


    public static class GuidePagerAdapter extends PagerAdapter {
        public List<View> pages;

        public GuidePagerAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page View itself as the key, so an identity check
            // matches it.
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the stored page rather than object; the two are the same View because
            // instantiateItem returned pages.get(position).
            container.removeView(pages.get(position));
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The same View is re-added whenever its position is instantiated, so destroyItem must
            // have removed it first, or addView throws because it still has a parent.
            container.addView(pages.get(position), 0);
            return pages.get(position);
        }
    }

}

// Stand-in for FlycoTabLayout's CommonTabLayout (library not served): a bottom tab bar. It shows one
// tab per CustomTabEntity (icon above title, the selected icon on the current tab), keeps the
// current tab, and reports taps to OnItemClickListener and second taps on the same tab within the
// double-tap timeout to OnDoubleItemClickListener. A tap does not change the current tab by
// itself: the listener decides (MainActivity calls setCurrentTab).
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnDoubleItemClickListener;
import com.flyco.tablayout.listener.OnItemClickListener;

import java.util.ArrayList;

public class CommonTabLayout extends FrameLayout {

    private final LinearLayout tabsContainer;
    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private int currentTab;
    private OnItemClickListener onItemClickListener;
    private OnDoubleItemClickListener onDoubleItemClickListener;
    private int lastTappedTab = -1;
    private long lastTapTime;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Replaces the tabs with one tab view per entity (null: no tabs). */
    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        tabEntities.clear();
        if (tabEntitys != null) {
            tabEntities.addAll(tabEntitys);
        }
        tabsContainer.removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            tabsContainer.addView(createTabView(i, tabEntities.get(i)),
                    new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabSelection();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnDoubleItemClickListener(OnDoubleItemClickListener listener) {
        this.onDoubleItemClickListener = listener;
    }

    /** Marks the tab as current; an index with no tab selects none of them. */
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabSelection();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return tabEntities.size();
    }

    private View createTabView(final int position, CustomTabEntity entity) {
        Context context = getContext();
        LinearLayout tab = new LinearLayout(context);
        tab.setOrientation(LinearLayout.VERTICAL);
        tab.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(context);
        tab.addView(icon, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(context);
        title.setText(entity.getTabTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setGravity(Gravity.CENTER);
        tab.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabTapped(position);
            }
        });
        return tab;
    }

    private void onTabTapped(int position) {
        long now = System.currentTimeMillis();
        boolean doubleTap = position == lastTappedTab && now - lastTapTime <= ViewConfiguration.getDoubleTapTimeout();
        lastTappedTab = doubleTap ? -1 : position;
        lastTapTime = now;
        if (onItemClickListener != null) {
            onItemClickListener.clickItemListener(position);
        }
        if (doubleTap && onDoubleItemClickListener != null) {
            onDoubleItemClickListener.doubleClickItemListener(position);
        }
    }

    private void updateTabSelection() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) tabsContainer.getChildAt(i);
            boolean selected = i == currentTab;
            CustomTabEntity entity = tabEntities.get(i);
            tab.setSelected(selected);
            ((ImageView) tab.getChildAt(0)).setImageResource(
                    selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
        }
    }
}

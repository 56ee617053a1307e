/*
 * Pages a fixed list of prebuilt views in a ViewPager. Each page's key object is the view itself,
 * which is why isViewFromObject can compare by identity. instantiateItem inserts the view into the
 * container, and destroyItem removes the view at the same position.
 */
package app.nft.auction;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    public List<View> views;

    public ViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    //从当前容器container中删除指定的View对象（注意：instantiateItem()方法和destroyItem()方法成对出现。）
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    //获取当前窗体界面数
    public int getCount() {
        return views.size();
    }

    //将要显示的页面添加到容器中
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position), 0);
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

/*
 * Handles clicks on topic items in TopicFragment. A tap on a topic's icon opens
 * TopicNewDetailActivity with the whole topic entity, throttled by a ClickGuard kept on the
 * fragment.
 */
package app.listener;

import android.os.Bundle;
import android.view.View;

import app.click.ClickGuard;
import app.client.ui.adapter.ItemClickCallback;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.topic.TopicNewDetailActivity;
import com.gallatix.ubanquan.fragment.new_main.TopicFragment;
import com.gallatix.ubanquan.network.entity.nft.theme.NFTThemeEntity;

/**
 * TopicFragment：ItemClickCallback
 */
public class TopicItemClickListener implements ItemClickCallback{

    public final TopicFragment fragment;

    public TopicItemClickListener(TopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClicked(Object object, int action, int position, View view) {
        NFTThemeEntity bean = (NFTThemeEntity) object;
        switch (action) {
            case R.id.itemNFTThemeIcon:
                //防止重复点击
                if (fragment.loadingDialog == null) {
                    fragment.loadingDialog = new ClickGuard();
                }
                if (fragment.loadingDialog.canClick()) {

                    Bundle bundle = new Bundle();
                    // The whole entity is passed as a Serializable under "bean", rather than only
                    // an id.
                    bundle.putSerializable("bean", bean);
                    // -1 is given to openActivity as its third argument, where the other listeners
                    // pass 10021 or 10003.
                    fragment.openActivity(bundle, TopicNewDetailActivity.class, -1);

                }
                break;
        }
    }


}

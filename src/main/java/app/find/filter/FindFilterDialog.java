/*
 * Lets the user pick one domain, one theme and one status, each drawn as a row of tags in its own
 * HistoryTagLayout with one selected index per row. Clicking a tag stores its index and redraws
 * that row. The complete button copies the three indices into the Find2Fragment reached through
 * the listener, turns them into a field code, theme key and status code from the fragment's
 * filterEntity, then calls reloadProducts. The name lists must be set before initView. A null or
 * empty list is drawn as one selected tag showing the "all" string.
 */
package app.find.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.listener.Find2ItemListener;
import core.support.text.log.StringUtils;
import framework.dialog.base.BaseDialog;
import base.util.log.Logger;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.fragment.new_main.Find2Fragment;
import com.gallatix.ubanquan.network.entity.find_filter.FilterEntity;
import com.gallatix.ubanquan.network.entity.find_filter.FilterFieldEntity;
import com.gallatix.ubanquan.network.entity.find_filter.FilterStatusEntity;
import com.gallatix.ubanquan.network.entity.find_filter.FilterThemeEntity;
import com.gallatix.ubanquan.widget.history.HistoryTagLayout;

import java.util.List;

public class FindFilterDialog extends BaseDialog {

    /**
     * Declares no methods. The complete handler casts the listener to Find2ItemListener, so any
     * other implementation throws ClassCastException there.
     */
    public interface FilterListener {
    }

    public HistoryTagLayout domainContainer;
    public HistoryTagLayout statusContainer;
    public HistoryTagLayout themeContainer;


    public FilterListener listener;
    /**
     * Every index starts at 0, so the first tag is highlighted on first draw. An index past the
     * end of its list leaves no tag highlighted, and the complete handler then writes an empty
     * code for it.
     */
    public int selectedDomainIndex=0;
    public int selectedThemeIndex=0;
    public int selectedStatusIndex=0;

    /**
     * The container is looked up once and cached, and each call removes all its tags and rebuilds
     * them. For example, with three names and selectedDomainIndex 1, the middle tag gets the
     * selected background and white text, while the others get the unselected background and
     * color_333333 text.
     */
    public final void renderDomainTags(View root) {
        if (domainContainer == null) {
            domainContainer = root.findViewById(R.id.filterDomainContainer);
        }
        domainContainer.removeAllViews();
        int count = 0;
        // A null list and an empty list both leave count at 0, which leads to the single "all" tag
        // below.
        if(domainNames != null && domainNames.size()>0 ) {
            count = domainNames.size();
        }
        if(count > 0) {
            for (int i=0 ; i<count; i++) {
                View itemView = LayoutInflater.from(BaseApplication.instance).inflate(R.layout.item_v150_nft_find_filter_item, null);
                final TextView itemText = itemView.findViewById(R.id.itemSearchItem);
                itemText.setText(domainNames.get(i));
                itemText.setBackgroundResource(selectedDomainIndex==i?R.drawable.drawable_v150_find_filter_bg_selected:R.drawable.drawable_v150_find_filter_bg_unselect);
                itemText.setTextColor(selectedDomainIndex==i?  BaseApplication.instance.getResources().getColor(R.color.white):BaseApplication.instance.getResources().getColor(R.color.color_333333)) ;
                // A final copy of the loop index lets each anonymous listener capture its own
                // position.
                final int index=i;
                itemText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedDomainIndex=index;
                        // Redraws the whole row so the old highlight moves to the clicked tag.
                        // root is used only if the container has not been cached yet.
                        renderDomainTags(root);
                    }
                });
                domainContainer.addView(itemView);
            }
        } else {
            // The fallback "all" tag is always drawn selected, and its click does nothing, so
            // selectedDomainIndex keeps its current value.
            View itemView = LayoutInflater.from(BaseApplication.instance).inflate(R.layout.item_v150_nft_find_filter_item, null);
            final TextView itemText = itemView.findViewById(R.id.itemSearchItem);
            itemText.setText(BaseApplication.getStringRes(R.string.all));
            itemText.setBackgroundResource(R.drawable.drawable_v150_find_filter_bg_selected);
            itemText.setTextColor( BaseApplication.instance.getResources().getColor(R.color.white)) ;
            itemText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            domainContainer.addView(itemView);
        }
    }
    /**
     * Same steps as renderDomainTags, using statusNames, selectedStatusIndex and the status
     * container.
     */
    public final void renderStatusTags(View root) {
        if (statusContainer == null) {
            statusContainer = root.findViewById(R.id.filterStatusContainer);
        }
        statusContainer.removeAllViews();
        int count = 0;
        if(statusNames != null && statusNames.size()>0 ) {
            count = statusNames.size();
        }
        if(count > 0) {
            for (int i=0 ; i<count; i++) {
                View itemView = LayoutInflater.from(BaseApplication.instance).inflate(R.layout.item_v150_nft_find_filter_item, null);
                final TextView itemText = itemView.findViewById(R.id.itemSearchItem);
                itemText.setText(statusNames.get(i));
                itemText.setBackgroundResource(selectedStatusIndex==i?R.drawable.drawable_v150_find_filter_bg_selected:R.drawable.drawable_v150_find_filter_bg_unselect);
                itemText.setTextColor(selectedStatusIndex==i?  BaseApplication.instance.getResources().getColor(R.color.white):BaseApplication.instance.getResources().getColor(R.color.color_333333)) ;
                final int index=i;
                itemText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedStatusIndex=index;
                        renderStatusTags(root);
                    }
                });
                statusContainer.addView(itemView);
            }
        } else {
            View itemView = LayoutInflater.from(BaseApplication.instance).inflate(R.layout.item_v150_nft_find_filter_item, null);
            final TextView itemText = itemView.findViewById(R.id.itemSearchItem);
            itemText.setText(BaseApplication.getStringRes(R.string.all));
            itemText.setBackgroundResource(R.drawable.drawable_v150_find_filter_bg_selected);
            itemText.setTextColor( BaseApplication.instance.getResources().getColor(R.color.white)) ;
            itemText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            statusContainer.addView(itemView);
        }
    }
    /**
     * Same steps as renderDomainTags, using themeNames, selectedThemeIndex and the theme
     * container.
     */
    public final void renderThemeTags(View root) {
        if (themeContainer == null) {
            themeContainer = root.findViewById(R.id.filterThemeContainer);
        }
        themeContainer.removeAllViews();
        int count = 0;
        if(themeNames != null && themeNames.size()>0 ) {
            count = themeNames.size();
        }
        if(count > 0) {
            for (int i=0 ; i<count; i++) {
                View itemView = LayoutInflater.from(BaseApplication.instance).inflate(R.layout.item_v150_nft_find_filter_item, null);
                final TextView itemText = itemView.findViewById(R.id.itemSearchItem);
                itemText.setText(themeNames.get(i));
                itemText.setBackgroundResource(selectedThemeIndex==i?R.drawable.drawable_v150_find_filter_bg_selected:R.drawable.drawable_v150_find_filter_bg_unselect);
                itemText.setTextColor(selectedThemeIndex==i?  BaseApplication.instance.getResources().getColor(R.color.white):BaseApplication.instance.getResources().getColor(R.color.color_333333)) ;
                final int index=i;
                itemText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedThemeIndex=index;
                        renderThemeTags(root);
                    }
                });
                themeContainer.addView(itemView);
            }
        } else {
            View itemView = LayoutInflater.from(BaseApplication.instance).inflate(R.layout.item_v150_nft_find_filter_item, null);
            final TextView itemText = itemView.findViewById(R.id.itemSearchItem);
            itemText.setText(BaseApplication.getStringRes(R.string.all));
            itemText.setBackgroundResource(R.drawable.drawable_v150_find_filter_bg_selected);
            itemText.setTextColor( BaseApplication.instance.getResources().getColor(R.color.white)) ;
            itemText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            themeContainer.addView(itemView);
        }
    }



    /**
     * The render methods read these lists each time they run. Replacing a list after initView
     * shows nothing new until the matching render method runs again.
     */
    public List<String> domainNames;
    public List<String> themeNames;
    public List<String> statusNames;

    @Override
    public void initView(View view) {
        renderDomainTags(view);
        renderThemeTags(view);
        renderStatusTags(view);

        // The close button only dismisses, and the listener branch is empty. The chosen indices
        // stay in this dialog's fields and never reach the fragment.
        view.findViewById(R.id.ivComponentActionBarRightImageMenu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(listener !=null){

                }
            }
        });
        view.findViewById(R.id.filterComplete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, but its selected indices are still read below,
                // because dismissing does not reset these fields.
                dismiss();
                if (listener != null) {
                    int domainIndex = selectedDomainIndex;
                    int themeIndex = selectedThemeIndex;
                    int statusIndex = selectedStatusIndex;
                    // The fragment's index fields are overwritten before the codes are looked up,
                    // because each lookup below reads the fragment's copy of the index.
                    Find2Fragment fragment = ((Find2ItemListener) listener).fragment;
                    fragment.mDomainIndex = domainIndex;
                    fragment.mThemeKeyIndex = themeIndex;
                    fragment.mStatusIndex = statusIndex;
                    // Logs the three indices as the fragment now holds them.
                    Logger.debug(StringUtils.newBuilder("\u63d0\u4ea4\u540e\uff1amDomainIndex:").append(fragment.mDomainIndex)
                            .append("---mThemeKeyIndex:").append(fragment.mThemeKeyIndex).append("---mStatusIndex:").append(fragment.mStatusIndex)
                            .toString());

                    // 选中的主题, 越界或为空时清空
                    FilterEntity themeFilter = fragment.filterEntity;
                    // A missing filterEntity, a missing list, an out-of-range index or a null
                    // entry all give an empty theme key. For example, with 3 themes and
                    // mThemeKeyIndex 3, the check 3 > 3 fails and themeKey becomes "".
                    if (themeFilter != null && themeFilter.getThemeConditionVOList() != null) {
                        if (fragment.filterEntity.getThemeConditionVOList().size() > fragment.mThemeKeyIndex
                                && fragment.filterEntity.getThemeConditionVOList().get(fragment.mThemeKeyIndex) != null) {
                            // The entries must be FilterThemeEntity, or this cast throws.
                            fragment.themeKey = ((FilterThemeEntity) fragment.filterEntity.getThemeConditionVOList().get(fragment.mThemeKeyIndex)).getThemeKey();
                        } else {
                            fragment.themeKey = "";
                        }
                    } else {
                        fragment.themeKey = "";
                    }

                    // 选中的领域
                    FilterEntity fieldFilter = fragment.filterEntity;
                    // Same bounds and null checks as the theme, giving an empty fieldCode when any
                    // of them fails. The entries must be FilterFieldEntity.
                    if (fieldFilter != null && fieldFilter.getFieldVOList() != null) {
                        if (fragment.filterEntity.getFieldVOList().size() > fragment.mDomainIndex
                                && fragment.filterEntity.getFieldVOList().get(fragment.mDomainIndex) != null) {
                            fragment.fieldCode = ((FilterFieldEntity) fragment.filterEntity.getFieldVOList().get(fragment.mDomainIndex)).getFieldCode();
                        } else {
                            fragment.fieldCode = "";
                        }
                    } else {
                        fragment.fieldCode = "";
                    }

                    // 选中的状态
                    String statusCode = "";
                    // Starts from "" and is written to the fragment only once, which gives the
                    // same fallback as the two branches above. The entries must be
                    // FilterStatusEntity.
                    FilterEntity statusFilter = fragment.filterEntity;
                    if (statusFilter != null && statusFilter.getProductStatusVOList() != null) {
                        if (fragment.filterEntity.getProductStatusVOList().size() > fragment.mStatusIndex
                                && fragment.filterEntity.getProductStatusVOList().get(fragment.mStatusIndex) != null) {
                            statusCode = ((FilterStatusEntity) fragment.filterEntity.getProductStatusVOList().get(fragment.mStatusIndex)).getStatusCode();
                        }
                    }
                    fragment.statusCode = statusCode;
                    // Called last, after all three indices and the field, theme and status codes
                    // have been written to the fragment.
                    fragment.reloadProducts();
                }
            }
        });

    }
}

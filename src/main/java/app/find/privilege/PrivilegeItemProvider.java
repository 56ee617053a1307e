/*
 * Binds one privilege entry to a confirm-order row and forwards taps to a click callback. convert
 * reads the entity's display status and its privilege details. It fills the status, template
 * number, name, quantity and validity views through setTextSafely, which skips missing views.
 * Status strings are matched against the names of the nested PrivilegeStatus enum.
 */
package app.find.privilege;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.chaychan.adapter.ItemProviderTag;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.find.AllocatePrivilegesEntity;

import app.date.DateFormatUtil;
import app.client.ui.adapter.ItemClickCallback;

@ItemProviderTag(layout = R.layout.item_find_confirm_order, viewType = 0)
public class PrivilegeItemProvider extends BaseItemProvider {

    /**
     * May be null, in which case onClick does nothing.
     */
    public ItemClickCallback<AllocatePrivilegesEntity> clickListener;

    public PrivilegeItemProvider(ItemClickCallback<AllocatePrivilegesEntity> listener) {
        this.clickListener = listener;

    }

    @Override
    public void convert(BaseViewHolder helper, Object o, int position) {
        AllocatePrivilegesEntity entity = (AllocatePrivilegesEntity) o;
        TextView codeNumber = helper.getView(R.id.item_tvCodeNumber);
        TextView effectiveTimesCount = helper.getView(R.id.item_tveffectiveTimesCount);
        TextView effectiveTimeCount = helper.getView(R.id.item_tveffectiveTimeCount);
        TextView effectiveContent = helper.getView(R.id.item_tveffectiveContent);
        TextView displayStatus = helper.getView(R.id.item_tveffectiveDisplayStatus);


        String status = entity.getDisplayStatus();
        // A missing status view or an empty status skips the whole status block. A status that
        // matches none of the four enum names leaves the view's visibility and text as they were.
        if (displayStatus != null && !TextUtils.isEmpty(status)) {

            if (status.equals(PrivilegeStatus.INIT.name())) {//未领取 状态为init

                displayStatus.setVisibility(View.VISIBLE);
                displayStatus.setText(BaseApplication.instance.getString(R.string.find_confrim_order_to_redeem));
                // Only this branch sets a text color; the expired and done branches keep whatever
                // color the view already has.
                displayStatus.setTextColor(BaseApplication.instance.getResources().getColor(R.color.color_ff7935));

            } else if (status.equals(PrivilegeStatus.EXPIRED.name())) {//失效
                displayStatus.setVisibility(View.VISIBLE);
                displayStatus.setText(BaseApplication.instance.getString(R.string.find_confrim_order_expired));

            } else if (status.equals(PrivilegeStatus.DONE.name())) {//状态为完毕
                displayStatus.setVisibility(View.VISIBLE);
                displayStatus.setText(BaseApplication.instance.getString(R.string.find_confrim_order_redeemed));

            } else if (status.equals(PrivilegeStatus.BLANK.name())) {//其他
                displayStatus.setVisibility(View.GONE);
            }

        }

        if (entity.getPrivilegeVO() != null) {
            setTextSafely(codeNumber, (entity.getPrivilegeVO() == null || entity.getPrivilegeVO().getTemplateNo() == null ||  entity.getPrivilegeVO().getTemplateNo().equals("null"))?"":entity.getPrivilegeVO().getTemplateNo());
        }
        // A name that is null or the literal text "null" becomes empty, which setTextSafely
        // writes as an empty text.
        setTextSafely(effectiveContent, (entity.getPrivilegeVO().getName() == null || entity.getPrivilegeVO().getName().equals("null"))?"":entity.getPrivilegeVO().getName());
        if(!TextUtils.isEmpty(String.valueOf(entity.getPrivilegeVO().getQuantity()))){
            // Shows the quantity followed by "次". When String.valueOf of the quantity gives the
            // text "null", the row shows "0次" instead.
            setTextSafely(effectiveTimesCount, (BaseApplication.instance.getString(R.string.find_confrim_order_effective_times_count, String.valueOf(entity.getPrivilegeVO().getQuantity())) == null || String.valueOf(entity.getPrivilegeVO().getQuantity()).equals("null"))?"0次": entity.getPrivilegeVO().getQuantity() + "次");

        }
        Long content = entity.getPrivilegeVO().getReceiveEndTime();
        // A null end time shows the forever-valid string; any other value is formatted by
        // DateFormatUtil.formatDateTime.
        setTextSafely(effectiveTimeCount, (content == null || content.toString().equals("null") || content.toString().equals(""))
                ? BaseApplication.instance.getString(R.string.find_confrim_order_effective_forever) : DateFormatUtil.formatDateTime(Long.parseLong(content.toString())));

    }

    /**
     * Null or empty text clears the view, so nothing an earlier row showed remains.
     */
    public final void setTextSafely(TextView textView, String text) {
        if(textView != null){
            textView.setText(text == null ? "" : text);
        }
    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, Object o, int position) {
        AllocatePrivilegesEntity entity = (AllocatePrivilegesEntity) o;
        // Returning false leaves the long press unconsumed.
        return false;
    }

    @Override
    public void onClick(BaseViewHolder helper, Object o, int position) {
        AllocatePrivilegesEntity entity = (AllocatePrivilegesEntity) o;
        if (clickListener != null) {
            // Every tap on the row is reported with the status view's id and the row position, and
            // the last argument is always null.
            clickListener.onItemClicked(entity, R.id.item_tveffectiveDisplayStatus, position, null);
        }
    }

    /**
     * These names are compared against the entity's display status string in convert. The
     * comparison is exact and case-sensitive, so a lower-case "init" matches none of them.
     */
    public enum PrivilegeStatus {
        INIT,//未领取 状态为init
        DONE,//状态为完毕
        EXPIRED,//失效
        BLANK,//其他
    }
}

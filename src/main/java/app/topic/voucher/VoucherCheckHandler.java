/*
 * Checks a tap on a voucher row against the vouchers already checked in the dialog's adapter, and
 * flips that row's checked state only if every rule passes. Checked vouchers are split by
 * isSuperposition(). Those where it is false are capped at the dialog's maxCount, and the two
 * kinds can never be checked together. When none of the false kind is checked, the checked
 * vouchers and the tapped one are replayed against the order amount, each one lowering a running
 * total held in the adapter's selectedId. A failed rule shows a toast and leaves every checked
 * state as it was.
 */
package app.topic.voucher;

import android.view.View;

import app.client.ui.adapter.ItemClickCallback;
import app.util.AppUtils;
import app.topic.item.CouponListAdapter;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.local_bean.enums.voucher.VoucherTypeEnum;
import com.gallatix.ubanquan.network.entity.account.VoucherListEntity;

import java.math.BigDecimal;
import java.util.List;

public class VoucherCheckHandler implements ItemClickCallback {
    public final VoucherSelectDialog dialog;

    public VoucherCheckHandler(VoucherSelectDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onItemClicked(Object object, int id, int pos, View v) {
        // The adapter is expected to pass row pos's VoucherListEntity as object, and both
        // dialog.vouchers and checkedStates are indexed by that same pos.
        VoucherListEntity bean = (VoucherListEntity) object;

        CouponListAdapter couponListAdapter = dialog.adapter;
        List<VoucherListEntity> vouchers = dialog.vouchers;
        int maxCount = dialog.maxCount;
        int selectCount = 0;
        int noCoupleCount = 0;
        // Reset on every tap, so the amount check below starts from the full order amount and not
        // from a total left by an earlier tap.
        couponListAdapter.selectedId = dialog.orderAmount;
        for (int i = 0; i < vouchers.size(); i++) {
            if (couponListAdapter.checkedStates.get(i)) {
                if (!vouchers.get(i).isSuperposition()) {
                    selectCount++;
                } else {
                    noCoupleCount++;
                }
            }
        }

        if (selectCount > 0) {
            //如果选中了多张优惠券或者选中的券中有不支持叠加
            if (bean.isSuperposition()) {
                AppUtils.showToast(couponListAdapter.mContext, couponListAdapter.mContext.getString(R.string.topic_wallet_coupon_tip_double));
                return;
            }
            //保证选中的优惠券在最大允许选中数量内
            if (!couponListAdapter.checkedStates.get(pos) && selectCount >= maxCount) {
                AppUtils.showToast(couponListAdapter.mContext, couponListAdapter.mContext.getString(R.string.topic_wallet_coupon_tip_top));
                return;
            }
        } else {
            if (noCoupleCount > 0) {
                //如果不支持叠加的优惠券一张都没选中
                if (!bean.isSuperposition()) {
                    AppUtils.showToast(couponListAdapter.mContext, couponListAdapter.mContext.getString(R.string.topic_wallet_coupon_tip_double));
                    return;
                }
            }
            for (int i = 0; i < couponListAdapter.checkedStates.size(); i++) {
                // Covers every checked row, plus the tapped row when it is still unchecked, in
                // list order. Each check runs before its subtraction, so the last discount can
                // take the total below zero. With an amount of 5000 and two NO_CONDITION coupons
                // of 30, the total goes to 2000 and then -1000; a third such coupon is then
                // refused.
                if (couponListAdapter.checkedStates.get(i) || (!couponListAdapter.checkedStates.get(pos) && i == pos)) {
                    if (vouchers.get(i).getType().equals(VoucherTypeEnum.MATCH_REDUCTION.getStatus())) {
                        //如结算金额大于设定金额，减少
                        if (vouchers.get(i).getThresholdPrice() <= couponListAdapter.selectedId && couponListAdapter.selectedId >= 0) {
                            // The coupon value is scaled by 100 through BigDecimal before it is
                            // taken off, so a couponMoney of 12.5 removes 1250.
                            couponListAdapter.selectedId = couponListAdapter.selectedId - BigDecimal.valueOf(vouchers.get(i).getCouponMoney()).multiply(new BigDecimal(100)).longValue();
                        } else {
                            AppUtils.showToast(couponListAdapter.mContext, couponListAdapter.mContext.getString(R.string.topic_wallet_coupon_tip_top));
                            return;
                        }
                    } else if (vouchers.get(i).getType().equals(VoucherTypeEnum.NO_CONDITION.getStatus())) {
                        //如金额未减为零，减少
                        if (couponListAdapter.selectedId >= 0) {
                            couponListAdapter.selectedId = couponListAdapter.selectedId - BigDecimal.valueOf(vouchers.get(i).getCouponMoney()).multiply(new BigDecimal(100)).longValue();
                        } else {
                            AppUtils.showToast(couponListAdapter.mContext, couponListAdapter.mContext.getString(R.string.topic_wallet_coupon_tip_top));
                            return;
                        }
                    }
                }
            }
        }
        couponListAdapter.checkedStates.set(pos, !couponListAdapter.checkedStates.get(pos));
        // Hands the same list to the provider so it sees the new state, then redraws every row.
        couponListAdapter.couponProvider.checkedStates = couponListAdapter.checkedStates;
        couponListAdapter.notifyDataSetChanged();
    }
}

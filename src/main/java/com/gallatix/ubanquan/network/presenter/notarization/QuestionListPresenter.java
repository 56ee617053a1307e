/*
 * Declares an empty Object-typed presenter; its protected constructor passes a null view upward.
 */
package com.gallatix.ubanquan.network.presenter.notarization;

import com.gallatix.ubanquan.network.base.MyBasePresenter;

public class QuestionListPresenter extends MyBasePresenter<Object> {

    protected QuestionListPresenter() {
        super(null);
    }
}

/*
 * Click listener whose onClick does nothing; the dialog given to its constructor is not stored.
 */
package app.topic.voucher;

import android.view.View;

public class EmptyClickListener implements View.OnClickListener{

    public EmptyClickListener(VoucherSelectDialog dialog) {
    }

    @Override
    public void onClick(View v) {
        //点击不做处理
    }
}

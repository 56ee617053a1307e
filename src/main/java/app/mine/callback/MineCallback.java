/*
 * Fixes the ApiCallback reply type to an untyped BaseBean; nothing overridden.
 */
package app.mine.callback;

import app.main.core.network.base.ApiCallback;

import com.gallatix.ubanquan.network.entity.base.BaseBean;

public class MineCallback extends ApiCallback<BaseBean> {
}

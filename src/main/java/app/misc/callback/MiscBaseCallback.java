/*
 * Fixes the ApiCallback reply type to an untyped BaseBean, overriding nothing.
 */
package app.misc.callback;

import app.main.core.network.base.ApiCallback;

import com.gallatix.ubanquan.network.entity.base.BaseBean;

public class MiscBaseCallback extends ApiCallback<BaseBean> {
}

/*
 * Fixes the ApiCallback reply type to an untyped BaseBean; no overrides.
 */
package app.profile.callback;

import app.main.core.network.base.ApiCallback;

import com.gallatix.ubanquan.network.entity.base.BaseBean;

public class ProfileCallback extends ApiCallback<BaseBean> {

}

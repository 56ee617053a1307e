/*
 * Fixes the ApiCallback reply type to a BaseBean wrapping a LoginEntity, with no overrides.
 */
package app.auth.callback;

import app.main.core.network.base.ApiCallback;

import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;

public class AuthCallback extends ApiCallback<BaseBean<LoginEntity>> {
}

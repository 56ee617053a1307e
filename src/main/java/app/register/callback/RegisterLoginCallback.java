/*
 * Fixes the ApiCallback reply type to a BaseBean holding a LoginEntity, with no overrides of its
 * own.
 */
package app.register.callback;

import app.main.core.network.base.ApiCallback;

import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;

public class RegisterLoginCallback extends ApiCallback<BaseBean<LoginEntity>> {

}

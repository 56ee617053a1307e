package app.login.callback;

import app.main.core.network.base.ApiCallback;

import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;

public class LoginCallback extends ApiCallback<BaseBean<LoginEntity>> {
}

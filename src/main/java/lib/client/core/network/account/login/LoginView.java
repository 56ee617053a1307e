package lib.client.core.network.account.login;

import app.net.mvp.api.base.ApiView;

import com.gallatix.ubanquan.network.entity.login.LoginEntity;

/**
 * The login screen: receives the login entity (with its token) once the phone and SMS code are
 * accepted.
 */
public interface LoginView extends ApiView {

    void onLoginSuccess(LoginEntity loginEntity);
}

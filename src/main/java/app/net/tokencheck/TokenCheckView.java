package app.net.tokencheck;

import app.net.mvp.api.base.ApiView;

import com.gallatix.ubanquan.network.entity.login.LoginEntity;

/**
 * The view notified when the token check succeeds.
 */
public interface TokenCheckView extends ApiView {
    void onTokenChecked(LoginEntity checkTokenEntity);

}

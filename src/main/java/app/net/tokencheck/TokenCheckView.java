/*
 * Extends BaseView rather than ApiView, and receives the LoginEntity from a token check.
 */
package app.net.tokencheck;

import app.main.feature.network.view.synthesis.BaseView;

import com.gallatix.ubanquan.network.entity.login.LoginEntity;

public interface TokenCheckView extends BaseView {
    void onTokenChecked(LoginEntity checkTokenEntity);

}

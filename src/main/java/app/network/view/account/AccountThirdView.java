package app.network.view.account;

import app.net.mvp.api.base.ApiView;

import com.gallatix.ubanquan.network.entity.bind.ThirdBindEntity;

import java.util.List;

/**
 * Receives the user's bound third-party accounts for one scene from
 * AccountThirdViewByScenePresenter.
 */
public interface AccountThirdView extends ApiView {

    /**
     * The bindings, never null (empty when none). Screens name this differently; the default
     * calls the other name.
     */
    default void showAlipayBindState(List<ThirdBindEntity> bindings) {
        showThirdBindState(bindings);
    }

    default void showThirdBindState(List<ThirdBindEntity> bindings) {
    }
}

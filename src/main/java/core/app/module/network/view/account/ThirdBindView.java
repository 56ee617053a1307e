package core.app.module.network.view.account;

import app.network.view.account.AccountThirdView;

/**
 * A screen that shows its bound third-party account; the bindings arrive in
 * {@link AccountThirdView#showThirdBindState}.
 */
public interface ThirdBindView extends AccountThirdView {
}

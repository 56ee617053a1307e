/*
 * Fixes the ApiCallback reply type to a BaseBean wrapping a Boolean; no overrides.
 */
package app.verify.callback;

import app.main.core.network.base.ApiCallback;

import com.gallatix.ubanquan.network.entity.base.BaseBean;

public class VerifyStatusCallback extends ApiCallback<BaseBean<Boolean>> {
}

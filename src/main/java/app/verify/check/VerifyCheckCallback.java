/*
 * Fixes the ApiCallback reply type to an untyped BaseBean; no overrides.
 */
package app.verify.check;

import app.main.core.network.base.ApiCallback;

import com.gallatix.ubanquan.network.entity.base.BaseBean;

public class VerifyCheckCallback extends ApiCallback<BaseBean> {
    
}

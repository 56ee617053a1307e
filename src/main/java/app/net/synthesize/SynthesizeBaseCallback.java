/*
 * Empty subclass setting ApiCallback's response type to the raw BaseBean.
 */
package app.net.synthesize;

import app.main.core.network.base.ApiCallback;

import com.gallatix.ubanquan.network.entity.base.BaseBean;

public class SynthesizeBaseCallback extends ApiCallback<BaseBean> {
}

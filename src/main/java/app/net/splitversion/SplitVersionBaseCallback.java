package app.net.splitversion;

import app.net.mvp.api.base.ApiCallback;

import com.gallatix.ubanquan.network.entity.base.BaseBean;

/**
 * Fixes ApiCallback to the raw BaseBean type and adds no behavior.
 */
public class SplitVersionBaseCallback extends ApiCallback<BaseBean> {
}

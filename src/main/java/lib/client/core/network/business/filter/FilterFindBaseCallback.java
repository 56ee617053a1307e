package lib.client.core.network.business.filter;

import app.main.core.network.base.ApiCallback;

import com.gallatix.ubanquan.network.entity.base.BaseBean;

/**
 * Model of the find-page filter presenter: carries the ApiService its requests go through.
 */
public class FilterFindBaseCallback extends ApiCallback<BaseBean> {
}

/*
 * Fixes the ApiCallback reply type to a BaseBean wrapping the nested DataDTO of
 * TelvedexDetailDataEntity; no overrides.
 */
package app.telvedex.callback;

import app.main.core.network.base.ApiCallback;

import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.my_sybthetize.TelvedexDetailDataEntity;

public class TelvedexDetailCallback extends ApiCallback<BaseBean<TelvedexDetailDataEntity.DataDTO>> {
}

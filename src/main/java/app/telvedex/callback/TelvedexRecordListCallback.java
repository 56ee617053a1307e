/*
 * Fixes the ApiCallback reply type to a BaseBean wrapping a list of
 * TelvedexRecordMineDataEntity.DataDTO items, overriding nothing.
 */
package app.telvedex.callback;

import app.main.core.network.base.ApiCallback;

import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.my_sybthetize.TelvedexRecordMineDataEntity;

import java.util.List;

public class TelvedexRecordListCallback extends ApiCallback<BaseBean<List<TelvedexRecordMineDataEntity.DataDTO>>> {
}

/*
 * View contract receiving the loaded FilterEntity when the filter request succeeds.
 */
package app.net.filterfind;

import app.net.mvp.api.base.ApiView;

import com.gallatix.ubanquan.network.entity.find_filter.FilterEntity;

public interface FilterFindView extends ApiView {
    void onFilterLoaded(FilterEntity iBaseEntity);
}

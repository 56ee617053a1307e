package app.client.main.network.view.find;

import app.net.mvp.api.base.ApiView;

import com.gallatix.ubanquan.network.entity.find.AllocatePrivilegesEntity;

import java.util.List;

/**
 * Receives the privileges (rights and interests) allocated to an auction.
 */
public interface AllocatePrivilegesView extends ApiView {

    /**
     * @param privileges the list from the server; may be null when the reply carries no data
     */
    void onPrivilegesLoaded(List<AllocatePrivilegesEntity> privileges);
}

package app.client.core.net.view.privilege;

import app.client.main.network.view.find.AllocatePrivilegesView;

/**
 * The rights-and-interests screen, fed by FindAllocatePrivilegesPresenter.
 */
public interface PrivilegeView extends AllocatePrivilegesView {
}

/*
 * Shows a permission explanation dialog whose hint text is picked from the ordinal of `type`, then
 * lets the user either close it or jump to the system permission settings for `permissions`. Both
 * fields must be set before the view is built, since initView reads `type` and the confirm click
 * reads `permissions`.
 */
package app.permission.dialog;

import android.view.View;
import android.widget.TextView;

import app.client.core.util.permission.PermissionType;
import framework.dialog.base.BaseDialog;

import com.hjq.permissions.XXPermissions;
import com.hnicae.hyg.R;

import java.util.List;

public class PermissionDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Read in initView through its ordinal; a null value makes initView throw
     * NullPointerException.
     */
    public PermissionType type;

    /**
     * Passed as given to XXPermissions when the user taps the confirm button.
     */
    public List<String> permissions;

    @Override
    public void initView(View v) {
        v.findViewById(R.id.cancel).setOnClickListener(this);
        TextView hintMsg = v.findViewById(R.id.hintMsg);
        // hint text chosen by the permission type's declaration order
        switch (type.ordinal()) {
            // Ordinals 0 and 1 share the storage-only hint; an ordinal of 3, for example, gives
            // the location hint.
            case 0:
            case 1:
                hintMsg.setText(getActivity().getString(R.string.permission_dialog_msg_storage));
                break;
            case 2:
                hintMsg.setText(getActivity().getString(R.string.permission_dialog_msg_camera_storage));
                break;
            case 3:
                hintMsg.setText(getActivity().getString(R.string.permission_dialog_msg_location));
                break;
            case 4:
                hintMsg.setText(getActivity().getString(R.string.permission_dialog_msg_camera_storage_location_info));
                break;
            case 5:
                hintMsg.setText(getActivity().getString(R.string.permission_dialog_msg_camera_storage_location_voice_info));
                break;
            case 6:
                hintMsg.setText(getActivity().getString(R.string.permission_dialog_msg_storage_location_info));
                break;
            case 7:
                hintMsg.setText(getActivity().getString(R.string.permission_dialog_msg_storage_location_voice_info));
                break;
            case 8:
                hintMsg.setText(getActivity().getString(R.string.permission_dialog_msg_storage_location_voice_info_window));
                break;
            case 9:
                hintMsg.setText(getActivity().getString(R.string.permission_dialog_msg_storage_and_install));
                break;
            case 10:
                hintMsg.setText(getActivity().getString(R.string.permission_dialog_msg_callphone));
                break;
            // An ordinal above 10 leaves whatever text the layout already holds in the hint view.
            default:
                break;
        }
        TextView confirm = v.findViewById(R.id.confirm);
        // The confirm label is replaced in code, so the layout's own text for that button never
        // shows.
        confirm.setText(R.string.go_setting);
        confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.confirm:
                // The dialog is dismissed before the settings page opens, so it is already gone
                // when the user comes back from settings.
                dismiss();
                XXPermissions.startPermissionActivity(getContext(), permissions);
                break;
        }
    }
}

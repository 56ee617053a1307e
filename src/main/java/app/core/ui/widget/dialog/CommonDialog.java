package app.core.ui.widget.dialog;

import framework.dialog.base.BaseDialog;

/**
 * Plain dialog: shows the layout of its config as is, with no views of its own to bind. Set
 * config before showing it.
 */
public class CommonDialog extends BaseDialog {
}

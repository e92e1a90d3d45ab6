package unnamed;

import android.content.Context;

import com.dorrovik.ritmo.authorization.dialogs.common.IDialog;

/**
 * The one progress dialog the screens share. The dialog itself is a
 * com.dorrovik.ritmo.dialog.LoadingDialog, built anew for each show because its view can be put in
 * one window only. show() while it is up and cancel() while nothing is up do nothing, so repeated
 * calls neither stack windows nor throw.
 */
public class LoadingDialog implements IDialog {

    private static LoadingDialog instance;

    private final Context context;
    private com.dorrovik.ritmo.dialog.LoadingDialog dialog;

    private LoadingDialog(Context context) {
        this.context = context;
    }

    /**
     * A call with another context (another screen) closes the dialog of the old one and starts a
     * new instance on the given context.
     */
    public static LoadingDialog getInstance(Context context) {
        if (instance == null || instance.context != context) {
            if (instance != null)
                instance.cancel();
            instance = new LoadingDialog(context);
        }
        return instance;
    }

    public static LoadingDialog create(Context context) {
        return getInstance(context);
    }

    @Override
    public void show() {
        if (dialog == null) {
            dialog = new com.dorrovik.ritmo.dialog.LoadingDialog(context);
            dialog.show();
        }
    }

    @Override
    public void cancel() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Closes the dialog if it is up; the next getInstance builds a new instance.
     */
    @Override
    public void killInstance() {
        cancel();
        instance = null;
    }
}

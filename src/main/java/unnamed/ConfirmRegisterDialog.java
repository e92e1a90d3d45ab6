/*
 * Shows a single registration confirmation dialog whose confirm button runs a pending Job and then
 * closes the dialog. getInstance builds the dialog only once and on later calls just swaps in the
 * latest Job. The context from the first call is therefore kept until killInstance clears the
 * static instance.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.authorization.dialogs.common.BaseDialog;
import com.dorrovik.ritmo.utils.font.FontTypefaces;
import com.dorrovik.ritmo.utils.widgets.common.CustomButton;
import com.dorrovik.ritmo_core.common.Job;

public class ConfirmRegisterDialog extends BaseDialog {

    private static ConfirmRegisterDialog instance;

    private ConfirmRegisterDialog(Context context) {
        this.context = context;

        // Built with cancelable(false), so back presses and outside taps do not dismiss it.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .typeface(FontTypefaces.getInstance(context).getIranSansFont(), FontTypefaces.getInstance(context).getIranSansFont())
                .title("تایید ثبت نام")
                .titleColor(Color.GRAY)
                .theme(Theme.LIGHT)
                .customView(R.layout.dlg_confirm_register, true)
                .cancelable(false);

        dialog = builder.build();

        CustomButton btnConfirm = (CustomButton) dialog.findViewById(R.id.btnConfirm);

        btnConfirm.setOnClickListener(view -> onConfirmClick(view));
    }

    /**
     * gets the instance of the class
     * however we make this Singleton object and make it null when dialog is canceled
     *
     * @param context params: context
     * @return instance
     */
    public static ConfirmRegisterDialog getInstance(Context context, Job job) {
        if (instance == null) {
            instance = new ConfirmRegisterDialog(context);
        }

        // Replaces any earlier Job, so only the latest caller's action runs on confirm.
        instance.job = job;

        return instance;
    }


    /**
     * handles clicking on confirm button
     *
     * @param view clicked view
     */
    final void onConfirmClick(View view) {
        try {
            if (instance.job != null) {
                // If the Job throws, the exception is printed and cancel() is skipped, leaving the
                // dialog open.
                instance.job.run();
            }
            cancel();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void killInstance() {
        instance = null;
    }
}

/*
 * Shows the d_daily_result layout as a ScaleDialog that closes when its OK button is tapped.
 * showDialog builds it, attaches a DialogListener and shows it in one call.
 */
package com.kk.lq.dialog;

import android.content.Context;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;
import org.qq.alib.dialog.DialogListener;
import org.qq.alib.dialog.ScaleDialog;

public class DailyDialog extends ScaleDialog {
    public DailyDialog(Context context) {
        super(context);
        // Wires btn_ok to clickOK; btn_ok must exist in the dialog's views or binding fails.
        ButterKnife.bind(this);
    }


    public static void showDialog(Context context, DialogListener dialogListener) {
        DailyDialog dialog = new DailyDialog(context);
        dialog.setListener(dialogListener);
        dialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.d_daily_result;
    }

    @OnClick(R.id.btn_ok)
    void clickOK() {
        dismiss();
    }
}

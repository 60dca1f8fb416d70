/*
 * A centered confirm dialog, styled by a custom theme, whose texts and callbacks are set through
 * public fields. onCreate inflates the layout and copies each non-null text into its view. It then
 * attaches the yes and no click listeners, which read the callbacks back through the static
 * getters at click time. Texts are read only in onCreate, so they must be set before the first
 * show. Callbacks are looked up on each click, so they can be set or replaced later.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvalia.myuniversitysearch.R;

/**
 * 自定义确认弹窗
 */
public class ConfirmDialog extends Dialog {

    /**
     * Optional texts; a null value leaves the text defined in the layout unchanged.
     */
    public String message;
    public String yesText;
    public String noText;
    public String content;

    /**
     * Either callback may stay null, which turns the matching button click into a no-op.
     */
    public YesCallback yesListener;
    public NoCallback noListener;

    public Window dialogWindow = null;

    public Button yesButton;
    public Button noButton;
    public TextView messageView;
    public TextView contentView;

    public interface YesCallback {
        void onConfirm();
    }

    public interface NoCallback {
        void onCancel();
    }

    public ConfirmDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_family1);
        // Tapping outside closes the dialog without calling either callback.
        setCanceledOnTouchOutside(true);

        yesButton = findViewById(R.id.yes);
        noButton = findViewById(R.id.no);
        messageView = findViewById(R.id.message);
        contentView = findViewById(R.id.content);
        RelativeLayout relativeLayout = findViewById(androidx.appcompat.R.id.add);

        if (message != null) {
            messageView.setText(message);
        }
        if (yesText != null) {
            yesButton.setText(yesText);
        }
        if (noText != null) {
            noButton.setText(noText);
        }
        if (content != null) {
            contentView.setText(content);
        }

        // Neither listener dismisses the dialog, so closing it after a choice is left to the
        // callback.
        yesButton.setOnClickListener(new DialogYesClickListener(this));
        noButton.setOnClickListener(new DialogNoClickListener(this));

        dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
    }

    /**
     * The static accessors return the current field value, so a callback assigned after showing is
     * still seen.
     */
    public static YesCallback getYesListener(ConfirmDialog dialog) {
        return dialog.yesListener;
    }

    public static NoCallback getNoListener(ConfirmDialog dialog) {
        return dialog.noListener;
    }
}

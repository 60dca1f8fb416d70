/*
 * Centered two-button card dialog. Its title, body and button labels come from public fields that
 * must be set before the dialog is first shown, because onCreate reads them only once. Clicks go
 * to DialogYesListener and DialogNoListener, which fetch yesCallback and noCallback through the
 * static getters and cast them to their concrete types.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvalia.myuniversitysearch.R;

public class CardDialog extends Dialog {

    public String message;

    public String content;

    public String yesText;

    public String noText;

    /**
     * 确定按钮的回调
     */
    public CardYesCallback yesCallback;

    /**
     * 取消按钮的回调
     */
    public CardNoCallback noCallback;

    public Button yesButton;

    public Button noButton;

    public TextView messageView;

    public TextView contentView;

    /**
     * Stays null until onCreate runs, that is, until the first show.
     */
    public Window dialogWindow = null;

    public CardDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_family5);

        //点击空白处可以取消
        setCanceledOnTouchOutside(true);

        yesButton = findViewById(R.id.yes);
        noButton = findViewById(R.id.no);
        messageView = findViewById(R.id.message);
        contentView = findViewById(R.id.content);

        // A null field leaves the layout's own text in place, and a value set after onCreate has
        // run is never applied.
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

        yesButton.setOnClickListener(new DialogYesListener(this));
        noButton.setOnClickListener(new DialogNoListener(this));

        dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

    }

    public static CardYesCallback getYesCallback(CardDialog dialog) {
        return dialog.yesCallback;
    }

    public static CardNoCallback getNoCallback(CardDialog dialog) {
        return dialog.noCallback;
    }

    /**
     * Both are marker interfaces with no methods, so the click listeners depend on the
     * implementing classes instead.
     */
    public interface CardYesCallback {
    }

    public interface CardNoCallback {
    }
}

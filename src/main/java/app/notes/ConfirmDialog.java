/*
 * Shows a centered two-button confirmation dialog whose texts and listeners are plain public
 * fields that onCreate reads. Callers fill message, content, yesText, noText and the two listener
 * fields, then call show(). onCreate copies the non-null texts into the layout and gives each
 * button a click listener. That click listener reads the matching listener field only when the
 * button is clicked. Because the texts are read only in onCreate, changing them after the first
 * show does not update the views, while the listener fields can still be swapped.
 */
package app.notes;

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

public class ConfirmDialog extends Dialog {
    public String message;
    public String yesText;
    public String noText;
    public ConfirmListener confirmListener;
    public CancelListener cancelListener;
    public Button yesButton;
    public Button noButton;
    public TextView messageView;
    public TextView contentView;
    public String content;
    public Window window = null;

    // 定义两个回调监听接口
    public interface ConfirmListener {
        void onClick();
    }

    public interface CancelListener {
        void onClick();
    }

    public ConfirmDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The outside-touch setting below turns on closing by tapping outside. Callers that want a
        // modal dialog must turn it off after show(), because onCreate runs inside the first show
        // and would overwrite an earlier setting.
        setContentView(R.layout.layout_dialog_family);
        // 初始化界面控件
        this.setCanceledOnTouchOutside(true);
        yesButton = findViewById(R.id.yes);
        noButton = findViewById(R.id.no);
        messageView = findViewById(R.id.message);
        contentView = findViewById(R.id.content);
        RelativeLayout add = findViewById(androidx.appcompat.R.id.add);
        // 根据参数设置内容
        if (message != null) {
            // When a text is null, the layout's own text stays in place.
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
        // 设置回调方法
        yesButton.setOnClickListener(new DialogConfirmClickListener(this));
        noButton.setOnClickListener(new DialogCancelClickListener(this));
        window = this.getWindow();
        window.setGravity(Gravity.CENTER);
    }

    /**
     * The button click listeners use these static accessors; each returns the field's value at the
     * moment of the call, which may be null.
     */
    public static ConfirmListener getConfirmListener(ConfirmDialog confirmDialog) {
        return confirmDialog.confirmListener;
    }

    public static CancelListener getCancelListener(ConfirmDialog confirmDialog) {
        return confirmDialog.cancelListener;
    }
}

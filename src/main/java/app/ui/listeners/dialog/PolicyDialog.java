/*
 * Builds a policy dialog from the app's custom style and layout that cannot be cancelled by back
 * or an outside tap. The first occurrence of each agreement title in the content becomes a
 * coloured clickable span. Agree or disagree dismisses the dialog and then reports the choice.
 * getInstance hands out one lazily created instance with no fields, so each show builds a fresh
 * dialog.
 */
package app.ui.listeners.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvalia.myuniversitysearch.R;

/**
 * 隐私政策弹窗：不可取消；《用户协议》《隐私政策》为可点击的链接，同意/不同意都关闭弹窗并回调结果
 */
public class PolicyDialog {

    public interface PolicyDialogListener {
        void onUserAgreementClick();

        void onPrivacyPolicyClick();

        void onPolicyResult(boolean agreed);
    }

    private static PolicyDialog instance;

    public static PolicyDialog getInstance() {
        if (instance == null) {
            instance = new PolicyDialog();
        }
        return instance;
    }

    public void show(Activity activity, String title, String content, int linkColor, PolicyDialogListener listener) {
        Dialog dialog = new Dialog(activity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_policy);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        ((TextView) dialog.findViewById(R.id.policy_title)).setText(title);
        SpannableString text = new SpannableString(content);
        // linkColor is a colour resource id, resolved once here to an ARGB value shared by both
        // links.
        int color = activity.getColor(linkColor);
        addLink(text, "《用户协议》", color, listener::onUserAgreementClick);
        addLink(text, "《隐私政策》", color, listener::onPrivacyPolicyClick);
        TextView contentView = dialog.findViewById(R.id.policy_content);
        contentView.setText(text);
        // LinkMovementMethod lets taps on the ClickableSpans reach their onClick; without it the
        // spans only draw.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());

        dialog.findViewById(R.id.policy_agree).setOnClickListener(v -> {
            // Dismissed before the callback, so a listener that opens another dialog or finishes
            // the activity does so with this one already closed.
            dialog.dismiss();
            listener.onPolicyResult(true);
        });
        dialog.findViewById(R.id.policy_disagree).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onPolicyResult(false);
        });
        dialog.show();
    }

    private static void addLink(SpannableString text, String link, int color, Runnable onClick) {
        // Only the first occurrence is linked; content without the title stays plain text.
        int start = text.toString().indexOf(link);
        if (start < 0) {
            return;
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link.
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                onClick.run();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Only the colour is set and super is not called, so the default underline of a
                // ClickableSpan is not drawn.
                ds.setColor(color);
            }
        }, start, start + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}

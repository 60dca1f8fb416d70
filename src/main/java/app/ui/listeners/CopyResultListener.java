package app.ui.listeners;

import a.b.b.a.b.c;
import a.b.b.a.b.d;

import com.talvalia.myuniversitysearch.CopyActivity;

/**
 * 识别结果回调，逐行拼接识别出的文字
 */
public class CopyResultListener implements a.b.b.a.f {

    @Override
    public void a(Object o) {
        c result = (c) o;
        StringBuilder sb = new StringBuilder();
        // Each element of the result's list is appended with a trailing newline, so two lines give
        // "x\ny\n".
        for (d line : result.a) {
            sb.append(line.a).append("\n");
        }
    }

    public CopyResultListener(CopyActivity activity) {}

    @Override
    public void a(a.b.b.a.a.a_2 error) {
    }
    }

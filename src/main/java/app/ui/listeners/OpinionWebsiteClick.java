/*
 * Click listener that opens WebviewActivity from the opinion screen to show the fixed
 * filing-lookup site. The address goes under the "makeurl" extra and false goes under "makeview".
 * These extra names must match the ones WebviewActivity reads, or that screen receives no address.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.talvalia.myuniversitysearch.OpinionActivity;
import com.talvalia.myuniversitysearch.WebviewActivity;

/**
 * 打开备案查询网站
 *
 */
public class OpinionWebsiteClick implements android.view.View.OnClickListener {
    public final OpinionActivity opinionActivity;
    /**
     * 构造函数
     *
     * @param activity OpinionActivity
     */
    public OpinionWebsiteClick(OpinionActivity activity) {
        opinionActivity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(opinionActivity, WebviewActivity.class);
        intent.putExtra("makeview", false);
        intent.putExtra("makeurl", "https://beian.miit.gov.cn/");
        opinionActivity.startActivity(intent);
    }
}

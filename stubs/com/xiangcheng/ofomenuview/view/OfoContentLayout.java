// Stand-in for the OfoMenuView library's com.xiangcheng.ofomenuview.view.OfoContentLayout: only
// its item-click interface, which the menu listeners implement (the menu itself is the app's
// app.widget.floating.menu.FloatMenu).
package com.xiangcheng.ofomenuview.view;

public class OfoContentLayout {
    public interface OnItemClickListener {
        void onClick(int position);
    }
}

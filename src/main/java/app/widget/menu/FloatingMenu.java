/*
 * A Builder collects item layout ids, a column count and a panel colour, then build creates the
 * FloatMenu view from them in one step. The FloatingMenu it returns only carries that view.
 */
package app.widget.menu;

import android.content.Context;

import app.widget.floating.menu.FloatMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * 遮罩菜单：Builder 收集菜单项布局，build() 生成一个菜单视图（menu），由界面加入 android.R.id.content。
 */
public class FloatingMenu {

    public FloatMenu menu;

    public static class Builder {
        public final Context context;
        /** 菜单项的列数 */
        public int columns = 1;
        /** 菜单面板的背景色（@ColorRes） */
        public int backgroundColor;
        /**
         * Items are inflated when FloatMenu is constructed, so layouts added after build do not
         * appear in that menu.
         */
        public final List<Integer> layouts = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        /** Items are numbered in the order they are added, from 0. */
        public void addLayout(int layoutId) {
            layouts.add(layoutId);
        }

        public FloatingMenu build() {
            FloatingMenu floatingMenu = new FloatingMenu();
            // Each build creates a new view from the builder's current values.
            floatingMenu.menu = new FloatMenu(context, columns, backgroundColor, layouts);
            return floatingMenu;
        }
    }
}

/*
 * Full-screen overlay view that inflates its menu layout into itself, starts hidden over a
 * half-transparent black backdrop, and fills a grid with one view per given item layout. Taps on
 * the user icon and on items go to listeners assigned later through the setters. toggle flips
 * visibility and reports the resulting state to the state listener.
 */
package app.widget.floating.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.talvalia.myuniversitysearch.R;
import com.xiangcheng.ofomenuview.view.OfoContentLayout;

import java.util.List;

/**
 * 遮罩菜单视图：盖住整个界面，底部面板上是头像和菜单项。点击菜单项回报它的序号，点击遮罩关闭菜单。
 */
public class FloatMenu extends FrameLayout {

    public interface OnMenuStateListener {
        void onOpen();

        void onClose();
    }

    public interface IconCallback {
        void onIconRequest();
    }

    public OnMenuStateListener stateListener;
    public IconCallback iconCallback;
    public OfoContentLayout.OnItemClickListener itemClickListener;
    public ImageView userIcon;

    public FloatMenu(Context context, int columns, int backgroundColor, List<Integer> layouts) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_float_menu, this, true);
        // Starts hidden; isOpen reads this visibility, so the menu counts as closed until the
        // first toggle.
        setVisibility(GONE);
        // ARGB black at about half opacity, dimming what lies under the menu.
        setBackgroundColor(0x80000000);
        // The item views and icon have their own click listeners and take their own taps.
        setOnClickListener(v -> toggle());
        View panel = findViewById(R.id.menu_panel);
        // backgroundColor is a colour resource id, resolved through the context.
        panel.setBackgroundColor(context.getColor(backgroundColor));
        userIcon = findViewById(R.id.menu_user_icon);
        userIcon.setOnClickListener(v -> {
            // Listeners may be set after construction, so each click checks for null at click
            // time.
            if (iconCallback != null) {
                iconCallback.onIconRequest();
            }
        });
        GridLayout items = findViewById(R.id.menu_items);
        items.setColumnCount(columns);
        for (int i = 0; i < layouts.size(); i++) {
            View item = inflater.inflate(layouts.get(i), items, false);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            // Width 0 with a column weight of 1 makes the items share a row equally; with 3
            // columns each gets a third.
            params.width = 0;
            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
            item.setLayoutParams(params);
            // Copied to a final local so each lambda keeps its own index; items are numbered in
            // list order from 0.
            final int position = i;
            item.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onClick(position);
                }
            });
            items.addView(item);
        }
    }

    public boolean isOpen() {
        return getVisibility() == VISIBLE;
    }

    /** 打开或关闭菜单 */
    public void toggle() {
        setVisibility(isOpen() ? GONE : VISIBLE);
        // isOpen is read after the change, so opening calls onOpen and closing calls onClose.
        if (stateListener != null) {
            if (isOpen()) {
                stateListener.onOpen();
            } else {
                stateListener.onClose();
            }
        }
    }

    /**
     * resId is a drawable resource id.
     */
    public void setUserIcon(int resId) {
        userIcon.setImageResource(resId);
    }

    public void setOfoMenuStatusListener(OnMenuStateListener listener) {
        stateListener = listener;
    }

    public void setOfoUserIconListener(IconCallback callback) {
        iconCallback = callback;
    }

    public void setOnItemClickListener(OfoContentLayout.OnItemClickListener listener) {
        itemClickListener = listener;
    }
}

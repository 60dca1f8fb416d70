/*
 * Item-click callback for the image list that only keeps a reference to the Main activity.
 */
package app.ui.listeners;

import app.ocr.ImageListAdapter;

import com.talvalia.myuniversitysearch.Main;

// 主界面回调类
public class MainAdCallback implements ImageListAdapter.ItemClickListener {
    public final Main main;
    
    public MainAdCallback(Main main) {
        this.main = main;
    }

}

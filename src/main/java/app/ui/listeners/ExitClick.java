/*
 * Click listener that ends the whole process through System.exit(0); the Main passed to the
 * constructor is not kept.
 */
package app.ui.listeners;

import android.view.View;

import com.talvalia.myuniversitysearch.Main;

/**
 * 退出程序
 */
public class ExitClick implements View.OnClickListener {

        public ExitClick(Main main) {}

        @Override
        public void onClick(View view) {
            //整个程序退出 包括handler句柄
            System.exit(0);
        }
    }

/*
 * Reacts to the task switch being toggled. It saves the switch state under taskopen in the default
 * preferences, then writes a success value into the activity's success preferences. When the
 * switch is turned on, it also empties the disk cache's state and files.
 */
package app.ui.listeners;

import app.ui.listeners.ad.DiskCache;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import com.talvalia.myuniversitysearch.TaskMatterActivity;

import java.io.File;

public class TaskMatterCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final TaskMatterActivity activity;
    
    public TaskMatterCheckedListener(TaskMatterActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Preferences come from the application context, so the value lives in the app-wide
        // default preferences file.
        SharedPreferences prf= PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        // 获取SharedPreferences对象
        SharedPreferences.Editor ed=prf.edit();
        // 存入boolean类型的数据
        ed.putBoolean("taskopen",isChecked);
        // apply can throw AbstractMethodError on editors that lack it, so commit is used as a
        // fallback.
        try
        {
            ed.apply();
        }
        catch (AbstractMethodError unused)
        {
            ed.commit();
        }
        // Example: praise 1 and share 0 stores 100, while both at 0 stores 150; turning the switch
        // off always stores 100.
        if(isChecked){
            // 设定次数值
            if(TaskMatterActivity.getPraiseCount(this.activity) >= 1 || TaskMatterActivity.getShareCount(this.activity) >= 1){
                SharedPreferences.Editor editor0 = TaskMatterActivity.getSuccessPrefs(activity).edit();
                editor0.putInt("successed_text", 100);
                editor0.apply();
            }else{
                SharedPreferences.Editor editor0 = TaskMatterActivity.getSuccessPrefs(activity).edit();
                editor0.putInt("successed_text", 150);
                editor0.apply();
            }
            // 清空缓存记录并删除缓存文件
            DiskCache.CacheState cacheState = TaskMatterActivity.getDiskCache(this.activity).state;
            // Clears the entries, resets the byte count and deletes cached files. listFiles returns
            // null when the directory is missing, so the loop is skipped.
            cacheState.lastUsed.clear();
            cacheState.cachedBytes.set(0L);
            File[] files = cacheState.cacheDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    // Each direct child of the cache directory gets one delete call, and the
                    // returned flag is not used.
                    file.delete();
                }
            }
        }else{
            SharedPreferences.Editor editor0 = TaskMatterActivity.getSuccessPrefs(activity).edit();
            editor0.putInt("successed_text", 100);
            editor0.apply();
        }
    }
}

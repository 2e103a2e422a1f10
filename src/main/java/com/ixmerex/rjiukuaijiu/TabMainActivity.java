/*
 * Hosts the app's five screens as tabs of a TabHost, each tab running its own activity, and
 * switches them through a RadioGroup listener. Back presses are caught at dispatch level to ask
 * for confirmation with exit, minimize and cancel choices. onPause applies a transition animation
 * held in StatHelper to the change of screen in progress.
 */
package com.ixmerex.rjiukuaijiu;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.ssg.zhekouwang.R;
import com.umeng.update.UmengUpdateAgent;
import com.ixmerex.rjiukuaijiu.util.Screen;
import com.ixmerex.rjiukuaijiu.util.StatHelper;

public class TabMainActivity extends TabActivity {
    /**
     * Millisecond timestamp; a back press less than 2000 ms after it shows no dialog.
     */
    private long lastBackPressTime = 0;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        System.out.println("点击了");
        // Only the key-down of back is taken here; its key-up and all other keys go to super.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            System.out.println("点击了1");
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("确定要退出吗?");
                builder.setTitle("提示");
                builder.setPositiveButton("确定", new ExitDialogListener(this));

                builder.setNeutralButton("最小化", new MinimizeListener(this));

                builder.setNegativeButton("取消", new DialogDismissListener(this));
                builder.create().show();


            }
            // Skipping super means the back key-down is not passed on to the window's views,
            // including the embedded tab activities.
            return false;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_main_activity);
        UmengUpdateAgent.update(this);
        Screen.init(this);
        TabHost tabHost = getTabHost();
        UmengUpdateAgent.update(this);
        // Tab order fixes each screen's index: 0 ZhuYeActivity, 1 GuangYiGuangActivity, 2
        // FaXianActicity, 3 ZheKouActivity, 4 GengDuoActivity.
        tabHost.addTab(tabHost.newTabSpec("TS_HOME").setIndicator("TS_HOME").setContent(new Intent(this, ZhuYeActivity.class)));
        tabHost.addTab(tabHost.newTabSpec("TS_COMMEND").setIndicator("TS_COMMEND").setContent(new Intent(this, GuangYiGuangActivity.class)));
        tabHost.addTab(tabHost.newTabSpec("TS_SAVE").setIndicator("TS_SAVE").setContent(new Intent(this, FaXianActicity.class)));
        tabHost.addTab(tabHost.newTabSpec("TS_SAVE1").setIndicator("TS_SAVE1").setContent(new Intent(this, ZheKouActivity.class)));
        Intent loginIntent = new Intent(this, GengDuoActivity.class);
        tabHost.addTab(tabHost.newTabSpec("TS_LOGIN").setIndicator("TS_LOGIN").setContent(loginIntent));
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.main_radio);
        // The listener is given the TabHost so checking a radio button can change the current tab.
        radioGroup.setOnCheckedChangeListener(new TabCheckListener(this, tabHost));
    }

    @Override
    protected void onPause() {

        // When StatHelper holds non-zero enter and exit animation ids, they are applied before
        // super.onPause and StatHelper.reset() follows; if either id is zero nothing is
        // overridden.
        if (StatHelper.enterAnim != 0 && StatHelper.exitAnim != 0) {
            super.overridePendingTransition(StatHelper.enterAnim, StatHelper.exitAnim);
            StatHelper.reset();
        }
        super.onPause();
    }
}

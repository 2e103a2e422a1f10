/*
 * Splash screen that starts Baidu push with an API key read by ApiKeyReader, refreshes Umeng
 * online config and, after 1500 ms, runs WelcomeDelayRunnable. checkNetwork tests for an active
 * network. With one it shows a toast and starts WelcomeUiRunnable on a new thread; without one it
 * asks whether to open wireless settings or quit.
 */
package com.ixmerex.rjiukuaijiu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.baidu.android.pushservice.PushManager;
import com.ssg.zhekouwang.R;
import com.umeng.analytics.MobclickAgent;
import com.ixmerex.rjiukuaijiu.util.ApiKeyReader;

public class WelcomeActivity extends Activity {

    // Continues when a network is present, otherwise offers to open the network settings
    static boolean checkNetwork(WelcomeActivity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean available;
        // getActiveNetworkInfo returns null when no network is active.
        if (connectivityManager.getActiveNetworkInfo() != null) {
            available = connectivityManager.getActiveNetworkInfo().isAvailable();
            Toast.makeText(activity, "网络已经打开", Toast.LENGTH_LONG).show();
            // An active network continues here even when isAvailable is false; that flag only
            // becomes the return value.
            new Thread(new WelcomeUiRunnable(activity)).start();
        } else {
            new AlertDialog.Builder(activity).setTitle("没有可用的网络")
                    .setMessage("是否对网络进行设置？")
                    .setPositiveButton("是", new OpenWirelessSettingsListener(activity))
                    .setNeutralButton("否", new NoNetworkExitListener(activity)).show();
            // The no-network branch also returns true, so the result is false only for an active
            // but unavailable network.
            available = true;
        }
        return available;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.aty_welcome);
        PushManager.startWork(getApplicationContext(),
                0,
                ApiKeyReader.read(WelcomeActivity.this, "api_key"));
        MobclickAgent.updateOnlineConfig(this);
        // A Handler made on the main thread runs WelcomeDelayRunnable there once 1500 ms have
        // passed, keeping the welcome layout on screen meanwhile.
        new Handler().postDelayed(new WelcomeDelayRunnable(this), 1500);

    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}

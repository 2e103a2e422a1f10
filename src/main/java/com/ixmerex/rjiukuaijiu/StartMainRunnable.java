/*
 * UI-thread step that leaves the welcome screen for the tab main activity. It finishes the welcome
 * activity so that Back does not return to it, and it replaces the default transition with custom
 * animations.
 */
package com.ixmerex.rjiukuaijiu;

import android.content.Intent;

import com.ssg.zhekouwang.R;

final class StartMainRunnable implements Runnable {
    final WelcomeUiRunnable owner;

    StartMainRunnable(WelcomeUiRunnable 欢迎界面线程) {
        this.owner = 欢迎界面线程;
    }

    @Override
    public final void run() {
        Intent localIntent = new Intent();
        localIntent.setClass(this.owner.activity, TabMainActivity.class);
        this.owner.activity.startActivity(localIntent);
        this.owner.activity.finish();
        // This is called after startActivity and finish so that it applies to this switch.
        this.owner.activity.overridePendingTransition(R.anim.hyperspace_in,
                R.anim.my_scale_action);
    }
}

package com.ixmerex.rjiukuaijiu;

/**
 * Runnable that can run on any thread and posts the switch to the main screen onto the activity's
 * UI thread.
 */
final class WelcomeUiRunnable implements Runnable {
    final WelcomeActivity activity;

    WelcomeUiRunnable(WelcomeActivity 欢迎) {
        this.activity = 欢迎;
    }

    @Override
    public final void run() {
        this.activity.runOnUiThread(new StartMainRunnable(this));
    }
}

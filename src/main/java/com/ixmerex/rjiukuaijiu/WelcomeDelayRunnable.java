package com.ixmerex.rjiukuaijiu;

/**
 * Runnable that only calls WelcomeActivity.checkNetwork for the activity it was built with.
 */
final class WelcomeDelayRunnable implements Runnable {
    final WelcomeActivity activity;

    WelcomeDelayRunnable(WelcomeActivity 欢迎) {
        this.activity = 欢迎;
    }

    @Override
    public final void run() {
        WelcomeActivity.checkNetwork(this.activity);
    }
}

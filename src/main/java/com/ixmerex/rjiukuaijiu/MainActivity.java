/*
 * Bare activity that only inflates the zhuye_activity layout, wiring no views or listeners.
 */
package com.ixmerex.rjiukuaijiu;

import android.app.Activity;
import android.os.Bundle;

import com.ssg.zhekouwang.R;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhuye_activity);
	}
}

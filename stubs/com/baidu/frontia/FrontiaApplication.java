// Stand-in for Baidu's Frontia SDK application class (com.baidu.frontia.FrontiaApplication), which can't be had here.
// Plain: an ordinary Application.
package com.baidu.frontia;

import android.app.Application;

public class FrontiaApplication extends Application {
}

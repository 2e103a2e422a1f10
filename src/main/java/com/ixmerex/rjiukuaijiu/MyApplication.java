/*
 * After the Frontia base setup, configures the process-wide ImageLoader singleton once so later
 * image loads use a placeholder image and memory and disk caching by default.
 */
package com.ixmerex.rjiukuaijiu;

import com.baidu.frontia.FrontiaApplication;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.ssg.zhekouwang.R;

public class MyApplication extends FrontiaApplication {
    @Override
    public void onCreate() {

        super.onCreate();
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.empty_photo) // 设置图片在加载期间显示的图片
                .cacheInMemory() // 启用内存缓存
                .cacheOnDisc() // 启用外存缓存
                .build();

        // Create global configuration and initialize ImageLoader with this configuration
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024)).memoryCacheSize(2 * 1024 * 1024).discCacheSize(50 * 1024 * 1024)
                .defaultDisplayImageOptions(options).denyCacheImageMultipleSizesInMemory().discCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO).discCacheFileCount(100)
                .build();
        // Memory cache is an LRU of 2 * 1024 * 1024 = 2,097,152 bytes, disk cache is capped at 50
        // MB and 100 files named by an MD5 of the image URI, and LIFO order serves the newest
        // requests first; init runs here so it precedes any image load from an activity.
        ImageLoader.getInstance().init(config);
    }
}

package com.evvotor.qingdan.net;

import android.app.Application;

/**
 * Base application of the app; the account side starts from MyApplication.onCreate.
 */
public class NetApplication extends Application {
}

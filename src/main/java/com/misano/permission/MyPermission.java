/*
 * Keeps one shared instance, created on the first getInstance call through a nested holder class.
 * The instance stores a Context and a configuration object for later reads.
 */
package com.misano.permission;

import android.content.Context;

public class MyPermission {


    private static class Instance{
        private static MyPermission instance=new MyPermission();
    }


    public static MyPermission getInstance() {
        return MyPermission.Instance.instance;
    }

    private Context mContext;
    private Object mConfigObject;


    private MyPermission(){ }

    /**
     * Overwrites both fields on each call, and both getters return null until this has run.
     */
    public void init(Context c, Object o){
        mContext=c;
        mConfigObject=o;
    }

    public Context getContext() {
        return mContext;
    }

    public Object getConfigObject() {
        return mConfigObject;
    }

    /**
     * 注册
     */
    public static void register(Object activity) {

    }

    public static void onRegister(Object activity){

    }
}

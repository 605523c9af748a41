/*
 * After the header activity's own creation, onCreate runs the private initEngine step.
 */
package com.galrovo.qysh.base;

import android.os.Bundle;

public abstract class BaseCloudActivity<T extends BasePresenter> extends BaseHeaderActivity {




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEngine();
    }

    private void initEngine() {



    }


}

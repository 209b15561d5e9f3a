/*
 * Activity whose onCreate only runs BaseActivity's setup, with no layout or data of its own.
 */
package com.solrilix.you.module.hometab;

import android.os.Bundle;

import com.solrilix.you.module.base.BaseActivity;

public class HomeItemDetailActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}

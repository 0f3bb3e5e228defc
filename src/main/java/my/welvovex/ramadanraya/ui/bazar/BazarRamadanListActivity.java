/*
 * Activity that only runs BaseActivity's onCreate, setting no layout or behaviour of its own.
 */
package my.welvovex.ramadanraya.ui.bazar;

import android.os.Bundle;

import my.welvovex.ramadanraya.ui.BaseActivity;

public class BazarRamadanListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

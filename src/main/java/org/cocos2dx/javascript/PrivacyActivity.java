package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher: hands on to the real-name check, which reads preferences through mActivity.
 */
public class PrivacyActivity extends Activity {
    public static PrivacyActivity mActivity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        startActivity(new Intent(this, RealNameVerifyActivity.class));
        finish();
    }
}

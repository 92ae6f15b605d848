/*
 * Decides at startup whether the player must pass real-name verification through the UnionFcm SDK.
 * showRealName loads or creates a persistent user id, stores the completion callback in a static
 * field, and posts to the realNameState endpoint to ask whether verification is on. A false answer
 * completes at once. A true answer or a failed request starts the SDK flow after 100 ms. The SDK
 * listener then completes on code 100, exits on 2005, and toasts any other message.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.m3839.union.fcm.UnionFcmListener;
import com.m3839.union.fcm.UnionFcmParam;
import com.m3839.union.fcm.UnionFcmSDK;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class RealNameVerify {
    private static final String strUserKey = "userid";
    private static Callback _callback;
    private static Axios axios = new Axios();

    public static void showRealName(final Activity ac, final Callback callback) {
        //读取本地保存的用户UUID，没有则生成并保存
        Consts.USER_ID = (String) SPUtil.get(PrivacyActivity.mActivity, strUserKey, "");
        // The empty string is the default passed to SPUtil.get, so it marks "no saved id"; a new
        // id is a random UUID with its hyphens removed, which leaves 32 hex characters.
        if (Consts.USER_ID.equals("")) {
            Consts.USER_ID = UUID.randomUUID().toString().replace("-", "");
            SPUtil.put(ac, strUserKey, Consts.USER_ID);
            Log.i(Consts.TAG, "new user uuid:" + Consts.USER_ID);
        } else {
            Log.i(Consts.TAG, "user uuid:" + Consts.USER_ID);
        }
        // Stored statically so the SDK listener in startRealName can report completion.
        _callback = callback;

        final String url = Consts.SERVER_URL + "/realNameState";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("gameid", Consts.GAME_ID);
        params.put("version", Consts.GAME_VERSION);

        axios.post(url, params, new Axios.Callback() {
            @Override
            public void onSuccess(String data) {
                Log.i(Consts.TAG, data);
                Map<String, Object> result = JsonMap.getMap(data);
                // The cast unboxes the value, so a response that lacks realNameOpen or holds a
                // non-boolean there throws here instead of reaching either branch.
                boolean isOpen = (boolean) result.get("realNameOpen");
                if (isOpen) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startRealName();
                        }
                    }, 100);
                } else {
                    callback.onComplete();
                }
            }


            @Override
            public void onFailed(String data) {
                Log.i(Consts.TAG, data);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startRealName();
                    }
                }, 100);
            }
        });
    }

    private static void startRealName() {

        UnionFcmSDK.setDebug(Constants.DEBUG);

        UnionFcmParam params = new UnionFcmParam.Builder()
                .setContact(Constants.HWKB_CONTACT)
                .setGameId(Constants.HWKB_GAMEID)
                .setOrientation(1)
                .build();
        // The SDK is initialized with RealNameVerifyActivity.mActivity rather than the activity
        // passed to showRealName, so that static field must already be set when this runs.
        UnionFcmSDK.initSDK(RealNameVerifyActivity.mActivity, params, new UnionFcmListener() {
            @Override
            public void onFcm(int code, String message) {
                Log.i(Constants.TAG, "real name code:" + code + ", message:" + message);
                // Code 100 completes through the static _callback saved by the latest showRealName
                // call; codes other than 100 and 2005 leave the player here with only a toast.
                if (code == 100) {
                    UnionFcmSDK.getUser();
                    _callback.onComplete();
                } else if (2005 == code) {
                    System.exit(0);
                } else {
                    Toast.makeText(RealNameVerifyActivity.mActivity, message, Toast.LENGTH_SHORT).show();
                }
            }
        });
        boolean isTeenMode = UnionFcmSDK.isTeenMode();
        Log.i(Constants.TAG, "isTeenMode:" + isTeenMode);
    }

    public interface Callback {
        void onComplete();
    }
}

// Stand-in for the Cocos2d-x engine's Java-to-JavaScript bridge, which no registry serves: there is
// no JavaScript VM here, so a script handed to evalString is written to the log under this tag.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    private static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String value) {
        Log.i(TAG, value);
    }
}

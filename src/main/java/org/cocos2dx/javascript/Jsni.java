/*
 * Static entry points for ad code to reach the game's script: each builds one line of script
 * source and passes it to evalString, which queues it through runOnGLThread on the current engine
 * activity.
 */
package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Calls into the game's script. Ad callbacks arrive on the UI thread while the script runs on the
 * engine's GL thread, so each call is queued there.
 */
public class Jsni {
    public static void js_chaping() {
        evalString("Jsni.js_chaping()");
    }

    public static void java2JsEvent(String event) {
        // An event such as playADSuccess becomes Jsni.java2JsEvent("playADSuccess"), with the
        // event inserted between the quotes as given.
        evalString("Jsni.java2JsEvent(\"" + event + "\")");
    }

    private static void evalString(final String script) {
        ((Cocos2dxActivity) Cocos2dxActivity.getContext()).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }
}

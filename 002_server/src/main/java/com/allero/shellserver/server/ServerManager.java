/*
 * Entry point that splits its first command-line argument of the form action:content and passes
 * both parts to the shared ProcessManager, which picks the handler registered for that action.
 */
package com.allero.shellserver.server;

import com.allero.shellserver.server.process.ProcessManager;

public class ServerManager implements ServerApi {

    private static final String KEY = "YOU_MAKE_ME_HEART_PENGPENGPENG";
    private static ServerManager mServerManager = new ServerManager();

    private ServerManager() {


    }

    private static ServerManager getInstance() {
        return mServerManager;
    }

    private boolean checkAuthority(String str) {
        if (KEY.equals(str)) {
            return true;
        }
        return false;
    }

    public static void main(String[] parameter) {

        // Null or empty arguments are logged and ignored, so nothing is dispatched.
        if (parameter == null || parameter.length == 0) {
            FLog.log("parameter is invalid");
            return;
        }

        for (int i = 0; i < parameter.length; i++) {
            FLog.log("i = " + parameter[i]);
        }

        String action;
        String content;
        FLog.log("parameter = " + parameter[0]);
        // The first argument has the form "action:content"
        String[] msgInfo = parameter[0].split(":");
        // split drops trailing empty strings, so "app:" gives one element and is rejected here;
        // only the first two parts are used, so "app:a:b" yields content "a".
        if (msgInfo.length < 2) {
            FLog.log("parameter is invalid");
            return;
        }
        action = msgInfo[0];
        content = msgInfo[1];
        FLog.log("action = " + action + "   content = " + content);
        ProcessManager.getInstance().process(action, content);
    }


}

/*
 * Force-stops Android apps with the activity manager command: the message is one package name or
 * several joined by '#', each stopped in turn with one listener callback per package.
 */
package com.allero.shellserver.server.process;

import android.text.TextUtils;

import com.allero.shellserver.server.FLog;
import com.allero.shellserver.server.Shell;

import java.io.IOException;

public class ProcessApp extends BaseProcess {
    public ProcessApp(String action, ProcessListener processListener) {
        super(action, processListener);
    }

    @Override
    public String toString() {
        return "ProcessApp{" +
                "processListener=" + processListener +
                ", action='" + action + '\'' +
                '}';
    }

    @Override
    public void process(String msg) {
        // Empty input only logs; no command runs and the listener is not called.
        if (TextUtils.isEmpty(msg)) {
            FLog.log("ProcessApp parameter is null");
        } else {
            // Several package names are separated by '#'
            if (msg.contains("#")) {
                FLog.log("kill apps");
                // "a#b" gives a and b; a leading '#' leaves an empty first name that is still
                // passed on.
                String[] pkgs = msg.split("#");
                forceStopAll(pkgs);
            } else {
                FLog.log("kill single app");
                forceStopSingle(msg);
            }
        }
    }


    private void forceStopAll(String[] pkgNames) {
        for (int i = 0; i < pkgNames.length; i++) {
            forceStopSingle(pkgNames[i]);
        }
    }

    private void forceStopSingle(String pkgName) {
        try {
            // The name is single-quoted so it stays one shell word.
            Shell.Result exec = Shell.getShell().exec("am force-stop " + shellQuote(pkgName));
            // Success is reported once exec returns, without inspecting the result.
            if (processListener != null) {
                processListener.onSucess();
            }
            FLog.log("ProcessApp process exec = " + exec.toString());
        } catch (IOException e) {
            e.printStackTrace();
            if (processListener != null) {
                processListener.onFailed(-1, e.getMessage());
            }
            FLog.log("ProcessApp process exec error= " + e.getMessage());
        }

    }

    /**
     * Each embedded quote becomes '\'' (close, escaped quote, reopen); it's becomes 'it'\''s'.
     */
    private static String shellQuote(String value) {
        return "'" + value.replace("'", "'\\''") + "'";
    }
}

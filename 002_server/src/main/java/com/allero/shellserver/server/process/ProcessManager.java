/*
 * Singleton registry mapping action strings to handlers; the constructor registers a ProcessApp
 * under "app" with no listener, and process looks up the action and forwards the message.
 */
package com.allero.shellserver.server.process;

import com.allero.shellserver.server.FLog;

import java.util.HashMap;
import java.util.Map;

public class ProcessManager {
    private static ProcessManager mProcessManager = new ProcessManager();
    /**
     * The HashMap is unsynchronized, and put replaces any handler already registered under the
     * same action.
     */
    private Map<String, BaseProcess> processApiMap = new HashMap<String, BaseProcess>();


    private ProcessManager() {
        ProcessApp processApp = new ProcessApp("app", null);
        FLog.log("process app = "+processApp.toString());
        FLog.log("processApiMap = "+ (processApiMap==null));
        processApiMap.put(processApp.getAction(), processApp);

    }

    public void addProcess(String action, BaseProcess processApi) {
        processApiMap.put(action, processApi);
    }

    public void remoteProcess(String action) {
        processApiMap.remove(action);
    }

    public static ProcessManager getInstance() {
        return mProcessManager;
    }

    public void process(String action, String msg) {
        BaseProcess process = processApiMap.get(action);
        // Unknown actions, including removed ones, are logged and dropped.
        if (process == null) {
            FLog.log("action is invalid");
            return;
        }
        process.process(msg);
    }
}

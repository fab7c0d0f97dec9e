/*
 * Abstract base for action handlers: each holds the action key it is registered under and an
 * optional listener that subclasses notify after running a command.
 */
package com.allero.shellserver.server.process;

public abstract class BaseProcess {
    protected ProcessListener processListener;
    protected String action;

    public BaseProcess(String action, ProcessListener processListener) {
        this.processListener = processListener;
        this.action = action;
    }

    public ProcessListener getProcessListener() {
        return processListener;
    }

    public void setProcessListener(ProcessListener processListener) {
        this.processListener = processListener;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Handles the content part of the argument, which can be an empty string, for example from
     * "app::x".
     */
    public abstract void process(String msg);
}

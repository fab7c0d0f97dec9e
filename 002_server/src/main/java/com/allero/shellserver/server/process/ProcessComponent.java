/*
 * A handler whose process method does nothing, so every message is ignored.
 */
package com.allero.shellserver.server.process;

public class ProcessComponent extends BaseProcess {


    public ProcessComponent(String action, ProcessListener processListener) {
        super(action, processListener);
    }

    @Override
    public void process(String msg) {

    }
}

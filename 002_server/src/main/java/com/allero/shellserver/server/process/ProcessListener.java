/*
 * Callback for a handler's command result; failures carry a code and message.
 */
package com.allero.shellserver.server.process;

public interface ProcessListener {

    public void onSucess();

    public void onFailed(int code, String msg);

}

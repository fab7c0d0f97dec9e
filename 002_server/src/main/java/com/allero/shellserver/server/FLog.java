/*
 * Prints each message as its own line on standard output; ServerManagerTest swaps System.out to
 * capture these lines.
 */
package com.allero.shellserver.server;

/**
 * The server's log: the shell that runs it reads one line per call on standard output.
 */
public class FLog {

    public static void log(String msg) {
        System.out.println(msg);
    }
}

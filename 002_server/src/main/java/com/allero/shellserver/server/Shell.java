/*
 * Process-wide singleton that runs each command as a child shell process. It collects the exit
 * code, standard output and standard error into an immutable Result.
 */
package com.allero.shellserver.server;

import java.io.IOException;

/**
 * Runs a command line through "sh -c" and waits for its exit code and output.
 */
public class Shell {
    private static Shell mShell = new Shell();

    private Shell() {
    }

    public static Shell getShell() {
        return mShell;
    }

    public Result exec(String command) throws IOException {
        // The whole command goes to sh as one argument, so quoting and '#' or ';' are interpreted
        // by the shell.
        Process process = new ProcessBuilder("sh", "-c", command).start();
        // Both streams are decoded with the platform default charset and read to the end before
        // waiting.
        String out = new String(process.getInputStream().readAllBytes());
        String err = new String(process.getErrorStream().readAllBytes());
        try {
            // waitFor comes after both streams are drained, so it returns once the process has
            // exited.
            return new Result(process.waitFor(), out, err);
        } catch (InterruptedException e) {
            // Interruption is rethrown as IOException, so callers handle a single checked
            // exception type.
            throw new IOException(e);
        }
    }

    public static class Result {
        public final int code;
        public final String out;
        public final String err;

        public Result(int code, String out, String err) {
            this.code = code;
            this.out = out;
            this.err = err;
        }

        @Override
        public String toString() {
            // ServerManagerTest matches this exact layout, e.g. "Result{code=0, out='force-stopped
            // package: ...".
            return "Result{" +
                    "code=" + code +
                    ", out='" + out + '\'' +
                    ", err='" + err + '\'' +
                    '}';
        }
    }
}

/*
 * Tests ServerManager.main and its process handlers by running them with System.out redirected and
 * checking the captured FLog text. Requests take the form action:list, with list items split on
 * '#'. A shared listener appends each success or failure to heard, so handler callbacks can be
 * counted. ProcessManager is a shared singleton, so a test that registers a handler removes it
 * afterwards.
 */
package com.allero.shellserver.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.allero.shellserver.server.process.ProcessApp;
import com.allero.shellserver.server.process.ProcessComponent;
import com.allero.shellserver.server.process.ProcessListener;
import com.allero.shellserver.server.process.ProcessManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ServerManagerTest {
    private String heard = "";
    private final ProcessListener listener = new ProcessListener() {
        // Callback name is spelled as the ProcessListener interface declares it.
        public void onSucess() {
            heard += "ok ";
        }

        public void onFailed(int code, String msg) {
            heard += code + msg;
        }
    };

    /**
     * System.out is restored in finally even if the server throws, so later tests still print
     * normally.
     */
    private static String run(Runnable server) {
        PrintStream stdout = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Autoflush pushes each println into the buffer before it is read back.
        System.setOut(new PrintStream(log, true));
        try {
            server.run();
        } finally {
            System.setOut(stdout);
        }
        return log.toString();
    }

    private static String main(String... parameter) {
        return run(() -> ServerManager.main(parameter));
    }

    @Test
    public void forceStopsOneApp() {
        String log = main("app:com.example.one");
        assertTrue(log, log.contains("Result{code=0, out='force-stopped package: com.example.one\n"));
    }

    @Test
    public void forceStopsEachAppOfAList() {
        String log = main("app:com.example.one#com.example.two#");
        // Two matches split the log into 3 pieces, so exactly two apps ran; the trailing '#' adds
        // no empty third.
        assertEquals(log, 3, log.split("force-stopped package: ").length);
        assertTrue(log, log.contains("package: com.example.two\n"));
        // "app:#" leaves only empty names, and no exec line may be logged for them.
        assertTrue(!main("app:#").contains("ProcessApp process exec"));
    }

    @Test
    public void quotedNamesReachAmAsOneWord() {
        // A name with a space and one with an apostrophe must each arrive whole, so the handler
        // must quote them for sh -c.
        String log = main("app:com.example one#it's");
        assertTrue(log, log.contains("force-stopped package: com.example one\n"));
        assertTrue(log, log.contains("force-stopped package: it's\n"));
    }

    @Test
    public void refusesBadRequests() {
        assertTrue(main().contains("parameter is invalid"));
        assertTrue(main("appcom.x").contains("parameter is invalid"));
        // A colon with nothing after it is rejected like a missing colon.
        assertTrue(main("app:").contains("parameter is invalid"));
        assertTrue(main("other:com.x").contains("action is invalid"));
        // An empty parameter string is reported with the same "parameter is null" message.
        assertTrue(run(() -> new ProcessApp("app", null).process("")).contains("ProcessApp parameter is null"));
    }

    @Test
    public void listenerHearsEachApp() {
        run(() -> new ProcessApp("app", listener).process("com.example.one#com.example.two"));
        // One onSucess per package: two names give two "ok ".
        assertEquals("ok ok ", heard);
    }

    @Test
    public void dispatchesByActionToTheLatestHandler() {
        ProcessManager.getInstance().addProcess("test", new ProcessComponent("test", listener));
        // Registering "test" again replaces the ProcessComponent, so only ProcessApp's single
        // success counts.
        ProcessManager.getInstance().addProcess("test", new ProcessApp("test", listener));
        main("test:com.example.one");
        // Removes the test handler so the shared registry is unchanged for other tests.
        ProcessManager.getInstance().remoteProcess("test");
        assertEquals("ok ", heard);
    }
}

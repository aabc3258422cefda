/*
 * Runs the "-v" and "-i" options through run(), which captures the console, and compares the text
 * against the bundle entry with the trial suffix and against the machine hash.
 */
package view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import activation.SystemUtils;

/** The version and machine id options print and do nothing else. */
class VersionAndIdTest {

    /**
     * Swaps System.out for a buffer, restoring it in finally even if main throws, and returns the
     * captured text trimmed.
     */
    static String run(String... args) {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            MetaCleanContextMenu.main(args);
        } finally {
            System.setOut(console);
        }
        return printed.toString().trim();
    }

    @Test
    void printsTheTrialVersionAndTheMachineId() {
        String version = run("-v");
        assertEquals(MetaCleanContextMenu.messages.getString("jPanelFuncionalidades") + " -Trial License-", version);
        assertEquals(SystemUtils.getComputerNameHash(), run("-i"));
    }
}

/*
 * Points user.home at a temporary folder, starts the main window and presses the button named
 * creaMenuContextual. It then waits for the .desktop entry that button writes and parses the
 * entry's Exec line into the java command, its class path, and the context menu's main class with
 * %F for the chosen files.
 */
package view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.Test;

class ContextMenuTest {

    @Test
    void theDesktopEntryStartsProgramTwoWithTheChosenFilesAndFolders() throws Exception {
        String home = System.getProperty("user.home");
        Path newHome = Files.createTempDirectory("home");
        // Set before main runs, so everything the program writes under the home folder lands in
        // newHome.
        System.setProperty("user.home", newHome.toString());
        MetaCleanMain.main(new String[0]);
        try {
            // the main window's action, which runs MetadataTask "creaMenuContextual"
            EventQueue.invokeLater(() -> {
                for (javax.swing.JButton button : MetaCleanMainTest.components(MetaCleanMain.instance.getContentPane(), javax.swing.JButton.class)) {
                    if ("creaMenuContextual".equals(button.getName())) {
                        button.doClick();
                    }
                }
            });
            Path desktop = newHome.resolve(".local/share/applications/metaclean-contextmenu.desktop");
            // Polls up to 100 times at 100 ms, about ten seconds, then waits 300 ms more to give
            // the writer time to finish the file.
            for (int i = 0; i < 100 && !Files.exists(desktop); i++) {
                Thread.sleep(100);
            }
            Thread.sleep(300);
            List<String> entry = Files.readAllLines(desktop);
            assertEquals("[Desktop Entry]", entry.get(0));
            assertTrue(entry.contains("Type=Application"));
            assertTrue(entry.contains("MimeType=application/octet-stream;inode/directory;"), "files and folders");
            String exec = entry.stream().filter(l -> l.startsWith("Exec=")).findFirst().orElseThrow();
            // The split regex takes a space with an optional quote on either side. So
            // Exec="/j/bin/java" -cp "a:b" view.MetaCleanContextMenu %F gives "/j/bin/java (its
            // leading quote dropped below by substring(1)), -cp, a:b, the class and %F.
            List<String> command = Arrays.asList(exec.substring(5).split("\"? \"?"));
            assertTrue(new File(command.get(0).substring(1)).canExecute(), exec);
            assertEquals("-cp", command.get(1));
            List<String> classPath = Arrays.asList(command.get(2).split(File.pathSeparator));
            assertTrue(classPath.contains(MetaCleanMain.licenseManager.installDir + File.separator + "*"), exec);
            assertEquals(List.of("view.MetaCleanContextMenu", "%F"), command.subList(3, command.size()));
        } finally {
            System.setProperty("user.home", home);
            FileUtils.deleteDirectory(newHome.toFile());
            EventQueue.invokeAndWait(MetaCleanMain.instance::dispose);
        }
    }
}

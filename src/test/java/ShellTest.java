import static NET.velrovan.malamut.transformator.ui.AwtHelper.button;
import static NET.velrovan.malamut.transformator.ui.AwtHelper.close;
import static NET.velrovan.malamut.transformator.ui.AwtHelper.find;
import static NET.velrovan.malamut.transformator.ui.AwtHelper.frame;
import static NET.velrovan.malamut.transformator.ui.AwtHelper.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Checkbox;
import java.awt.Frame;
import java.awt.TextField;
import java.awt.Window;
import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

/** Tests the program's start: its arguments, its usage and its end. */
public class ShellTest {

    /** The title of the main window. */
    static final String TITLE = "Kroni's Codepage Transformator";

    /** Disposes the windows that a test left open. */
    @After
    public void disposeWindows() {
        for(Window w : Window.getWindows()) w.dispose();
    }

    /** The arguments fill the window's fields and select their radio buttons; "-" keeps the default. */
    @Test
    public void argumentsFillTheWindow() {
        // "-" for the output encoding leaves its field empty and keeps its default button
        // selected.
        Shell.main(new String[] {"iso-8859-1", "in.txt", "-", "out.txt"});
        Frame window = frame(TITLE);
        List<TextField> fields = find(window, TextField.class);
        assertEquals("in.txt", fields.get(0).getText());
        assertEquals("out.txt", fields.get(1).getText());
        assertEquals("iso-8859-1", fields.get(2).getText());
        assertEquals("", fields.get(3).getText());
        // the radio buttons: standard input, input file, standard output, output file, then default and other per encoding
        boolean[] states = {false, true, false, true, false, true, true, false};
        // find returns the checkboxes in the order they were added, so the states follow that
        // order.
        List<Checkbox> boxes = find(window, Checkbox.class);
        for(int i=0;i<states.length;i++) assertEquals(boxes.get(i).getLabel(), states[i], boxes.get(i).getState());
    }

    /** "?", "-?" and more than four arguments print the usage and end the program without a window. */
    @Test
    public void usageEndsTheProgram() throws Exception {
        // "-?" ends the program even with a further argument. Five arguments are one more than
        // allowed.
        String[][] calls = {{"?"}, {"-?", "x"}, {"a", "b", "c", "d", "e"}};
        for(String[] call : calls) {
            // usage calls System.exit, so each call runs in its own JVM; in this one it would end
            // the whole test run.
            Process p = childJvm("Shell", call).redirectErrorStream(true).start();
            // A program that opened a window would not end by itself, so the wait is bounded.
            if(!p.waitFor(30, TimeUnit.SECONDS)) {
                p.destroyForcibly();
                throw new AssertionError("the program did not end");
            }
            String output = new String(p.getInputStream().readAllBytes(), Charset.defaultCharset());
            assertTrue(output, output.contains("[input-encoding [input-file [output-encoding [output-file]]]]"));
        }
    }

    /** Quit and closing the main window end the program. */
    @Test
    public void quitAndCloseEndTheProgram() throws Exception {
        for(String how : new String[] {"quit", "close"}) {
            // Runs this class's main in a child JVM. Exit status 0 shows the program ended before
            // main reached System.exit(2).
            Process p = childJvm("ShellTest", how).inheritIO().start();
            assertTrue(how, p.waitFor(30, TimeUnit.SECONDS));
            assertEquals(how, 0, p.exitValue());
        }
    }

    /** @return a builder for a child JVM with this test's class path that runs the given main class. */
    static ProcessBuilder childJvm(String mainClass, String... args) {
        List<String> command = new ArrayList<String>();
        // Uses the same Java installation and class path as this test, so the child finds both the
        // test and the program classes.
        command.add(new File(System.getProperty("java.home"), "bin/java").getPath());
        command.add("-cp");
        command.add(System.getProperty("java.class.path"));
        command.add(mainClass);
        command.addAll(Arrays.asList(args));
        return new ProcessBuilder(command);
    }

    /** Starts the program in this JVM, then quits it by the given way: "quit" or "close". Exits with 2 if it goes on. */
    public static void main(String[] args) {
        // Shell.main has to return once the window is open, or the lookup below never runs.
        Shell.main(new String[0]);
        Frame window = frame(TITLE);
        if(args[0].equals("quit")) press(button(window, "Quit"));
        else close(window);
        // Reached only if quitting or closing did not end the JVM. Status 2 then fails the exit
        // check in quitAndCloseEndTheProgram.
        System.exit(2);
    }
}

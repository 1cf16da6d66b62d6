package NET.velrovan.malamut.transformator.ui;

import static NET.velrovan.malamut.transformator.ui.AwtHelper.button;
import static NET.velrovan.malamut.transformator.ui.AwtHelper.close;
import static NET.velrovan.malamut.transformator.ui.AwtHelper.frame;
import static NET.velrovan.malamut.transformator.ui.AwtHelper.press;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Checkbox;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.List;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Tests the main window, its error box and its choosers. */
public class ShellWindowTest {

    /** The title of the encoding chooser. */
    static final String CHOOSER = "Please choose an encoding scheme";

    /** Holds the files of a test. */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Disposes the windows that a test left open. */
    @After
    public void disposeWindows() {
        // Windows outlive a test, and frame() would otherwise find a leftover window with the same
        // title in the next one.
        for(Window w : Window.getWindows()) w.dispose();
    }

    /** OK converts the input file into the output file with the chosen encodings. */
    @Test
    public void okTransformsTheInputFile() throws Exception {
        File in = folder.newFile("in.txt");
        File out = new File(folder.getRoot(), "out.txt");
        Files.write(in.toPath(), "Gr\u00fc\u00dfe\n".getBytes(StandardCharsets.ISO_8859_1));
        ShellWindow window = new ShellWindow(in.getPath(), out.getPath(), "iso-8859-1", "UTF-8");
        // The action runs on this thread, so the file is written when press returns.
        press(button(window, "OK"));
        assertArrayEquals("Gr\u00fc\u00dfe\n".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(out.toPath()));
        assertNull(frame("An Error Occurred"));
    }

    /** A failing transformation opens an ErrorBox, which its OK button or its close box closes. */
    @Test
    public void failureOpensErrorBoxThatCloses() throws Exception {
        String missing = new File(folder.getRoot(), "missing.txt").getPath();
        ShellWindow window = new ShellWindow(missing, null, null, null);
        window.doTransformation();
        Frame box = frame("An Error Occurred");
        assertNotNull(box);
        press(button(box, "OK"));
        assertFalse(box.isDisplayable());
        // The first box was disposed, so a second failure must open a new one.
        window.doTransformation();
        box = frame("An Error Occurred");
        close(box);
        assertFalse(box.isDisplayable());
    }

    /** Typing into a field selects its radio button. */
    @Test
    public void focusOnFieldSelectsItsRadioButton() {
        ShellWindow w = new ShellWindow(null, null, null, null);
        TextField[] fields = {w.inputFileField, w.outputFileField, w.inputEncodingField, w.outputEncodingField};
        Checkbox[] boxes = {w.inputFileCheckbox, w.outputFileCheckbox, w.inputOtherCheckbox, w.outputOtherCheckbox};
        for(int i=0;i<fields.length;i++) {
            assertFalse(boxes[i].getState());
            for(FocusListener l : fields[i].getFocusListeners()) {
                // Calls the listeners directly, because a window that is not shown cannot take
                // focus.
                l.focusGained(new FocusEvent(fields[i], FocusEvent.FOCUS_GAINED));
            }
            assertTrue(boxes[i].getState());
        }
    }

    /** A file chosen in the file dialog fills the field and selects "Specified File:". */
    @Test
    public void chosenFileFillsField() throws Exception {
        final ShellWindow w = new ShellWindow(null, null, null, null);
        // The file dialog is modal and blocks the thread that opens it. The button is therefore
        // pressed on another thread while this one looks for the dialog.
        Thread chooser = new Thread(() -> press(w.outputFileButton));
        chooser.start();
        FileDialog dialog = null;
        // Polls up to 100 times at 100 ms, about 10 seconds, for the dialog to show.
        for(int i=0;i<100 && dialog == null;i++) {
            Thread.sleep(100);
            for(Window d : Window.getWindows()) {
                if(d instanceof FileDialog && d.isShowing()) dialog = (FileDialog)d;
            }
        }
        assertNotNull(dialog);
        assertEquals(FileDialog.SAVE, dialog.getMode());
        // The directory ends in a separator. The check below compares File objects, so it matches
        // either way.
        dialog.setDirectory(folder.getRoot().getPath() + File.separator);
        dialog.setFile("chosen.txt");
        // Hiding the dialog ends its modal wait, and the chooser thread goes on with the chosen
        // file.
        dialog.setVisible(false);
        // Waits at most 10 seconds, so a hung chooser fails the asserts instead of stalling the
        // run.
        chooser.join(10000);
        assertEquals(new File(dialog.getDirectory(), "chosen.txt"), new File(w.outputFileField.getText()));
        assertTrue(w.outputFileCheckbox.getState());
    }

    /** The encoding chooser lists every description in full; OK with one selected takes its name. */
    @Test
    public void encodingChooserFillsField() {
        ShellWindow w = new ShellWindow(null, null, null, null);
        press(w.inputEncodingButton);
        Frame f = frame(CHOOSER);
        List list = AwtHelper.find(f, List.class).get(0);
        assertEquals(ChooseEncodingListener.choices.length, list.getItemCount());
        for(String description : list.getItems()) {
            // Strictly narrower than the list, so no description is cut off.
            assertTrue(description, list.getFontMetrics(list.getFont()).stringWidth(description) < list.getWidth());
        }
        // The choice at index 3 must be the one named Cp850. Reordering the choices breaks this
        // test.
        list.select(3);
        press(button(f, "OK"));
        assertFalse(f.isDisplayable());
        assertEquals("Cp850", w.inputEncodingField.getText());
        assertTrue(w.inputOtherCheckbox.getState());
    }

    /** OK with nothing selected, Cancel and the close box close the chooser and change nothing. */
    @Test
    public void encodingChooserWithoutChoiceChangesNothing() {
        ShellWindow w = new ShellWindow(null, null, null, null);
        press(w.outputEncodingButton);
        // OK with nothing selected.
        press(button(frame(CHOOSER), "OK"));
        press(w.outputEncodingButton);
        press(button(frame(CHOOSER), "Cancel"));
        press(w.outputEncodingButton);
        close(frame(CHOOSER));
        // Each of the three ways must have disposed its chooser.
        assertNull(frame(CHOOSER));
        assertEquals("", w.outputEncodingField.getText());
        assertTrue(w.outputDefaultCheckbox.getState());
    }
}

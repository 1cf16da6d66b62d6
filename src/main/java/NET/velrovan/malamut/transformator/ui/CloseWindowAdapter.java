package NET.velrovan.malamut.transformator.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** WindowListener that disposes the Window of an event. */
public class CloseWindowAdapter extends WindowAdapter {

    /** dispose() the Event's Window. */
    public void windowClosing(WindowEvent e) {
        // Without this an AWT window ignores its close box; disposing does not end the program.
        e.getWindow().dispose();
    }
}

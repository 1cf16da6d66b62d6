package NET.velrovan.malamut.transformator.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Switches off the JVM if the enclosing Window is closing. */
public class ExitWindowAdapter extends WindowAdapter {

    /** Switch off the JVM. */
    public void windowClosing(WindowEvent e) {
        // Ends the JVM with status 0, whatever other windows are open.
        System.exit(0);
    }
}

package NET.velrovan.malamut.transformator.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Switch off the system. */
class QuitButtonListener implements ActionListener {

    /** Switch off the JVM. */
    public void actionPerformed(ActionEvent e) {
        // Exits with status 0 at once, closing every window.
        System.exit(0);
    }
}

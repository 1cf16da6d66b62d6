package NET.velrovan.malamut.transformator.ui;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

/** Finds and works the AWT components of the transformator's windows in tests. */
public class AwtHelper {

    /** @return the components of the given type inside the container, in the order they were added. */
    public static <T extends Component> List<T> find(Container container, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for(Component c : container.getComponents()) {
            if(type.isInstance(c)) found.add(type.cast(c));
            // A matching container is searched as well. Nested components follow their parent,
            // depth first.
            if(c instanceof Container) found.addAll(find((Container)c, type));
        }
        return found;
    }

    /** @return the open frame with the given title, or null if there is none. */
    public static Frame frame(String title) {
        for(Frame f : Frame.getFrames()) {
            // Disposed frames stay in getFrames(), so only displayable ones count. A closed window
            // is never returned.
            if(f.isDisplayable() && title.equals(f.getTitle())) return f;
        }
        return null;
    }

    /** @return the button with the given label inside the container. */
    public static Button button(Container container, String label) {
        for(Button b : find(container, Button.class)) {
            if(b.getLabel().equals(label)) return b;
        }
        // Fails the test instead of returning null.
        throw new AssertionError("no button " + label);
    }

    /** Presses the button, as a click does. */
    public static void press(Button button) {
        // Handled at once on the calling thread, so the button's action has run when press
        // returns.
        button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel()));
    }

    /** Closes the window as its close box does. */
    public static void close(Window window) {
        // Only runs the window listeners; the window closes only if one of them disposes it.
        window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
    }
}
